/*
 * Extension entry point: each createContext call builds a new MyContext, replacing the static
 * reference. dispose disposes that latest context and then sets the field back to null.
 */
package com.zalvolio.dependency.androidSupport.cardviewV7;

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
