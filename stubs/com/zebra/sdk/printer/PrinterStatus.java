// Stand-in for the Zebra Link-OS SDK's PrinterStatus; the SDK is not served by a registry.
package com.zebra.sdk.printer;

/**
 * The SDK's status has more fields, such as isRibbonOut.
 */
public class PrinterStatus {
    public boolean isReadyToPrint;
    public boolean isPaused;
    public boolean isHeadOpen;
    public boolean isPaperOut;
}
