/*
 * Native context of an AIR extension. It maps the names that ActionScript calls to handler
 * objects: initMe to the package's own function, and the other three to handlers from another
 * package.
 */
package com.teldavo.kaane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.sampleasextension.GetMacAddress;
import com.adobe.sampleasextension.Pdfopen;
import com.adobe.sampleasextension.Sendemail;

import java.util.HashMap;
import java.util.Map;

/**
 * Exposes the native functions by the names ActionScript calls; it holds nothing to dispose.
 */
public class mainContext extends FREContext {

    @Override
    public Map<String, FREFunction> getFunctions() {
        // Each call builds a new map with new handler objects. The keys must match the
        // ActionScript names exactly, including case.
        Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
        functionMap.put("initMe", new initFunction());
        functionMap.put("Pdfopen", new Pdfopen());
        functionMap.put("Sendemail", new Sendemail());
        functionMap.put("GetMacAddress", new GetMacAddress());
        return functionMap;
    }

    @Override
    public void dispose() {
    }
}
