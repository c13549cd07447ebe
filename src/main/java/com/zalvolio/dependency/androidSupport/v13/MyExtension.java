/*
 * AIR native extension entry point; createContext keeps each new MyContext in a shared static
 * field, and dispose releases it.
 */
package com.zalvolio.dependency.androidSupport.v13;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class MyExtension implements FREExtension {

    public static FREContext AS3_CONTEXT;

	@Override
	public void initialize() {

	}

	@Override
	public FREContext createContext(String contextType) {

		return AS3_CONTEXT = new MyContext();
	}

	@Override
	public void dispose() {

        // Requires createContext to have run first; otherwise AS3_CONTEXT is null here.
        AS3_CONTEXT.dispose();
        AS3_CONTEXT = null;
	}
}
