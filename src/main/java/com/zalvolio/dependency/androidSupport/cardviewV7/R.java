package com.zalvolio.dependency.androidSupport.cardviewV7;

public final class R
{
    private R() {}

    public static final class style
    {
        public static final int Theme_Transparent = 0x7f100127;

        private style() {}
    }
}
