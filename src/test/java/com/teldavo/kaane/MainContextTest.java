/*
 * Drives the kaane extension's four functions through Start.call under Robolectric. It checks the
 * text printed by initMe, the view and mail intents started on AIRAppEntry with a FileProvider
 * content URI, and the toasts shown when the file is missing. It also checks the MAC address read
 * from wlan0.
 */
package com.teldavo.kaane;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import air.com.TeldaVo.KStoreplus.AIRAppEntry;
import air.com.TeldaVo.KStoreplus.Start;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.net.NetworkInterface;
import java.nio.file.Files;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainContextTest {

    /**
     * The file written in setUp lies in the files folder and is named doc.pdf. Both intents must
     * carry exactly this URI for it.
     */
    private static final Uri PDF_URI = Uri.parse("content://air.com.TeldaVo.KStoreplus.provider/files/doc.pdf");

    private Activity activity;
    private FREContext context;
    private String pdf;

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps each authority's folders for the process; each test has new ones.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // The activity is built before the context, so the context reports this activity as its
        // own.
        activity = Robolectric.buildActivity(AIRAppEntry.class).setup().get();
        context = new main().createContext("");
        File file = new File(activity.getFilesDir(), "doc.pdf");
        // Each test writes the file anew in its own files folder.
        Files.write(file.toPath(), "%PDF".getBytes());
        pdf = file.getPath();
    }

    @Test
    public void initMePrintsThatItWasCalled() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush makes each println reach the buffer at once.
        System.setOut(new PrintStream(printed, true));
        try {
            Start.call(context, "initMe");
        } finally {
            // Restored in finally, so a failing call cannot leave later tests writing into the
            // buffer.
            System.setOut(out);
        }
        assertEquals("initFunction successfully called.", printed.toString().trim());
    }

    @Test
    public void pdfopenViewsTheFileThroughTheProviderOrToastsWhenItIsMissing() throws Exception {
        Start.call(context, "Pdfopen", pdf);
        // getNextStartedActivity returns and removes the oldest started intent, so the null check
        // below sees only what the second call started.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(PDF_URI, view.getData());
        assertEquals("application/pdf", view.getType());
        // Without the read grant, the app that opens the intent could not read the content URI.
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        Start.call(context, "Pdfopen", "/nowhere/x.pdf");
        assertNull(shadowOf(activity).getNextStartedActivity());
        // ShadowToast keeps the latest toast, which here is the one from the failed call.
        assertEquals("/nowhere/x.pdf PDF File not exist", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sendemailChoosesAMailAppForTheFileAndFieldsOrToastsWhenItIsMissing() throws Exception {
        Start.call(context, "Sendemail", pdf, "shop@example.com", "Invoice", "Here it is");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The send intent is wrapped in a chooser, so it is read back from EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The single recipient travels as a one-element array.
        assertArrayEquals(new String[] {"shop@example.com"}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Invoice", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Here it is", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(PDF_URI, send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));

        Start.call(context, "Sendemail", "/nowhere/x.pdf", "a@b.c", "s", "b");
        assertNull(shadowOf(activity).getNextStartedActivity());
        // This message differs in form from the one Pdfopen gives: a leading 1 and no space before
        // the text.
        assertEquals("1/nowhere/x.pdfPDF File not exist", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void getMacAddressReturnsWlan0sAddress() throws Exception {
        FREObject mac = Start.call(context, "GetMacAddress");
        NetworkInterface wlan0 = NetworkInterface.getByName("wlan0");
        // The expectation follows the machine's network interfaces: with no wlan0 or no hardware
        // address, the function returns null.
        if (wlan0 == null || wlan0.getHardwareAddress() == null) {
            assertNull(mac);
        } else {
            // Six lowercase hex pairs joined by colons, e.g. 00:1a:2b:3c:4d:5e.
            assertTrue(mac.getAsString().matches("([0-9a-f]{2}:){5}[0-9a-f]{2}"));
        }
    }
}
