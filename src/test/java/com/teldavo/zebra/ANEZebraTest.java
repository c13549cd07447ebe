/*
 * Runs each function of the zebra extension through Start.call against printers made as folders.
 * Each folder under the zebra.printers property is named by a MAC and holds name and status files,
 * and whatever a job sends is read back from its received file. Results are checked both in those
 * bytes and in the status events the context records, in call order, written as level: code.
 */
package com.teldavo.zebra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import air.com.TeldaVo.KStoreplus.AIRAppEntry;
import air.com.TeldaVo.KStoreplus.Start;

import com.adobe.fre.FREContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;

@RunWith(RobolectricTestRunner.class)
public class ANEZebraTest {

    private static final String MAC = "AC:3F:A4:00:00:01";
    /**
     * The exact commands expected between the head text and the image header in a signed print.
     */
    private static final String JOURNAL = "! U1 JOURNAL\r\n! U1 SETFF 50 2\r\n";

    @Rule
    public TemporaryFolder printers = new TemporaryFolder();

    private Activity activity;
    private FREContext context;

    @Before
    public void setUp() {
        // Set before the activity and context exist, so every call in the test sees only this
        // test's temporary folder.
        System.setProperty("zebra.printers", printers.getRoot().getPath());
        activity = Robolectric.buildActivity(AIRAppEntry.class).setup().get();
        context = new ANEZebra().createContext("");
    }

    @After
    public void tearDown() {
        // Dispose first, then clear the property, so nothing left running reads a missing setting.
        context.dispose();
        System.clearProperty("zebra.printers");
    }

    private File printer(String mac, String name, String status) throws IOException {
        // newFolder fails if the folder already exists, so each MAC can be made only once per
        // test.
        File folder = printers.newFolder(mac);
        Files.write(new File(folder, "name").toPath(), name.getBytes());
        Files.write(new File(folder, "status").toPath(), status.getBytes());
        return folder;
    }

    private static String received(File printer) throws IOException {
        return new String(Files.readAllBytes(new File(printer, "received").toPath()), StandardCharsets.ISO_8859_1);
    }

    private List<String> events() {
        List<String> events = new ArrayList<String>();
        for (String[] event : context.getStatusEvents()) {
            // Level first, then code, e.g. "Print: Print_done".
            events.add(event[1] + ": " + event[0]);
        }
        return events;
    }

