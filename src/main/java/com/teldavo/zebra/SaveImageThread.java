/*
 * Uploads one image to a Zebra printer over insecure Bluetooth, away from the calling thread. The
 * constructor stores the arguments and shows a progress dialog on the caller's thread. run opens
 * the connection and stores the image on the printer as E:LOGO.PCX. It then closes the connection,
 * dismisses the dialog and dispatches "saved" with level ZebraManager. On any exception it
 * dispatches "nsaved" with the same level instead.
 */
package com.teldavo.zebra;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.zebra.sdk.comm.BluetoothConnectionInsecure;
import com.zebra.sdk.comm.Connection;
import com.zebra.sdk.comm.ConnectionException;
import com.zebra.sdk.graphics.internal.ZebraImageAndroid;
import com.zebra.sdk.printer.ZebraPrinter;
import com.zebra.sdk.printer.ZebraPrinterFactory;

public class  SaveImageThread extends Thread
{
	private static final String TAG = "ANEZebra";
	private String _MAC;
	private String _path;
	private int _height;
	private int _width;
	private byte[] _image;
	private ProgressDialog progress;
	private FREContext _Ext;

	public SaveImageThread(FREContext context, String tmpMAC, String tmpPath, int tmpHeight, int tmpWidth, byte[] tmpImage)
	{
		_Ext = context;
		_MAC = tmpMAC;
		_path = tmpPath;
		_height = tmpHeight;
		_width = tmpWidth;
		_image = tmpImage;
		
		Log.v(TAG,"MAC="+_MAC);
		Log.v(TAG,"PATH="+_path);
		Log.v(TAG,"height="+_height);
		Log.v(TAG,"width="+_width);
		
		progress = new ProgressDialog(_Ext.getActivity(), ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
		progress.setTitle("Please wait");
		progress.setMessage("Saving Image...");
		progress.show();
	}

	public void run()
	{
		Connection printerConn = null;
		try
		{
			printerConn = new BluetoothConnectionInsecure(_MAC);
			Looper.prepare();
			printerConn.open();

			ZebraPrinter printer = ZebraPrinterFactory.getInstance(printerConn);
			Log.v(TAG,">Storing Image..");

			// A non-empty byte array takes priority: it is decoded as a bitmap and stored at the
			// bitmap's own size. _width and _height are used only when the array is empty and the
			// image comes from _path instead.
			if(_image.length > 0)
			{
				Log.v(TAG,">Bitmap");
				Bitmap imageBmp = BitmapFactory.decodeByteArray(_image, 0, _image.length);					
				printer.storeImage("E:LOGO.PCX", new ZebraImageAndroid(imageBmp), imageBmp.getWidth(), imageBmp.getHeight());
			}
			else
			{
				printer.storeImage("E:LOGO.PCX", _path, _width, _height);
			}
			
			Thread.sleep(500);
			
			printerConn.close();

			Looper.myLooper().quit();

			progress.dismiss();
			_Ext.dispatchStatusEventAsync("saved", "ZebraManager");
		}
		catch (Exception e)
		{
			Log.v(TAG,">ERROR:"+e.toString());
			e.printStackTrace();
			try
			{
				// printerConn is still null if the BluetoothConnectionInsecure constructor threw,
				// so close is attempted only once a connection object exists.
				if (printerConn != null) printerConn.close();
			}
			catch (ConnectionException closeError)
			{
				closeError.printStackTrace();
			}
			progress.dismiss();
			_Ext.dispatchStatusEventAsync("nsaved", "ZebraManager");
		}
	}
}
