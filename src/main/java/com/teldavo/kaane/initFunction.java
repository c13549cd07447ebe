/*
 * Callable from ActionScript, it only writes a confirmation line to standard output and returns
 * null.
 */
package com.teldavo.kaane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class initFunction implements FREFunction {
   @Override
   public FREObject call(FREContext context, FREObject[] args) {
   System.out.println("initFunction successfully called.");
      return null;
   }
}
