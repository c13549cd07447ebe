/*
 * Collects a printer MAC, two text blocks, signature image bytes and a position from ActionScript,
 * then starts a PrintSignedThread and returns null without waiting.
 */
package com.teldavo.zebra;

import com.adobe.fre.FREByteArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

import java.nio.ByteBuffer;

public class PrintSigned implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
            String MAC = args[0].getAsString();
            String DATA = args[1].getAsString();
            String DATA2 = args[3].getAsString();
            int x = args[4].getAsInt();
            int y = args[5].getAsInt();

            // The array's contents are readable only between acquire and release, so they are
            // copied out first; argument 2 is the image and argument 3 is the second text.
            FREByteArray byteArray = (FREByteArray) args[2];
            byteArray.acquire();
            ByteBuffer rawBuffer = byteArray.getBytes();
            byte bytes[] = new byte[(int) byteArray.getLength()];
            rawBuffer.get(bytes);
            byteArray.release();

            new PrintSignedThread(context, MAC, DATA, bytes, DATA2, x, y).start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (FRETypeMismatchException e) {
            e.printStackTrace();
        } catch (FREInvalidObjectException e) {
            e.printStackTrace();
        } catch (FREWrongThreadException e) {
            e.printStackTrace();
        }
        return null;
	}

}
