/*
 * Native-extension function that scans the device's network interfaces for one named wlan0,
 * ignoring case, and returns its hardware address as colon-separated lowercase hex text. With no
 * such interface, or on any exception, it logs and returns null.
 */
package com.adobe.sampleasextension;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Returns the wlan0 hardware address to the caller, or null when there is none.
 */
public class GetMacAddress implements FREFunction {

    private FREContext _Ext=null;

    public FREObject call(FREContext context, FREObject[] objects) {
        try {

            // Returns on the first interface that matches, so later interfaces are never checked.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (nif.getName().equalsIgnoreCase("wlan0")) {
                    byte[] macBytes = nif.getHardwareAddress();
                    if (macBytes == null) {
                        Log.e("TEST","FAILS");

                    }

                    StringBuilder macAddress = new StringBuilder();
                    for (byte b : macBytes) {
                        // Two hex digits a byte, so 0x0A prints as "0a".
                        macAddress.append(String.format("%02x:", b & 0xFF));
                    }

                    // Drops the trailing colon, so bytes 0A and 1B give "0a:1b".
                    if (macAddress.length() > 0) {
                        macAddress.deleteCharAt(macAddress.length() - 1);
                    }
                    Log.e("TEST",macAddress.toString());
                    return FREObject.newObject(macAddress.toString());
                }
            }
        } catch (Exception ex) {
            Log.e("TEST",ex.toString());
        }

        return null;
    }

}
