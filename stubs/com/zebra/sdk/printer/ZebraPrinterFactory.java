// Stand-in for the Zebra Link-OS SDK's ZebraPrinterFactory; the SDK is not served by a registry.
// The printer it gives writes each image as one plain command line carrying its values, followed
// by the image's pixels, a bit each; its status comes from the words in the device's "status" file.
package com.zebra.sdk.printer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zebra.sdk.comm.BluetoothConnectionInsecure;
import com.zebra.sdk.comm.Connection;
import com.zebra.sdk.comm.ConnectionException;
import com.zebra.sdk.graphics.internal.ZebraImageAndroid;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class ZebraPrinterFactory {

    public static ZebraPrinter getInstance(Connection connection) {
        return new Printer(connection);
    }

    /**
     * This ignores language, while the SDK builds a ZPL or CPCL printer as it names.
     */
    public static ZebraPrinter getInstance(PrinterLanguage language, Connection connection) {
        return new Printer(connection);
    }

    /**
     * This always casts, whereas the SDK returns null when the printer is not a Link-OS one.
     */
    public static ZebraPrinterLinkOs createLinkOsPrinter(ZebraPrinter printer) {
        return (ZebraPrinterLinkOs) printer;
    }

    private static class Printer implements ZebraPrinterLinkOs {
        private final Connection connection;

        Printer(Connection connection) {
            this.connection = connection;
        }

        @Override
        public PrinterStatus getCurrentStatus() throws IOException {
            String words = ((BluetoothConnectionInsecure) connection).readDeviceFile("status");
            PrinterStatus status = new PrinterStatus();
            status.isPaused = words.contains("paused");
            status.isHeadOpen = words.contains("headopen");
            status.isPaperOut = words.contains("paperout");
            status.isReadyToPrint = !(status.isPaused || status.isHeadOpen || status.isPaperOut);
            return status;
        }

        /**
         * insideFormat is ignored here; in the SDK it tells whether the image goes inside a format
         * already being sent or stands alone.
         */
        @Override
        public void printImage(ZebraImageAndroid image, int x, int y, int width, int height, boolean insideFormat)
                throws ConnectionException {
            send("IMAGE " + x + " " + y, image, width, height);
        }

        @Override
        public void storeImage(String deviceFilePath, ZebraImageAndroid image, int width, int height)
                throws ConnectionException {
            send("STORE " + deviceFilePath, image, width, height);
        }

        @Override
        public void storeImage(String deviceFilePath, String imageFilePath, int width, int height)
                throws ConnectionException, IOException {
            byte[] bytes = Files.readAllBytes(Paths.get(imageFilePath));
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap == null) {
                throw new IOException("Not an image: " + imageFilePath);
            }
            storeImage(deviceFilePath, new ZebraImageAndroid(bitmap), width, height);
        }

        private void send(String command, ZebraImageAndroid image, int width, int height) throws ConnectionException {
            connection.write((command + " " + width + " " + height + "\r\n").getBytes());
            connection.write(image.toBits(width, height));
        }
    }
}
