package com.soldazo.dune.indiagk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Drives the app as its user does: opens the screens that taps start, taps views and rows. */
final class AppDriver {

    private AppDriver() {
    }

    static Intent nextIntent() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        return intent;
    }

    /** Opens the screen that the last tap started, which must be the given one. */
    static <T extends Activity> ActivityController<T> open(Class<T> screen) {
        Intent intent = nextIntent();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** The intent that a chooser started by the last tap offers, checked for its type. */
    static Intent chosen(String type) {
        Intent chooser = nextIntent();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent offered = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, offered.getAction());
        assertEquals(type, offered.getType());
        return offered;
    }

    /** Leaves the screen and comes back to it, as the user does through another app. */
    static void leaveAndReturn(ActivityController<?> screen) {
        screen.pause().stop().restart().start().resume();
    }

    static <T extends Activity> T next(Class<T> screen) {
        return open(screen).get();
    }

    static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static List<String> rows(ListActivity screen) {
        ListView list = screen.getListView();
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
        }
        return rows;
    }

    /** Types the number into the jump field, which has the focus, and taps Go. */
    static void jump(Activity screen, String number) {
        EditText jumpTo = screen.findViewById(R.id.jumpTo);
        shadowOf(screen).setCurrentFocus(jumpTo);
        jumpTo.setText(number);
        tap(screen, R.id.go);
    }

    static void tapRow(ListActivity screen, int position) {
        ListView list = screen.getListView();
        list.performItemClick(null, position, list.getItemIdAtPosition(position));
    }

    /** Runs the main looper until done holds; fails after 20 seconds. */
    static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
