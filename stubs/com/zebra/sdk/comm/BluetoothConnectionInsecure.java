// Stand-in for the Zebra Link-OS SDK's Bluetooth connection; the SDK is not served by a registry,
// and the printer is a device. A printer in range is a folder named by its MAC address under the
// folder that system property zebra.printers names: what is written to it lands in its file
// "received", and its files "status" and "name" tell its state and its name.
package com.zebra.sdk.comm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

public class BluetoothConnectionInsecure implements Connection {
    private final String macAddress;
    private final File device;

    public BluetoothConnectionInsecure(String macAddress) {
        this.macAddress = macAddress;
        this.device = new File(System.getProperty("zebra.printers", ""), macAddress);
    }

    @Override
    public void open() throws ConnectionException {
        if (!device.isDirectory()) {
            throw new ConnectionException("Could not connect to device: " + macAddress + " is not in range");
        }
    }

    @Override
    public void write(byte[] data) throws ConnectionException {
        try (FileOutputStream out = new FileOutputStream(new File(device, "received"), true)) {
            out.write(data);
        } catch (IOException e) {
            throw new ConnectionException(e.toString());
        }
    }

    @Override
    public void close() {
    }

    /** The text of one of the device's files, trimmed; empty when it has none. */
    public String readDeviceFile(String name) throws IOException {
        File file = new File(device, name);
        return file.isFile() ? new String(Files.readAllBytes(file.toPath())).trim() : "";
    }
}
