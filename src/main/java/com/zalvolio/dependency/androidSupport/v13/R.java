package com.zalvolio.dependency.androidSupport.v13;

public final class R {
    private R() {
    }

    public static final class style {
        private style() {
        }

        public static final int Theme_Transparent = 0x7f100127;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_main = 0x7f0c0000;
    }
}
