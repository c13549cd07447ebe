package com.teldavo.zebra;

public final class R {
  private R() {}

  public static final class color {
    public static final int black=2131099679;

    public static final int purple_200=2131099743;

    public static final int purple_500=2131099744;

    public static final int purple_700=2131099745;

    public static final int teal_200=2131099758;

    public static final int teal_700=2131099759;

    public static final int white=2131099762;

    private color() {}
  }
  public static final class drawable {
    public static final int ic_launcher_background=2131230863;

    public static final int ic_launcher_foreground=2131230864;

    private drawable() {}
  }
  public static final class id {
    public static final int CNNButton=2131296257;

    public static final int YahooButton=2131296277;

    private id() {}
  }
  public static final class layout {
    public static final int anesample=2131492892;

    public static final int results=2131492934;

    private layout() {}
  }
  public static final class mipmap {
    public static final int ic_launcher=2131558400;

    public static final int ic_launcher_round=2131558401;

    private mipmap() {}
  }
  public static final class string {
    public static final int app_name=2131689513;

    private string() {}
  }
  public static final class style {
    public static final int Theme_ZebraTeldavo=2131755304;

    private style() {}
  }
}
