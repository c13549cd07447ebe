// Stand-in for the Zebra Link-OS SDK's ConnectionException; the SDK is not served by a registry.
package com.zebra.sdk.comm;

public class ConnectionException extends Exception {
    public ConnectionException(String message) {
        super(message);
    }
}
