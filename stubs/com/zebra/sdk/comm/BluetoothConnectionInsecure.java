// Stand-in for the Zebra Link-OS SDK's Bluetooth connection; the SDK is not served by a registry,
// and the printer is a device. A printer in range is a folder named by its MAC address under the
// folder that system property zebra.printers names: what is written to it lands in its file
// "received", and its files "status" and "name" tell its state and its name. Like a Bluetooth
// printer, it takes one link at a time: open fails while another connection holds it.
package com.zebra.sdk.comm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

public class BluetoothConnectionInsecure implements Connection {
    private static final Set<File> linked = new HashSet<File>();
    private final String macAddress;
    private final File device;
    private boolean open;

    public BluetoothConnectionInsecure(String macAddress) {
        this.macAddress = macAddress;
        this.device = new File(System.getProperty("zebra.printers", ""), macAddress);
    }

    @Override
    public void open() throws ConnectionException {
        if (!device.isDirectory()) {
            throw new ConnectionException("Could not connect to device: " + macAddress + " is not in range");
        }
        synchronized (linked) {
            if (!linked.add(device.getAbsoluteFile())) {
                throw new ConnectionException("Could not connect to device: " + macAddress + " is busy");
            }
        }
        open = true;
    }

    /**
     * This writes whether or not open succeeded, whereas the SDK's connection throws
     * ConnectionException when it is not open.
     */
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
        synchronized (linked) {
            if (open) {
                linked.remove(device.getAbsoluteFile());
            }
        }
        open = false;
    }

    /** The text of one of the device's files, trimmed; empty when it has none. */
    public String readDeviceFile(String name) throws IOException {
        File file = new File(device, name);
        return file.exists() ? new String(Files.readAllBytes(file.toPath())).trim() : "";
    }
}
