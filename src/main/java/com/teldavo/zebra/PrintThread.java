/*
 * Sends a text receipt to a Bluetooth printer on a worker thread. The constructor shows a progress
 * dialog on the caller's thread. run normalizes line endings, writes the text, closes the
 * connection and reports Print_done or Print_error with level Print.
 */
package com.teldavo.zebra;

import android.app.ProgressDialog;
import android.os.Looper;

import com.adobe.fre.FREContext;
import com.zebra.sdk.comm.BluetoothConnectionInsecure;
import com.zebra.sdk.comm.Connection;
import com.zebra.sdk.comm.ConnectionException;

public class PrintThread extends Thread {

    private ProgressDialog progress;
    private FREContext _Ext;
    private String _MAC  = null;		
    private String _Data; 
    private String _DataBackup;

    public PrintThread(FREContext c, String MAC, String DATA) {
    	
    	_Ext   = c;
        _MAC   = MAC;
        _Data  = DATA;
        _DataBackup = DATA;
        
        progress = new ProgressDialog(_Ext.getActivity(), ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        progress.setTitle("Please wait");
        progress.setMessage("Printing the receipt...");
        progress.show();
    }

    public void run() {
        Connection thePrinterConn = null;
        try {
            thePrinterConn = new BluetoothConnectionInsecure(_MAC);
            // Needed so that Looper.myLooper() after the write is not null.
            Looper.prepare();
            thePrinterConn.open();

            // Normalize line endings to \n before sending
            String[] lines = _Data.split("\\r?\\n");
            _Data = "";
            // Every line, including the last, ends in \n: "A\r\nB" becomes "A\nB\n" and "" becomes
            // "\n"; split drops trailing empty lines, so "A\n\n" becomes "A\n".
            for(String str : lines){
               str += "\n";
               _Data += str;
            }
            thePrinterConn.write(_Data.getBytes());

            Thread.sleep(500);
            thePrinterConn.close();
            Looper.myLooper().quit();
            progress.dismiss();
            _Ext.dispatchStatusEventAsync("Print_done", "Print");
        } catch (Exception e) {
            // Handle communications error here.
            e.printStackTrace();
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
