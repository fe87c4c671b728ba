/*
 * Tests the update screen's two actions, a cloud sync and a full database download, against local
 * HTTP servers. startServer runs stubs/server.py with python3 on a free port and points the app at
 * it through two system properties. answerOnce instead serves a single hand-made reply, used to
 * send a wrong count or a body that is cut short. Each test taps a button, waits for the progress
 * dialog to close or a notification to appear, and then checks the notification text and, through
 * stored(), which question ids and months are in the database. stopServer runs after every test
 * and clears both properties.
 */
package com.soldazo.dune.indiagk;

import static com.soldazo.dune.indiagk.AppDriver.next;
import static com.soldazo.dune.indiagk.AppDriver.rows;
import static com.soldazo.dune.indiagk.AppDriver.tap;
import static com.soldazo.dune.indiagk.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.database.Cursor;

import com.soldazo.dune.indiagk.adapter.CurrentAffairsDBAdapter;
import com.soldazo.dune.indiagk.dashboard.CurrentAffairsMonthListActivity;
import com.soldazo.dune.indiagk.dashboard.HomeActivity;
import com.soldazo.dune.indiagk.dashboard.UpdateAppActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The two updates of UpdateAppActivity, against the server of stubs/ on a free loopback port. */
@RunWith(RobolectricTestRunner.class)
public class ServerUpdateTest {

    /**
     * Sync notifications add "..." to this text, while download notifications show it unchanged.
     */
    private static final String NEW_QUESTIONS = "3 New Current Affairs Questions Added\n"
            + "On which date is National Safety Day observed in India?";

    private Process server;

    private void startServer() throws Exception {
        int port;
        // Binding port 0 lets the system choose an unused port. The socket is closed again so the
        // script can bind that port itself.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        // Standard error is discarded, so only standard output is piped, and its first line is
        // read next.
        server = new ProcessBuilder("python3", "stubs/server.py", Integer.toString(port))
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        // readLine blocks until the script prints its first line, so the test does not go on
        // before the server is listening. The exact text also confirms the port it was given.
        String started = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        assertEquals("listening on 127.0.0.1:" + port, started);
        System.setProperty("indiagk.sync.url", "http://127.0.0.1:" + port + "/CurrentAffairsMCQ");
        System.setProperty("indiagk.download.url", "http://127.0.0.1:" + port + "/currentaffairsdbUpdated?raw=1");
    }

    /**
     * Answers the next request on a free loopback port with the body, announcing length bytes of it,
     * and hangs up; returns the port.
     */
    private static int answerOnce(byte[] body, int length) throws Exception {
        // Backlog 1, bound to loopback only. The listener is created before the thread starts, so
        // the port is already known when this method returns.
        ServerSocket listener = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        new Thread(() -> {
            // Both sockets are closed after one reply, so only one request is ever answered.
            try (ServerSocket once = listener; Socket client = once.accept()) {
                BufferedReader request = new BufferedReader(new InputStreamReader(client.getInputStream()));
                int sent = 0;
                // Header lines are read up to the blank line, and Content-Length is kept so the
                // request body can be skipped. "content-length:" is 15 characters long, which is
                // why substring(15) leaves the number.
                for (String header = request.readLine(); !header.isEmpty(); header = request.readLine()) {
                    if (header.toLowerCase().startsWith("content-length:")) {
                        sent = Integer.parseInt(header.substring(15).trim());
                    }
                }
                request.skip(sent);
                OutputStream reply = client.getOutputStream();
                // The announced length may differ from the bytes actually written. When it is
                // larger, the client sees the body end early.
                reply.write(("HTTP/1.1 200 OK\r\nContent-Length: " + length + "\r\n\r\n").getBytes("US-ASCII"));
                reply.write(body);
                reply.flush();
            } catch (Exception e) {
                // Failures in the thread are only printed; the test sees them only through the
                // app's reaction.
                e.printStackTrace();
            }
        }).start();
        return listener.getLocalPort();
    }

    @After
    public void stopServer() throws Exception {
        // server is null when a test never called startServer. destroy is followed by waitFor, so
        // the script has exited before the next test runs.
        if (server != null) {
            server.destroy();
            server.waitFor();
        }
        System.clearProperty("indiagk.sync.url");
        System.clearProperty("indiagk.download.url");
    }

