package com.zalvolio.dependency.androidSupport.design;

public final class R 
{
    private R() {}

    public static final class style 
	{
		public static final int Theme_Transparent=0x7f100127;

        private style() {}
    }

    public static final class layout 
	{
		public static final int activity_main=0x7f0c0000;

        private layout() {}
    }
}
