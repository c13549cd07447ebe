// Stand-in for the Zebra Link-OS SDK's ZebraPrinter; the SDK is not served by a registry.
package com.zebra.sdk.printer;

import com.zebra.sdk.comm.ConnectionException;
import com.zebra.sdk.graphics.internal.ZebraImageAndroid;

import java.io.IOException;

public interface ZebraPrinter {
    PrinterStatus getCurrentStatus() throws ConnectionException, IOException;

    void printImage(ZebraImageAndroid image, int x, int y, int width, int height, boolean insideFormat)
            throws ConnectionException;

    void storeImage(String deviceFilePath, ZebraImageAndroid image, int width, int height) throws ConnectionException;

    void storeImage(String deviceFilePath, String imageFilePath, int width, int height)
            throws ConnectionException, IOException;
}
