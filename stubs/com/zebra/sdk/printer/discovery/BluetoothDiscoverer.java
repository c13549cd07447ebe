// Stand-in for the Zebra Link-OS SDK's BluetoothDiscoverer; the SDK is not served by a registry.
// The printers in range are the folders under the one that system property zebra.printers names
// (see BluetoothConnectionInsecure), found in the order of their addresses.
package com.zebra.sdk.printer.discovery;

import android.content.Context;

import com.zebra.sdk.comm.BluetoothConnectionInsecure;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

public class BluetoothDiscoverer {

    /**
     * This calls the handler on the caller's thread before returning, whereas the SDK discovers in
     * the background and calls it later.
     */
    public static void findPrinters(Context context, DiscoveryHandler handler) {
        File[] devices = new File(System.getProperty("zebra.printers", "")).listFiles(File::isDirectory);
        try {
            if (devices != null) {
                Arrays.sort(devices);
                for (File device : devices) {
                    String name = new BluetoothConnectionInsecure(device.getName()).readDeviceFile("name");
                    handler.foundPrinter(new DiscoveredPrinterBluetooth(device.getName(), name));
                }
            }
            handler.discoveryFinished();
        } catch (IOException e) {
            handler.discoveryError(e.toString());
        }
    }
}
