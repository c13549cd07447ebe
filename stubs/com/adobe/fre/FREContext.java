// Stand-in for the Adobe AIR runtime's FREContext, which no registry serves.
package com.adobe.fre;

import android.app.Activity;

import com.adobe.air.AndroidActivityWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A context maps the names that ActionScript calls to functions. Its status events are kept, in
 * order, for the host to hand on: each one is {code, level}.
 */
public abstract class FREContext {
    private final List<String[]> statusEvents = new ArrayList<String[]>();

    public abstract Map<String, FREFunction> getFunctions();

    public abstract void dispose();

    /** The running AIR activity. */
    public Activity getActivity() {
        return AndroidActivityWrapper.GetAndroidActivityWrapper().getActivity();
    }

    /**
     * This only stores the event, whereas the AIR runtime delivers it to the context's
     * ActionScript StatusEvent listeners.
     */
    public void dispatchStatusEventAsync(String code, String level) {
        synchronized (statusEvents) {
            statusEvents.add(new String[] {code, level});
        }
    }

    /** Host side: the events dispatched so far, oldest first. */
    public List<String[]> getStatusEvents() {
        synchronized (statusEvents) {
            return new ArrayList<String[]>(statusEvents);
        }
    }
}
