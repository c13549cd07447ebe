package com.adobe.sampleasextension;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Reads the wlan0 hardware address. The result is only logged, and the caller always gets null.
 */
public class GetMacAddress implements FREFunction {

    private FREContext _Ext=null;

    public FREObject call(FREContext context, FREObject[] objects) {
        try {

            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (nif.getName().equalsIgnoreCase("wlan0")) {
                    byte[] macBytes = nif.getHardwareAddress();
                    if (macBytes == null) {
                        Log.e("TEST","FAILS");

                    }

                    StringBuilder res1 = new StringBuilder();
                    for (byte b : macBytes) {
                        // Bytes are not zero padded, so 0x0A prints as "a" rather than "0a".
                        res1.append(Integer.toHexString(b & 0xFF) + ":");
                    }

                    if (res1.length() > 0) {
                        // Drops the trailing colon left after the last byte.
                        res1.deleteCharAt(res1.length() - 1);
                    }
                    Log.e("TEST",res1.toString());
                }
            }
        } catch (Exception ex) {
            Log.e("TEST",ex.toString());
        }

        return null;
    }

}
