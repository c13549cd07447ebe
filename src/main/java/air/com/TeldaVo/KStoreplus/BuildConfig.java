package air.com.TeldaVo.KStoreplus;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "air.com.TeldaVo.KStoreplus";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 25005004;
  public static final String VERSION_NAME = "25.5.3";
}
