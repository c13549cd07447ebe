/*
 * Extension entry point: createContext stores each new MyContext in a static field, overwriting
 * the previous one. dispose disposes it and clears the field.
 */
package com.zalvolio.dependency.androidSupport.design;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class MyExtension implements FREExtension
{	
	public static FREContext AS3_CONTEXT;
	
	public void initialize()
	{
	
	}
	
	public FREContext createContext( String contextType )
	{
		AS3_CONTEXT = new MyContext();
		return AS3_CONTEXT;
	}

	public void dispose()
	{
		AS3_CONTEXT.dispose();
		AS3_CONTEXT = null;
	}
}
