/*
 * Follows the notes path from the home screen through three screens: topics, subtopics, and then a
 * paged note viewer. Saving a page must set a flag in the notes3 table, which saved() reads back
 * directly with SQL. The second test leaves the viewer and returns to it before saving and
 * sharing, to check that both actions still use the page on screen.
 */
package com.soldazo.dune.indiagk;

import static com.soldazo.dune.indiagk.AppDriver.chosen;
import static com.soldazo.dune.indiagk.AppDriver.leaveAndReturn;
import static com.soldazo.dune.indiagk.AppDriver.next;
import static com.soldazo.dune.indiagk.AppDriver.open;
import static com.soldazo.dune.indiagk.AppDriver.rows;
import static com.soldazo.dune.indiagk.AppDriver.tap;
import static com.soldazo.dune.indiagk.AppDriver.tapRow;
import static com.soldazo.dune.indiagk.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import com.soldazo.dune.indiagk.adapter.CurrentAffairsDBAdapter;
import com.soldazo.dune.indiagk.dashboard.HomeActivity;
import com.soldazo.dune.indiagk.dashboard.IndiaGKNotes1Activity;
import com.soldazo.dune.indiagk.dashboard.IndiaGKNotes3Activity;
import com.soldazo.dune.indiagk.dashboard.IndiaGkNotes2Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NotesTest {

    @Test
    public void notesChainPagesAndSavesAPage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(home, R.id.home_btn_feature3);
        IndiaGKNotes1Activity notes1 = next(IndiaGKNotes1Activity.class);
        assertEquals(Arrays.asList("Indian Constitution", "Indian Geography"), rows(notes1));

        tapRow(notes1, 0);
        IndiaGkNotes2Activity notes2 = next(IndiaGkNotes2Activity.class);
        assertEquals("Indian Constitution", text(notes2, R.id.textView1));
        assertEquals(Collections.singletonList("Fundamental Rights"), rows(notes2));

        tapRow(notes2, 0);
        IndiaGKNotes3Activity notes3 = next(IndiaGKNotes3Activity.class);
        // The viewer title is the subtopic name followed by an ellipsis, and the text of btn1
        // serves as the page counter.
        assertEquals("Fundamental Rights...", text(notes3, R.id.catName));
        assertEquals("1/3", text(notes3, R.id.btn1));
        // Idling the main looper runs layout, so the height check shows that the note text view
        // was really measured.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the note is laid out with height", notes3.findViewById(R.id.txt1).getHeight() > 0);
        tap(notes3, R.id.btn3);
        assertEquals("2/3", text(notes3, R.id.btn1));
        assertEquals("Article 14 guarantees equality before the law and the equal protection of the laws.",
                text(notes3, R.id.txt1));
        // favCheck saves the page shown as 2/3. Going back with btn2 afterwards must not change
        // what was saved.
        tap(notes3, R.id.favCheck);
        tap(notes3, R.id.btn2);
        assertEquals("1/3", text(notes3, R.id.btn1));
        assertEquals("Part III of the Constitution, Articles 12 to 35, holds the Fundamental Rights.",
                text(notes3, R.id.txt1));

        // Exactly one id is flagged, and it is 2, matching the page that was shown as 2/3 when
        // favCheck was tapped.
        assertEquals(Collections.singletonList(2), saved());
    }

    @Test
    public void notesPageSavesAndSharesAfterReturning() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(home, R.id.home_btn_feature3);
        tapRow(next(IndiaGKNotes1Activity.class), 0);
        tapRow(next(IndiaGkNotes2Activity.class), 0);
        // open returns a controller for the viewer so that leaveAndReturn can cycle its lifecycle.
        // btn3 first moves the viewer to page 2.
        ActivityController<IndiaGKNotes3Activity> screen = open(IndiaGKNotes3Activity.class);
        tap(screen.get(), R.id.btn3);
        leaveAndReturn(screen);

        // After returning, favCheck must still flag id 2, and share must send the text of that
        // page, which starts with the Article 14 note.
        tap(screen.get(), R.id.favCheck);
        assertEquals(Collections.singletonList(2), saved());
        tap(screen.get(), R.id.share);
        assertTrue(chosen("text/plain").getStringExtra(Intent.EXTRA_TEXT).startsWith("Article 14 guarantees"));
    }

    /** The ids of the saved notes pages. */
    private static List<Integer> saved() {
        // A separate adapter on the application context reads the database the app writes, so the
        // query sees what favCheck stored.
        CurrentAffairsDBAdapter db = new CurrentAffairsDBAdapter(RuntimeEnvironment.getApplication());
        db.open();
        // A row counts as saved only when its Favorite column is 1. The loop collects the Id of
        // each matching row in the order the cursor returns them.
        Cursor saved = db.getReadableDatabase().rawQuery("SELECT Id FROM notes3 WHERE Favorite = 1", null);
        List<Integer> ids = new ArrayList<Integer>();
        while (saved.moveToNext()) {
            ids.add(saved.getInt(0));
        }
        saved.close();
        // The cursor is closed first and the adapter second, and only then is the list returned.
        db.close();
        return ids;
    }
}
