// Stand-in for the Zebra Link-OS SDK's PrinterLanguage; the SDK is not served by a registry.
package com.zebra.sdk.printer;

/**
 * The SDK's enum also has LINE_PRINT.
 */
public enum PrinterLanguage { ZPL, CPCL }
