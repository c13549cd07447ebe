/*
 * Extension entry point that returns a new ANEZebraContext for every context type requested;
 * initialize and dispose are empty.
 */
package com.teldavo.zebra;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class ANEZebra implements FREExtension{

    @Override
    public FREContext createContext(String contextType) {
        return new ANEZebraContext();
    }
 
    @Override
    public void dispose() {
    }
 
    @Override
    public void initialize() {
    }
}
