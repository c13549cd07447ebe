// Stand-in for the Zebra Link-OS SDK's ZebraPrinterLinkOs; the SDK is not served by a registry.
package com.zebra.sdk.printer;

/**
 * The SDK's interface adds Link-OS methods that this one lacks.
 */
public interface ZebraPrinterLinkOs extends ZebraPrinter {
}
