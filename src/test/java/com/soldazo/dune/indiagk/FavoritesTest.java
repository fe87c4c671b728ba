/*
 * Drives the favorites flow through Robolectric: questions are marked as favorites on a category's
 * question screen, and then the favorites list and its question viewer are checked for order,
 * stepping, answers, removal and keeping their place. Both tests begin with addTwoFavorites, so
 * each expects exactly the two questions it stores. openFavorites is also called from
 * OptionQuestionsTest. Pausing and resuming through an ActivityController is how these tests leave
 * a screen and come back to it, so that removals and the viewer's restored position become
 * visible.
 */
package com.soldazo.dune.indiagk;

import static com.soldazo.dune.indiagk.AppDriver.next;
import static com.soldazo.dune.indiagk.AppDriver.open;
import static com.soldazo.dune.indiagk.AppDriver.rows;
import static com.soldazo.dune.indiagk.AppDriver.tap;
import static com.soldazo.dune.indiagk.AppDriver.tapRow;
import static com.soldazo.dune.indiagk.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.soldazo.dune.indiagk.dashboard.FavoriteQuestionViewActivity;
import com.soldazo.dune.indiagk.dashboard.FavoritesListActivity;
import com.soldazo.dune.indiagk.dashboard.HomeActivity;
import com.soldazo.dune.indiagk.dashboard.QuestionListViewActivity;
import com.soldazo.dune.indiagk.dashboard.QuestionViewActivity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    /**
     * Each call builds and sets up a fresh HomeActivity and taps its sixth feature button. It
     * returns a controller rather than the activity so that callers can pause and resume the list
     * themselves.
     */
    static ActivityController<FavoritesListActivity> openFavorites() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(home, R.id.home_btn_feature6);
        return open(FavoritesListActivity.class);
    }

    /** Adds the second and third questions of the first category from the question screen. */
    private static void addTwoFavorites() {
        // Row 1 is the second question of category 0. The toast is checked only after the first
        // add; the second add depends on btn3 having moved on to the third question before
        // favCheck is tapped again.
        QuestionListViewActivity list = GkQuestionsTest.openCategory(0);
        tapRow(list, 1);
        QuestionViewActivity view = next(QuestionViewActivity.class);
        tap(view, R.id.favCheck);
        assertEquals("Favorite Added", ShadowToast.getTextOfLatestToast());
        tap(view, R.id.btn3);
        tap(view, R.id.favCheck);
    }

    @Test
    public void favoriteAddedFromAQuestionIsListedAndCanBeRemoved() {
        addTwoFavorites();

        ActivityController<FavoritesListActivity> favorites = openFavorites();
        // The list keeps the order in which the favorites were added: first the insulin question
        // (second in category 0), then the temperature question (third).
        assertEquals(Arrays.asList("Which organ of the body makes insulin?",
                "What is the normal temperature of the human body?"), rows(favorites.get()));

        tapRow(favorites.get(), 1);
        // The list is paused before the viewer opens, so the resume further down is what brings
        // the removal into the list.
        favorites.pause();
        FavoriteQuestionViewActivity favorite = next(FavoriteQuestionViewActivity.class);
        assertEquals("Question: What is the normal temperature of the human body?", text(favorite, R.id.txt1));
        // In this viewer the counter for the second of two favorites reads "1/1", and after btn2
        // it reads "0/1". It therefore differs from the "2/3" style of the category viewer.
        assertEquals("1/1", text(favorite, R.id.txt3));
        tap(favorite, R.id.btn1);
        assertEquals("Answer: 37 degrees Celsius", text(favorite, R.id.txt4));
        tap(favorite, R.id.btn2);
        assertEquals("Question: Which organ of the body makes insulin?", text(favorite, R.id.txt1));
        assertEquals("0/1", text(favorite, R.id.txt3));

        // favCheck acts on the question now shown, which is insulin, so after the resume only the
        // temperature question is left.
        tap(favorite, R.id.favCheck);
        assertEquals("Favorite Removed", ShadowToast.getTextOfLatestToast());
        favorites.resume();
        assertEquals(Collections.singletonList("What is the normal temperature of the human body?"),
                rows(favorites.get()));
    }

    @Test
    public void favoriteKeepsItsPlaceWhenResumedAndAfterRemovals() {
        addTwoFavorites();
        tapRow(openFavorites().get(), 1);
        ActivityController<FavoriteQuestionViewActivity> screen = open(FavoriteQuestionViewActivity.class);
        FavoriteQuestionViewActivity favorite = screen.get();
        tap(favorite, R.id.btn2);
        // Two pause and resume cycles must keep the viewer on the question reached with btn2, not
        // on the row that was tapped.
        screen.pause().resume().pause().resume();
        assertEquals("Question: Which organ of the body makes insulin?", text(favorite, R.id.txt1));
        assertEquals("0/1", text(favorite, R.id.txt3));

        // btn3 moves to the temperature question and favCheck removes it. After the resume the
        // viewer falls back to insulin and shows "0/0", meaning one favorite is left.
        tap(favorite, R.id.btn3);
        tap(favorite, R.id.favCheck);
        screen.pause().resume();
        assertEquals("Question: Which organ of the body makes insulin?", text(favorite, R.id.txt1));
        assertEquals("0/0", text(favorite, R.id.txt3));
        // Removing the last favorite and resuming leaves nothing to show, so the screen has to be
        // finishing.
        tap(favorite, R.id.favCheck);
        screen.pause().resume();
        assertTrue("no favorite left to show", favorite.isFinishing());
    }
}
