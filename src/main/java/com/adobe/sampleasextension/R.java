package com.adobe.sampleasextension;

public final class R {
    private R() {}

    public static final class array {
        private array() {}

        public static final int DEMO_APPS = 2130903040;
        public static final int DISCODEMO_DISCO_METHODS = 2130903041;
    }

    public static final class color {
        private color() {}

        public static final int Red = 2131099648;
        public static final int colorAccent = 2131099696;
        public static final int colorPrimary = 2131099697;
        public static final int colorPrimaryDark = 2131099698;
    }

    public static final class drawable {
        private drawable() {}

        public static final int ic_launcher_background = 2131230863;
        public static final int ic_launcher_foreground = 2131230864;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 2131558400;
        public static final int ic_launcher_round = 2131558401;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 2131689513;
        public static final int cnn = 2131689524;
        public static final int npf = 2131689551;
        public static final int title_activity_main = 2131689568;
        public static final int yahoo = 2131689571;
    }

    public static final class xml {
        private xml() {}

        public static final int provider_paths = 2131886080;
    }
}
