/*
 * Context of an AIR extension that registers no native functions and keeps no state, so both
 * overrides do nothing of substance.
 */
package com.zalvolio.dependency.androidSupport.mediarouterV7;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

/**
 * The extension only brings its dependency into the app, so it has no functions.
 */
public class MyContext extends FREContext {

    @Override
    public Map<String, FREFunction> getFunctions() {
        // A new empty map on every call, so no name resolves.
        return new HashMap<String, FREFunction>();
    }

    @Override
    public void dispose() {
    }
}
