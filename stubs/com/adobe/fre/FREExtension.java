// Stand-in for the Adobe AIR runtime's FREExtension, which no registry serves.
package com.adobe.fre;

/**
 * An extension's entry point, loaded by class name: initialize, then createContext per context.
 */
public interface FREExtension {
    void initialize();

    FREContext createContext(String contextType);

    void dispose();
}
