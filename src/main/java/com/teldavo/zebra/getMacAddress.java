/*
 * Reports the device's wlan0 hardware address to AIR as a status event with level Status and as a
 * short toast. If there is no wlan0 interface, or any exception occurs, the fixed fallback string
 * is returned.
 */
package com.teldavo.zebra;

import android.widget.Toast;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class getMacAddress implements FREFunction {

	private FREContext _Ext = null;

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		_Ext = context;
		
		context.dispatchStatusEventAsync(getMacAddr(), "Status");
		Toast.makeText(context.getActivity(), getMacAddr(), Toast.LENGTH_SHORT).show();
		return null;
	}

	public static String getMacAddr()
	{
		try 
		{
			List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
			for (NetworkInterface nif : all) 
			{
				if (nif.getName().equalsIgnoreCase("wlan0")) 
				{
					byte[] macBytes = nif.getHardwareAddress();
					
					// A wlan0 interface with no readable hardware address yields an empty string,
					// not the fallback.
					if (macBytes == null) 
					{
						return "";
					}
					
					StringBuilder macAddress = new StringBuilder();
					for (byte b : macBytes) 
					{
						// Each byte becomes two uppercase hex digits plus a colon, with negative
						// bytes printed unsigned, so 0xAB gives "AB:". The final trailing colon is
						// removed below.
						macAddress.append(String.format("%02X:",b));
					}
					
					if (macAddress.length() > 0)
					{
						macAddress.deleteCharAt(macAddress.length() - 1);
					}
					
					return macAddress.toString();
				}
			}
		}
		catch (Exception e)
		{
		}
		
		return "02:00:00:00:00:00";
	}
}
