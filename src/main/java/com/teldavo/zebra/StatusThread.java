/*
 * Queries a Zebra printer's state over insecure Bluetooth on a background thread and reports it as
 * one status event with level Status. The constructor shows a progress dialog. run opens the
 * connection, reads the current status, dispatches a single code, closes the connection and
 * dismisses the dialog. Any exception dismisses the dialog, closes the connection if one was
 * created, and dispatches "StatusError: " followed by the exception text.
 */
package com.teldavo.zebra;

import android.app.ProgressDialog;
import android.os.Looper;

import com.adobe.fre.FREContext;
import com.zebra.sdk.comm.BluetoothConnectionInsecure;
import com.zebra.sdk.comm.Connection;
import com.zebra.sdk.comm.ConnectionException;
import com.zebra.sdk.printer.PrinterStatus;
import com.zebra.sdk.printer.ZebraPrinter;
import com.zebra.sdk.printer.ZebraPrinterFactory;
import com.zebra.sdk.printer.ZebraPrinterLinkOs;

public class StatusThread extends Thread
{
	private String _MAC;
	private ProgressDialog progress;
	private FREContext _Ext;

	public StatusThread( FREContext context, String tmpMAC) 
	{
		_Ext = context;
		_MAC = tmpMAC;

		progress = new ProgressDialog(_Ext.getActivity(), ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
		progress.setTitle("Please wait");
		progress.setMessage("Checking Printer Status...");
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

			PrinterStatus printerStatus = null;

			ZebraPrinter printer = ZebraPrinterFactory.getInstance(printerConn);
			ZebraPrinterLinkOs linkOsPrinter = ZebraPrinterFactory.createLinkOsPrinter(printer);
			
			// The Link-OS wrapper supplies the status when the factory can build one; otherwise
			// the base printer does.
			if (linkOsPrinter != null)
			{
				printerStatus = linkOsPrinter.getCurrentStatus();
			}
			else
			{
				printerStatus = printer.getCurrentStatus();
			}

			// Only the first true flag is reported, checked in the order ready, paused, head open,
			// paper out. For example, a printer that is both paused and out of paper reports only
			// "paused".
			if (printerStatus.isReadyToPrint)
			{
				_Ext.dispatchStatusEventAsync("ready", "Status");
			}
			else if (printerStatus.isPaused)
			{
				_Ext.dispatchStatusEventAsync("paused", "Status");
			}
			else if (printerStatus.isHeadOpen)
			{
				_Ext.dispatchStatusEventAsync("headopen", "Status");
			}
			else if (printerStatus.isPaperOut)
			{
				_Ext.dispatchStatusEventAsync("paperout", "Status");
			}
			else
			{
				_Ext.dispatchStatusEventAsync("impossibleprint", "Status");
			}

			printerConn.close();

			Looper.myLooper().quit();

			progress.dismiss();
		}
		catch (Exception e)
		{
			progress.dismiss();
			try
			{
				if (printerConn != null) printerConn.close();
			}
			catch (ConnectionException closeError)
			{
				closeError.printStackTrace();
			}
			
			_Ext.dispatchStatusEventAsync("StatusError: "+e.toString(), "Status");
		}
	}
}