    private static UpdateAppActivity openUpdate() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(home, R.id.home_btn_update);
        return next(UpdateAppActivity.class);
    }

    private static String notification() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // Returns the text of the first posted notification, or null if nothing was posted.
        return posted.isEmpty() ? null : posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    private static boolean dialogShowing() {
        // Before any dialog has been shown the latest dialog is null, so it is checked first.
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }

    /** The stored question ids, and the stored months. */
    private static String stored() {
        CurrentAffairsDBAdapter db = new CurrentAffairsDBAdapter(RuntimeEnvironment.getApplication());
        db.createDatabase();
        db.open();
        List<Integer> ids = new ArrayList<Integer>();
        Cursor cursor = db.getCurrentAffairsTableIdData();
        while (cursor.moveToNext()) {
            ids.add(cursor.getInt(0));
        }
        cursor.close();
        List<String> months = new ArrayList<String>();
        cursor = db.getCurrentAffairsMonthsTableCursorData();
        while (cursor.moveToNext()) {
            months.add(cursor.getString(0));
        }
        cursor.close();
        db.close();
        // Returns, for example, "[1, 2] [January 2026]", so ids and months are compared in one
        // assertion.
        return ids + " " + months;
    }

    @Test
    public void cloudSyncStoresWhatIsNewOnceAndNotifies() throws Exception {
        startServer();
        UpdateAppActivity update = openUpdate();
        tap(update, R.id.update_btn_sync);
        assertTrue(dialogShowing());
        // The sync runs off the test thread, so waitFor polls until a notification is posted and
        // the dialog has closed.
        waitFor("the sync", () -> notification() != null && !dialogShowing());
        assertEquals(NEW_QUESTIONS + "...", notification());
        // The untouched store holds ids 1 to 6 and two months. This sync adds ids 7 to 9 and March
        // 2026.
        assertEquals("[1, 2, 3, 4, 5, 6, 7, 8, 9] [January 2026, February 2026, March 2026]", stored());
        // A newly opened month list must also show the added month.
        tap(Robolectric.buildActivity(HomeActivity.class).setup().get(), R.id.home_btn_feature2);
        assertEquals(Arrays.asList("January 2026", "February 2026", "March 2026"),
                rows(next(CurrentAffairsMonthListActivity.class)));

        // A second sync finds nothing new, so the notification reports that the app is up to date
        // and the store is unchanged.
        tap(update, R.id.update_btn_sync);
        waitFor("the second sync", () -> "Application Info is up to date".equals(notification()));
        assertEquals("[1, 2, 3, 4, 5, 6, 7, 8, 9] [January 2026, February 2026, March 2026]", stored());
    }

    @Test
    public void databaseDownloadAddsTheNewerQuestionsAndNotifies() throws Exception {
        startServer();
        tap(openUpdate(), R.id.update_btn_download);
        waitFor("the download", () -> notification() != null && !dialogShowing());
        assertEquals(NEW_QUESTIONS, notification());
        // The download adds ids 7 to 9 but no month.
        assertEquals("[1, 2, 3, 4, 5, 6, 7, 8, 9] [January 2026, February 2026]", stored());
    }

    @Test
    public void cloudSyncWithTheServerStoppedStoresNothing() throws Exception {
        startServer();
        // stopServer both ends the script and clears the two properties, so the sync runs without
        // the stub and without its URLs.
        stopServer();
        tap(openUpdate(), R.id.update_btn_sync);
        assertTrue(dialogShowing());
        waitFor("the sync to fail", () -> !dialogShowing());
        assertEquals(null, notification());
        // Once the dialog closes there is no notification, and the store still has its initial six
        // ids and two months.
        assertEquals("[1, 2, 3, 4, 5, 6] [January 2026, February 2026]", stored());
    }

    @Test
    public void cloudSyncWithMoreQuestionsCountedThanSentClosesItsDialog() throws Exception {
        // The reply claims count 2 but holds a single question. The test requires only that the
        // dialog closes.
        String answer = "{\"status\":200,\"count\":2,\"monthStatus\":201,\"data\":[{\"Id\":7,"
                + "\"Question\":\"Q\",\"Answer\":\"A. a\",\"Options\":\"A. a\\nB. b\\nC. c\\nD. d\",\"Month\":2}]}";
        byte[] body = answer.getBytes("UTF-8");
        System.setProperty("indiagk.sync.url", "http://127.0.0.1:" + answerOnce(body, body.length) + "/CurrentAffairsMCQ");
        tap(openUpdate(), R.id.update_btn_sync);
        assertTrue(dialogShowing());
        waitFor("the sync to end", () -> !dialogShowing());
    }

    @Test
    public void databaseDownloadCutShortStoresNothing() throws Exception {
        startServer();
        byte[] database;
        // The full database is fetched from the stub first and then served again while announcing
        // 4096 more bytes than are sent, so the download is cut short.
        try (InputStream download = new URL(System.getProperty("indiagk.download.url")).openStream()) {
            database = download.readAllBytes();
        }
        System.setProperty("indiagk.download.url",
                "http://127.0.0.1:" + answerOnce(database, database.length + 4096) + "/currentaffairsdbUpdated");
        tap(openUpdate(), R.id.update_btn_download);
        waitFor("the download to fail", () -> !dialogShowing());
        assertEquals(null, notification());
        // A download that fails leaves no notification and keeps the initial store.
        assertEquals("[1, 2, 3, 4, 5, 6] [January 2026, February 2026]", stored());
    }
}