    /** A 2 x 1 image, black then white. */
    private static byte[] png() throws IOException {
        BufferedImage image = new BufferedImage(2, 1, BufferedImage.TYPE_INT_RGB);
        // A new TYPE_INT_RGB image starts black, so only pixel (1, 0) has to be set white.
        image.setRGB(1, 0, 0xFFFFFF);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    @Test
    public void initMeLogsReadiness() throws Exception {
        Start.call(context, "initMe");
        assertEquals("ANE Zebra is ready!", ShadowLog.getLogsForTag("ANEZebra").get(0).msg);
    }

    @Test
    public void printDataSendsEveryLineEndedByNewline() throws Exception {
        File printer = printer(MAC, "QLn320", "");
        // Mixed line ends: "A\r\nB\nC" must arrive as "A\nB\nC\n", so CRLF and LF both end a line
        // and the last line gets one too.
        Start.call(context, "PrintData", MAC, "A\r\nB\nC");
        assertEquals("A\nB\nC\n", received(printer));
        assertEquals(Arrays.asList("Print: Print_done"), events());
    }

    @Test
    public void printerStatusReportsTheFirstFaultInOrder() throws Exception {
        // Each state gets its own printer. The expected codes show that paused wins over headopen
        // and headopen over paperout, whatever order the words appear in, and that an empty file
        // means ready.
        String[] statuses = {"", "headopen paused", "paperout headopen", "paperout"};
        for (int i = 0; i < statuses.length; i++) {
            // MACs run 00:00:00:00:00:00 to 00:00:00:00:00:03 with names P0 to P3, one call each.
            printer("00:00:00:00:00:0" + i, "P" + i, statuses[i]);
            Start.call(context, "PrinterStatus", "00:00:00:00:00:0" + i);
        }
        assertEquals(Arrays.asList("Status: ready", "Status: paused", "Status: headopen", "Status: paperout"),
                events());
    }

    @Test
    public void printSignedSendsTextCommandsImageAndTextInOrder() throws Exception {
        File printer = printer(MAC, "QLn320", "");
        Start.call(context, "PrintSigned", MAC, "Head\n", png(), "Tail\n", 10, 20);
        // The 10 and 20 passed in come back as the first two numbers of the IMAGE header, followed
        // by the image's 2 x 1 size and one data byte.
        assertEquals("Head\n" + JOURNAL + "! U1 TURN 0\r\nIMAGE 10 20 2 1\r\n\u0080Tail\n", received(printer));

        // A bad image still gives exactly one event per call: done for the first job, then an
        // error for this one.
        Start.call(context, "PrintSigned", MAC, "", "not an image".getBytes(), "", 0, 0);
        assertEquals("Print: Print_done", events().get(0));
        // Only the prefix is fixed; the error message follows it.
        assertTrue(events().get(1).startsWith("Print: Print_error: "));
    }

    @Test
    public void saveImageStoresTheBytesOrElseTheFileAtThePath() throws Exception {
        File printer = printer(MAC, "QLn320", "");
        File image = printers.newFile("logo.png");
        Files.write(image.toPath(), png());
        // Bytes are given here, so the missing path is not read, and the 9, 9 passed do not change
        // the stored 2 x 1 size.
        Start.call(context, "SaveImage", MAC, "/nowhere.png", 9, 9, png());
        // With an empty array, the file at the path is used instead, and its stored header reads 4
        // 1.
        Start.call(context, "SaveImage", MAC, image.getPath(), 1, 4, new byte[0]);
        // Both stores use the name E:LOGO.PCX, and each header ends in CRLF before its data byte.
        assertEquals("STORE E:LOGO.PCX 2 1\r\n\u0080STORE E:LOGO.PCX 4 1\r\n\u00c0", received(printer));
        assertEquals(Arrays.asList("ZebraManager: saved", "ZebraManager: saved"), events());
    }

    @Test
    public void deleteImageSendsTheDeleteCommand() throws Exception {
        File printer = printer(MAC, "QLn320", "");
        Start.call(context, "DeleteImage", MAC, "E:LOGO.PCX");
        // The delete command is sent with no line ending.
        assertEquals("! U1 do \"file.delete\" \"E:LOGO.PCX\"", received(printer));
        assertEquals(Arrays.asList("ZebraManager: deleted"), events());
    }

    @Test
    public void aPrinterOutOfRangeGivesEachCallsError() throws Exception {
        // No folder exists for MAC in this test, so every call fails to reach the printer.
        Start.call(context, "PrintData", MAC, "A");
        Start.call(context, "PrinterStatus", MAC);
        Start.call(context, "PrintSigned", MAC, "A", png(), "B", 0, 0);
        Start.call(context, "SaveImage", MAC, "", 1, 1, png());
        Start.call(context, "DeleteImage", MAC, "E:LOGO.PCX");
        List<String> events = events();
        assertTrue(events.get(0).startsWith("Print: Print_error: "));
        assertTrue(events.get(1).startsWith("Status: StatusError: "));
        assertTrue(events.get(2).startsWith("Print: Print_error: "));
        // SaveImage and DeleteImage report failure with fixed codes, while the first three add a
        // message after their prefix.
        assertEquals(Arrays.asList("ZebraManager: nsaved", "ZebraManager: ndeleted"), events.subList(3, 5));
    }

    @Test
    public void aJobThatFailsOnTheLinkLetsThePrinterGo() throws Exception {
        File printer = printer(MAC, "QLn320", "");
        File received = new File(printer, "received");
        File status = new File(printer, "status");
        // received and status become folders, so writing a job and reading the status both fail;
        // the && chain stops at the first setup step that fails.
        assertTrue(received.mkdir() && status.delete() && status.mkdir());
        Start.call(context, "PrintData", MAC, "A");
        Start.call(context, "DeleteImage", MAC, "E:LOGO.PCX");
        Start.call(context, "PrinterStatus", MAC);
        Start.call(context, "PrintSigned", MAC, "", "not an image".getBytes(), "", 0, 0);
        Start.call(context, "SaveImage", MAC, "", 1, 1, "not an image".getBytes());
        // delete works only on an empty folder, and afterwards received can be written as a file
        // again.
        assertTrue(received.delete());
        Start.call(context, "PrintData", MAC, "A");
        // The five failed calls gave events 0 to 4; event 5 being done shows none of the failures
        // kept the printer from the next job.
        assertEquals("Print: Print_done", events().get(5));
    }

    @Test
    public void discoveryHandsOnThePickedPrinter() throws Exception {
        printer(MAC, "Front desk", "");
        printer("AC:3F:A4:00:00:02", "Back office", "");
        Start.call(context, "Discovery");
        // Index 1 taps the second row.
        List<String> items = Start.pick(activity, shadowOf(activity).getNextStartedActivityForResult(), 1);
        // The test expects rows in the order the printers were made, each row as name, newline,
        // MAC.
        assertEquals(Arrays.asList("Front desk\n" + MAC, "Back office\nAC:3F:A4:00:00:02"), items);
        // The choice comes back as two events, MAC before name, each with its field as the level.
        assertEquals(Arrays.asList("selectedmac: AC:3F:A4:00:00:02", "selectedname: Back office"), events());
    }

    @Test
    public void discoverySendsNothingAfterBackOrDispose() throws Exception {
        printer(MAC, "Front desk", "");
        Start.call(context, "Discovery");
        // -1 presses back, so the picker ends without a choice and nothing is sent.
        Start.pick(activity, shadowOf(activity).getNextStartedActivityForResult(), -1);
        context.dispose();
        // After dispose, even a tap on row 0 must send nothing.
        Start.call(context, "Discovery");
        Start.pick(activity, shadowOf(activity).getNextStartedActivityForResult(), 0);
        assertEquals(0, events().size());
    }

    @Test
    public void getMacAddressSendsAndShowsWlan0sAddress() throws Exception {
        Start.call(context, "getMacAddress");
        String mac = context.getStatusEvents().get(0)[0];
        if (NetworkInterface.getByName("wlan0") == null) {
            // With no wlan0, this fixed value is expected as the code.
            assertEquals("02:00:00:00:00:00", mac);
        } else {
            // Uppercase pairs, or an empty string; the value itself is the failure message.
            assertTrue(mac, mac.matches("(([0-9A-F]{2}:){5}[0-9A-F]{2})?"));
        }
        assertEquals("Status", context.getStatusEvents().get(0)[1]);
        // The same text must also be shown as a toast.
        assertEquals(mac, ShadowToast.getTextOfLatestToast());
    }
}
