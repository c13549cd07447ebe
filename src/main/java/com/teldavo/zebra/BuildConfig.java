package com.teldavo.zebra;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String LIBRARY_PACKAGE_NAME = "com.teldavo.zebra";
  public static final String BUILD_TYPE = "debug";
}
