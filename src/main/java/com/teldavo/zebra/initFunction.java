/*
 * Acts as the extension's init call: it only logs a ready message under the ANEZebra tag and
 * returns null.
 */
package com.teldavo.zebra;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class initFunction implements FREFunction {

	private static final String TAG = "ANEZebra";

	public FREObject call(FREContext context, FREObject[] args) 
	{
		Log.v(TAG,"ANE Zebra is ready!");
		return null;
	}
}
