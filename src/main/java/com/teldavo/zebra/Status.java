/*
 * AIR-callable function that starts a background status check for one printer and returns null
 * without waiting.
 */
package com.teldavo.zebra;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

/**
 * Takes the MAC and hands it to a StatusThread.
 */
public class Status implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			// Only the first argument is read; further ones are ignored.
			new StatusThread(context, args[0].getAsString()).start();
		} catch (IllegalStateException | FRETypeMismatchException | FREInvalidObjectException
				| FREWrongThreadException e) {
			e.printStackTrace();
		}
		// The result arrives later as a status event on the Status level.
		return null;
	}
}
