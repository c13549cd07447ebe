/*
 * AIR-callable function that reads two string arguments and starts a background thread to delete a
 * stored image on a printer. The call itself returns at once.
 */
package com.teldavo.zebra;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

/**
 * Takes MAC and the printer's file path, in that order, and hands them to a DeleteImageThread.
 */
public class DeleteImage implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			// With fewer than two arguments this throws ArrayIndexOutOfBoundsException, which the
			// catch below does not list.
			String MAC = args[0].getAsString();
			String path = args[1].getAsString();

			new DeleteImageThread(context, MAC, path).start();
		} catch (IllegalStateException | FRETypeMismatchException | FREInvalidObjectException
				| FREWrongThreadException e) {
			// A bad argument is only printed: no thread starts and no status event follows.
			e.printStackTrace();
		}
		// The result arrives later as a "deleted" or "ndeleted" status event.
		return null;
	}
}
