/*
 * Passes an AIR call on to a background save. It reads the printer MAC, a file path, height, width
 * and an image byte array from the arguments. It copies the bytes out and starts SaveImageThread,
 * which reports the result through status events.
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

public class SaveImage implements FREFunction
{
	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		try
		{
			String tmpMac = args[0].getAsString();
			String tmpPath = args[1].getAsString();
			// Height comes before width in the arguments, and the thread receives them in that
			// same order.
			int tmpHeight = args[2].getAsInt();
			int tmpWidth = args[3].getAsInt();
			FREByteArray freImgBuffer = (FREByteArray) args[4];
			
			freImgBuffer.acquire();
			
			ByteBuffer imgBuffer = freImgBuffer.getBytes();
			// The bytes are copied while the array is acquired, so the thread still has them after
			// release and after call returns null.
			byte[] tmpImage = new byte[(int)freImgBuffer.getLength()];
			imgBuffer.get(tmpImage); 
			
			freImgBuffer.release();

			new SaveImageThread(context, tmpMac, tmpPath, tmpHeight, tmpWidth, tmpImage).start();
		}
		catch ( IllegalStateException e)
		{
			e.printStackTrace();
		}
		catch ( FRETypeMismatchException e)
		{
			e.printStackTrace();
		} 
		catch ( FREInvalidObjectException e)
		{
			e.printStackTrace();
		}
		catch ( FREWrongThreadException e)
		{
			e.printStackTrace();
		}

		return null;
	}
}
