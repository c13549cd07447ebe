/*
 * Checks under Robolectric that the app's launcher activity is AIRAppEntry. It also checks that,
 * once started, this is the very activity an extension context hands out.
 */
package air.com.TeldaVo.KStoreplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.teldavo.kaane.main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AIRAppEntryTest {

    @Test
    public void launcherStartsAndIsTheActivityThatExtensionsUse() {
        Context app = RuntimeEnvironment.getApplication();
        // Null here would mean no launcher activity is declared, and the next line would then
        // throw.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(AIRAppEntry.class.getName(), launch.getComponent().getClassName());

        Activity activity = Robolectric.buildActivity(AIRAppEntry.class, launch).setup().get();
        // The context is made after the activity is set up, and the same instance must come back.
        assertSame(activity, new main().createContext("").getActivity());
    }
}
