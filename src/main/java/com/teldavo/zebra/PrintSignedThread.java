/*
 * Prints a receipt with a signature image over Bluetooth on a worker thread. The constructor runs
 * on the caller's thread, stores the inputs and shows a progress dialog. run sends the first text
 * raw, then prints the signature bitmap through a CPCL printer object, then sends the second text.
 * Both outcomes dismiss the dialog and send a Print status event.
 */
package com.teldavo.zebra;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import com.adobe.fre.FREContext;
import com.zebra.sdk.comm.BluetoothConnectionInsecure;
import com.zebra.sdk.comm.Connection;
import com.zebra.sdk.comm.ConnectionException;
import com.zebra.sdk.graphics.internal.ZebraImageAndroid;
import com.zebra.sdk.printer.PrinterLanguage;
import com.zebra.sdk.printer.ZebraPrinter;
import com.zebra.sdk.printer.ZebraPrinterFactory;

public class PrintSignedThread extends Thread {

    private ProgressDialog progress;
    private FREContext _Ext;
    private String _MAC  = null;
    private String _Data;
    private String _Data2;
    /**
     * Encoded image bytes that BitmapFactory can decode; they are decoded only in run.
     */
    private byte[] _signature;
    /**
     * Passed to printImage as the position of the signature image.
     */
    private int _x;
    private int _y;

    public PrintSignedThread(FREContext c,
                             String MAC,
                             String DATA,
                             byte[] signature,
                             String DATA2,
                             int x,
                             int y) {

        this._Ext       = c;
        this._MAC       = MAC;
        this._Data      = DATA;
        this._Data2     = DATA2;
        this._signature = signature;
        this._x         = x;
        this._y         = y;

        this.progress = new ProgressDialog(_Ext.getActivity(), ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        this.progress.setTitle("Please wait");
        this.progress.setMessage("Printing the receipt...");
        this.progress.show();
    }

    private void printImage(Connection conn, ZebraPrinter printer, Bitmap bmp){
        try {
            String str_journal = "! U1 JOURNAL\r\n! U1 SETFF 50 2\r\n";
            conn.write(str_journal.getBytes());
            printer.printImage(new ZebraImageAndroid(bmp), _x, _y, bmp.getWidth(), bmp.getHeight(), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void printCommand(Connection conn, String command){
        try {
            conn.write(_Data2.getBytes());
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the bytes are not a decodable image; run then fails on bmp.getWidth() and
     * reports Print_error.
     */
    private Bitmap getBitmap(byte[] decodedString) {
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
    }

    public void run() {
        Connection thePrinterConn = null;
        try {
            System.out.println("X: " + _x);
            System.out.println("Y: " + _y);
            System.out.println("siganturelen: " + _signature.length);


            thePrinterConn = new BluetoothConnectionInsecure(_MAC);
            // Needed so that Looper.myLooper() at the end does not return null.
            Looper.prepare();
            thePrinterConn.open();

            ZebraPrinter printer;
            Bitmap bmp;

            // An empty first block is skipped; a null one would throw and be reported as
            // Print_error.
            if (_Data.length() > 0) {
                thePrinterConn.write(_Data.getBytes());
            }

            // The image step runs only for a non-empty signature, so a text-only print never
            // creates a printer object.
            if ((_signature != null) && (_signature.length > 0)) {
                printer = ZebraPrinterFactory.getInstance(PrinterLanguage.CPCL, thePrinterConn);
                bmp = getBitmap(_signature);

                // These setup commands go out on the same connection, in this order, before
                // printImage.
                String str_journal = "! U1 JOURNAL\r\n! U1 SETFF 50 2\r\n";
                thePrinterConn.write(str_journal.getBytes());
                String str_rotate = "! U1 TURN 0\r\n";
                thePrinterConn.write(str_rotate.getBytes());
                // The image is drawn at its own pixel size: a 200x60 bitmap at x 30, y 10 covers
                // 200 by 60 starting at 30, 10.
                printer.printImage(new ZebraImageAndroid(bmp), _x, _y, bmp.getWidth(), bmp.getHeight(), false);
            }

            if (_Data2.length() > 0) {
                thePrinterConn.write(_Data2.getBytes());
            }

            Thread.sleep(500);
            thePrinterConn.close();
            Looper.myLooper().quit();
            progress.dismiss();
            _Ext.dispatchStatusEventAsync("Print_done", "Print");
        } catch (Exception e) {
            // Handle communications error here.
            e.printStackTrace();
            // Close is tried only if a connection object exists; a close failure is printed, and
            // the error event still carries the exception text.
            try {
                if (thePrinterConn != null) thePrinterConn.close();
            } catch (ConnectionException closeError) {
                closeError.printStackTrace();
            }
            progress.dismiss();
            _Ext.dispatchStatusEventAsync("Print_error: " + e.toString(), "Print");
        }
    }
}
