/*
 * Runs as a JUnit test so Robolectric supplies an Android environment, and takes all its input
 * from system properties. run proceeds step by step and stops early when extension or function is
 * unset. call and pick are shared with the other tests, so they invoke a function and answer a
 * picker the same way as here. Output is plain lines on standard output, each beginning with what
 * it reports.
 */
package air.com.TeldaVo.KStoreplus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.adobe.fre.FREByteArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The start: does the AIR runtime's part under Robolectric, as the README shows. It starts an
 * activity (-Dactivity, AIRAppEntry by default), loads the extension class -Dextension, makes its
 * context and calls -Dfunction with -Dargs, then prints what the call did. Arguments are split at
 * "|": a whole number is an int, "bytes:PATH" a ByteArray of that file ("bytes:" an empty one),
 * "app:PATH" the path of a copy of that file in the app's files folder, anything else text.
 * A picker that the call starts for a result is opened, its list printed and the item -Dtap
 * tapped (else it is left with back), and its result handed back to the activity.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() throws Exception {
        // A named class that is not an Activity fails in asSubclass before anything starts.
        Class<? extends Activity> activityClass = Class.forName(
                System.getProperty("activity", AIRAppEntry.class.getName())).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(activityClass).setup().get();
        System.out.println("started " + activity.getClass().getName() + describeContent(activity));
        // Set after the first line, so later Log output from the extension is printed alongside.
        ShadowLog.stream = System.out;
        String extension = System.getProperty("extension");
        if (extension == null) {
            return;
        }
        FREExtension ane = (FREExtension) Class.forName(extension).getDeclaredConstructor().newInstance();
        ane.initialize();
        FREContext context = ane.createContext("");
        // Lists the function names the context offers, in map order.
        System.out.println("context " + context.getClass().getName() + " " + context.getFunctions().keySet());
        String function = System.getProperty("function");
        if (function == null) {
            // With no function given, the extension is still disposed, so its dispose runs even on
            // a dry run.
            ane.dispose();
            System.out.println("extension disposed");
            return;
        }
        List<Object> args = new ArrayList<Object>();
        String argsText = System.getProperty("args", "");
        // Limit -1 keeps trailing empty fields, so "a||" gives three arguments; an empty property
        // gives none rather than one empty string.
        for (String arg : argsText.isEmpty() ? new String[0] : argsText.split("\\|", -1)) {
            // A number outside int range matches the pattern but makes Integer.valueOf throw,
            // which ends the run.
            if (arg.matches("-?\\d+")) {
                args.add(Integer.valueOf(arg));
            } else if (arg.startsWith("bytes:")) {
                // Six is the length of "bytes:", so "bytes:" alone gives an empty array.
                args.add(arg.length() == 6 ? new byte[0] : Files.readAllBytes(new File(arg.substring(6)).toPath()));
            } else if (arg.startsWith("app:")) {
                File source = new File(arg.substring(4));
                // The copy keeps the file's name and replaces any earlier copy; e.g.
                // "app:/tmp/doc.pdf" passes the path of doc.pdf in the files folder.
                File copy = new File(activity.getFilesDir(), source.getName());
                Files.copy(source.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
                args.add(copy.getAbsolutePath());
            } else {
                args.add(arg);
            }
        }
        FREObject result = call(context, function, args.toArray());
        System.out.println("returned " + (result == null ? null : result.getAsString()));
        // Only the first start the call recorded is looked at.
        ShadowActivity.IntentForResult forResult = shadowOf(activity).getNextStartedActivityForResult();
        // A negative request code marks a plain startActivity, which is only described.
        if (forResult != null && forResult.requestCode >= 0) {
            String tap = System.getProperty("tap");
            // Without tap set, -1 makes pick press back.
            for (String item : pick(activity, forResult, tap == null ? -1 : Integer.parseInt(tap))) {
                System.out.println("picker item: " + item.replace('\n', ' '));
            }
        } else if (forResult != null) {
            System.out.println("started activity " + describe(forResult.intent));
        }
        // Only the latest toast is printed.
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        for (String[] event : context.getStatusEvents()) {
            System.out.println("status event: level=" + event[1] + " code=" + event[0]);
        }
        // The context is disposed first, then the extension that made it.
        context.dispose();
        ane.dispose();
    }

    /**
     * Calls a function as ActionScript would (String, Integer and byte[] become FREObjects), waits
     * for the worker threads that it started to end, then runs what they posted to the main looper.
     */
    public static FREObject call(FREContext context, String function, Object... values) throws Exception {
        FREObject[] args = new FREObject[values.length];
        for (int i = 0; i < values.length; i++) {
            // Any value that is not an Integer or byte[] is cast to String, so other types throw
            // ClassCastException, while null becomes a null string.
            if (values[i] instanceof Integer) {
                args[i] = FREObject.newObject((Integer) values[i]);
            } else if (values[i] instanceof byte[]) {
                args[i] = FREByteArray.newByteArray((byte[]) values[i]);
            } else {
                args[i] = FREObject.newObject((String) values[i]);
            }
        }
        // Threads alive before the call; any new ones found afterwards are taken to be the call's
        // workers.
        Set<Thread> before = new HashSet<Thread>(Thread.getAllStackTraces().keySet());
        // An unknown name gets null from the map and throws NullPointerException here.
        FREObject result = context.getFunctions().get(function).call(context, args);
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread)) {
                // Waits at most ten seconds per thread; one still running after that is left
                // behind and the call goes on.
                thread.join(10000);
            }
        }
        // Runs the main looper after the joins, so whatever the workers posted is already queued
        // and takes effect before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    /**
     * Opens the activity that was started for a result as Android would, taps the item at index
     * tap (or presses back when tap is -1) and hands its result back; gives the list's items.
     */
    public static List<String> pick(Activity caller, ShadowActivity.IntentForResult forResult, int tap)
            throws Exception {
        // Built with the caller's intent, so the picker sees the same extras.
        Activity picker = Robolectric.buildActivity(
                Class.forName(forResult.intent.getComponent().getClassName()).asSubclass(Activity.class),
                forResult.intent).setup().get();
        // The picker must have a ListView with android.R.id.list, as a ListActivity does.
        ListView list = picker.findViewById(android.R.id.list);
        List<String> items = new ArrayList<String>();
        // Rows are read before the tap, while the picker is still showing.
        for (int i = 0; i < list.getCount(); i++) {
            items.add(String.valueOf(list.getItemAtPosition(i)));
        }
        if (tap >= 0) {
            // getView builds a row view for the click; a tap index past the last row throws.
            list.performItemClick(list.getAdapter().getView(tap, null, list), tap, tap);
        } else {
            // After back, the result code stays RESULT_CANCELED with no data unless the picker set
            // one.
            picker.onBackPressed();
        }
        // Lets work posted during the click or back run before the result is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadow = shadowOf(picker);
        // Passing the recorded intent lets Robolectric match the result to its request code and
        // deliver it to the caller's onActivityResult.
        shadowOf(caller).receiveResult(forResult.intent, shadow.getResultCode(), shadow.getResultIntent());
        return items;
    }

    private static String describe(Intent intent) {
        StringBuilder text = new StringBuilder(intent.toString());
        if (intent.getData() != null) {
            text.append("\n  data = ").append(intent.getData());
        }
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                // Nested intents, such as a chooser's EXTRA_INTENT, are described recursively with
                // their lines indented two more spaces, and string arrays such as EXTRA_EMAIL are
                // joined with ", ".
                text.append("\n  ").append(key).append(" = ")
                        .append(value instanceof Intent ? describe((Intent) value).replace("\n", "\n  ")
                                : value instanceof String[] ? String.join(", ", (String[]) value) : value);
            }
        }
        return text.toString();
    }

    private static String describeContent(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null || content.getChildCount() == 0) {
            return "";
        }
        View view = content.getChildAt(0);
        // 0 means the view did not come from a layout resource, so nothing is added; otherwise the
        // result reads like ", showing layout activity_main".
        int layout = view.getSourceLayoutResId();
        return layout == 0 ? "" : ", showing layout " + activity.getResources().getResourceEntryName(layout);
    }
}
