// Stand-in for the Adobe AIR runtime's launcher activity, which no registry serves. The runtime
// would run the app's ActionScript here; this one only does the runtime's part for the extensions.
package air.com.adobe.appentry;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.adobe.air.AndroidActivityWrapper;

/**
 * Unlike AIR's activity, this reports no lifecycle or configuration changes to state listeners.
 */
public class AppEntry extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidActivityWrapper.GetAndroidActivityWrapper().setActivity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AndroidActivityWrapper.GetAndroidActivityWrapper().onActivityResult(requestCode, resultCode, data);
    }
}
