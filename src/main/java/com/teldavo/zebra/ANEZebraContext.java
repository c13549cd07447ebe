/*
 * Bridges ActionScript to the Zebra printer code. getFunctions exposes the callable functions by
 * name, and the context listens on the AIR activity wrapper so that an activity result reaches
 * ActionScript as status events. The listeners are added in the constructor and removed in
 * dispose, so a context keeps receiving callbacks until it is disposed.
 */
package com.teldavo.zebra;

import android.content.Intent;
import android.content.res.Configuration;

import com.adobe.air.ActivityResultCallback;
import com.adobe.air.AndroidActivityWrapper;
import com.adobe.air.StateChangeCallback;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class ANEZebraContext extends FREContext implements ActivityResultCallback, StateChangeCallback{

	/**
	 * Held so that dispose unregisters from the same wrapper it registered with; it is null after
	 * dispose.
	 */
	private AndroidActivityWrapper aaw;
    public static final String READY = "ready";
    public static final String PAUSED = "paused";
    public static final String HEADOPEN = "headopen";
    public static final String PAPEROUT = "paperout";
    public static final String IMPOSSIBLEPRINT = "impossibleprint";
    public static final String SELECTEDMAC = "selectedmac";
    public static final String SELECTEDNAME = "selectedname";

	public ANEZebraContext()
    {
        aaw = AndroidActivityWrapper.GetAndroidActivityWrapper();
        aaw.addActivityResultListener(this);
        aaw.addActivityStateChangeListner(this);
    }
    
	/**
	 * Each extra that is present goes out as its own async event, with the value as the code and
	 * SELECTEDMAC or SELECTEDNAME as the level; any other result code is ignored.
	 */
	@Override

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The device picker returns its selection with result code 1
        if (resultCode == 1) {
            if (data.hasExtra("MAC")) {
                String MAC = data.getExtras().getString("MAC");
                dispatchStatusEventAsync(MAC, SELECTEDMAC);
            }

            if (data.hasExtra("NAME")) {
                String NAME = data.getExtras().getString("NAME");
                dispatchStatusEventAsync(NAME, SELECTEDNAME);
            }
        }
    }

	@Override
	public void onActivityStateChanged(AndroidActivityWrapper.ActivityState state) {
			// Every case only breaks, so no activity state change has any effect here.
			switch (state) {

				case STARTED:
				break;

				case RESTARTED:
				break;

				case RESUMED:
				break;

				case PAUSED:
				break;

				case STOPPED:
				break;

				case DESTROYED:
				break;
			}
		}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
    { }

    @Override
    public void dispose() {
    // The null check makes a second dispose call a no-op.
    if(aaw != null)
    {
        aaw.removeActivityResultListener(this);
        aaw.removeActivityStateChangeListner(this);
        aaw = null;
    }
    }

    @Override
    public Map<String, FREFunction> getFunctions() {
        // A new map and new function instances are built on each call; the keys are the names
        // ActionScript uses to invoke each function.
        Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
        functionMap.put("initMe", new initFunction());
        functionMap.put("PrintData", new Print());
        functionMap.put("PrinterStatus", new Status());
        functionMap.put("Discovery", new Discovery());
        functionMap.put("PrintSigned", new PrintSigned());
        functionMap.put("SaveImage", new SaveImage());
        functionMap.put("DeleteImage", new DeleteImage());
        functionMap.put("getMacAddress", new getMacAddress());
        return functionMap;
    }
}
