/*
 * AIR-callable function that opens DeviceListActivity from the extension's activity and returns
 * null at once, before any printer is chosen.
 */
package com.teldavo.zebra;

import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/**
 * Starts the printer picker for a result; ANEZebraContext.onActivityResult sends the selection.
 */
public class Discovery implements FREFunction {

	/**
	 * The request code sent with the picker intent; it comes back with the result.
	 */
	private static final int PICK_PRINTER = 1;

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Intent intent = new Intent(context.getActivity(), DeviceListActivity.class);
		context.getActivity().startActivityForResult(intent, PICK_PRINTER);
		return null;
	}
}
