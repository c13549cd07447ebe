/*
 * AIR-callable function that reads a MAC and the text to print, then starts the printing on a
 * background thread so the call returns null at once.
 */
package com.teldavo.zebra;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

/**
 * Takes MAC and text, in that order, and hands them to a PrintThread.
 */
public class Print implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			String MAC = args[0].getAsString();
			// A missing argument throws ArrayIndexOutOfBoundsException, which the catch does not
			// list.
			String DATA = args[1].getAsString();

			new PrintThread(context, MAC, DATA).start();
		} catch (IllegalStateException | FRETypeMismatchException | FREInvalidObjectException
				| FREWrongThreadException e) {
			// On a bad argument nothing is sent and no event follows.
			e.printStackTrace();
		}
		// The result arrives later as a status event on the Print level.
		return null;
	}
}
