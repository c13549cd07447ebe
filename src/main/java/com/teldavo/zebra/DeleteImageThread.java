/*
 * Deletes a file on a Bluetooth printer off the caller's thread. The constructor runs on the
 * caller's thread and shows a progress dialog. run then opens an insecure Bluetooth connection and
 * sends a delete command for the path. It dismisses the dialog and reports deleted or ndeleted as
 * a ZebraManager status event.
 */
package com.teldavo.zebra;

import android.app.ProgressDialog;
import android.os.Looper;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.zebra.sdk.comm.BluetoothConnectionInsecure;
import com.zebra.sdk.comm.Connection;
import com.zebra.sdk.comm.ConnectionException;
import com.zebra.sdk.printer.ZebraPrinterFactory;

public class DeleteImageThread extends Thread {

    private ProgressDialog progress;
    private FREContext _Ext;
    private String _MAC;
    private String _path;

    private static final String TAG = "ANEZebra";

    public DeleteImageThread(FREContext c, String MAC, String path) {
        _Ext  = c;
        _MAC  = MAC;
        _path = path;

        progress = new ProgressDialog(_Ext.getActivity(), ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        progress.setTitle("Please wait");
        progress.setMessage("Deleting File...");
        progress.show();
    }

    public void run() {
        Connection thePrinterConn = null;
        try {
            thePrinterConn = new BluetoothConnectionInsecure(_MAC);
            // Prepares a Looper for this worker thread; without it, Looper.myLooper() below would
            // return null.
            Looper.prepare();
            thePrinterConn.open();
            ZebraPrinterFactory.getInstance(thePrinterConn);

            // For the path /a.txt the bytes sent are ! U1 do "file.delete" "/a.txt", with no line
            // ending after them.
            String str = "! U1 do \"file.delete\" \"" + _path + "\"";
            thePrinterConn.write(str.getBytes());

            Thread.sleep(500);
            thePrinterConn.close();
            Looper.myLooper().quit();
            progress.dismiss();
            _Ext.dispatchStatusEventAsync("deleted", "ZebraManager");
        } catch (Exception e) {
            // Handle communications error here.
            Log.v(TAG, ">ERROR:" + e.toString());
            e.printStackTrace();
            // Closing is tried only if the connection object was created; a close failure is
            // printed and does not stop the ndeleted event.
            try {
                if (thePrinterConn != null) thePrinterConn.close();
            } catch (ConnectionException closeError) {
                closeError.printStackTrace();
            }
            progress.dismiss();
            _Ext.dispatchStatusEventAsync("ndeleted", "ZebraManager");
        }
    }
}
