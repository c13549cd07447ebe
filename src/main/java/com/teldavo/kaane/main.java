/*
 * Extension entry point: every createContext call returns a fresh mainContext, while initialize
 * and dispose do nothing.
 */
package com.teldavo.kaane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class main implements FREExtension {
  @Override
  public FREContext createContext(String extId) {
      return new mainContext();
  }
  @Override
  public void initialize() {
  }
  @Override
  public void dispose() {
  }
}
