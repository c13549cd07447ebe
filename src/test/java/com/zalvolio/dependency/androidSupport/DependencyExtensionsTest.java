/*
 * Checks each of the six dependency extensions under Robolectric, one package after another. Each
 * extension is loaded by name, its context is made, and the test checks that the context is
 * published in the public static AS3_CONTEXT and cleared by dispose. It then starts the package's
 * MainActivity and checks that the content comes from that package's activity_main layout.
 */
package com.zalvolio.dependency.androidSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.ViewGroup;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class DependencyExtensionsTest {

    @Test
    public void eachExtensionMakesAndDisposesItsContextAndItsActivityShowsActivityMain() throws Exception {
        for (String name : new String[] {"appcompatV7", "cardviewV7", "design", "exifinterface", "mediarouterV7", "v13"}) {
            String pkg = getClass().getPackage().getName() + "." + name;
            // Each MyExtension needs a public no-argument constructor.
            FREExtension extension = (FREExtension) Class.forName(pkg + ".MyExtension").getDeclaredConstructor().newInstance();
            // getField finds only public fields, and get(null) reads it as static.
            Field shared = extension.getClass().getField("AS3_CONTEXT");
            FREContext context = extension.createContext("");
            assertSame(context, shared.get(null));
            extension.dispose();
            // dispose must set the shared field back to null.
            assertNull(shared.get(null));

            Activity activity = Robolectric.buildActivity(Class.forName(pkg + ".MainActivity").asSubclass(Activity.class))
                    .setup().get();
            ViewGroup content = activity.findViewById(android.R.id.content);
            // Read through the package's own R$layout, since each package has its own resource
            // ids.
            int layout = Class.forName(pkg + ".R$layout").getField("activity_main").getInt(null);
            // name is the assertion message, so a failure says which package broke; the loop stops
            // at the first one.
            assertEquals(name, "activity_main", activity.getResources().getResourceEntryName(layout));
            assertEquals(name, layout, content.getChildAt(0).getSourceLayoutResId());
        }
    }
}
