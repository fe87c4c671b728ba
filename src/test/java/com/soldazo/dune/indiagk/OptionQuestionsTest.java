/*
 * Covers the two question types that offer options A to D: current-affairs questions grouped by
 * month, and solved-paper questions grouped by paper. Each path starts from a fresh home screen,
 * checks the list of months or papers, opens a question from a row, and then checks option
 * colouring, stepping, jumping, favorites and the report sent by mail. colours turns the four
 * option backgrounds into one word each, so the whole answer state is compared as a single string.
 * Favorites are read back through FavoritesTest.openFavorites.
 */
package com.soldazo.dune.indiagk;

import static com.soldazo.dune.indiagk.AppDriver.chosen;
import static com.soldazo.dune.indiagk.AppDriver.jump;
import static com.soldazo.dune.indiagk.AppDriver.leaveAndReturn;
import static com.soldazo.dune.indiagk.AppDriver.next;
import static com.soldazo.dune.indiagk.AppDriver.open;
import static com.soldazo.dune.indiagk.AppDriver.rows;
import static com.soldazo.dune.indiagk.AppDriver.tap;
import static com.soldazo.dune.indiagk.AppDriver.tapRow;
import static com.soldazo.dune.indiagk.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import com.soldazo.dune.indiagk.dashboard.CurrentAffairsMonthListActivity;
import com.soldazo.dune.indiagk.dashboard.CurrentAffairsQuestionListActivity;
import com.soldazo.dune.indiagk.dashboard.CurrentAffairsQuestionViewActivity;
import com.soldazo.dune.indiagk.dashboard.HomeActivity;
import com.soldazo.dune.indiagk.dashboard.SolvedPaperListActivity;
import com.soldazo.dune.indiagk.dashboard.SolvedPaperQuestionListActivity;
import com.soldazo.dune.indiagk.dashboard.SolvedPaperQuestionViewActivity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The current-affairs and solved-paper questions, which offer options A to D. */
@RunWith(RobolectricTestRunner.class)
public class OptionQuestionsTest {

    /**
     * The order A, B, C, D fixes the order of the words that colours produces.
     */
    private static final int[] OPTIONS = { R.id.txt2_optionA, R.id.txt2_optionB, R.id.txt2_optionC,
            R.id.txt2_optionD };

    /**
     * month is the zero-based row in the month list. The assertion on the two month names runs on
     * every call, so a change to the month data fails every test that goes through here.
     */
    static CurrentAffairsQuestionListActivity openMonth(int month) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(home, R.id.home_btn_feature2);
        CurrentAffairsMonthListActivity months = next(CurrentAffairsMonthListActivity.class);
        assertEquals(Arrays.asList("January 2026", "February 2026"), rows(months));
        tapRow(months, month);
        return next(CurrentAffairsQuestionListActivity.class);
    }

    /**
     * Chains openMonth with a tap on the given row, so the caller lands directly on that
     * question's viewer.
     */
    static CurrentAffairsQuestionViewActivity openMonthQuestion(int month, int row) {
        tapRow(openMonth(month), row);
        return next(CurrentAffairsQuestionViewActivity.class);
    }

    /** The options' background colours, as R.color names. */
    private static String colours(Activity view) {
        StringBuilder colours = new StringBuilder();
        for (int option : OPTIONS) {
            // The cast requires each option's background to be a ColorDrawable; any other drawable
            // type throws ClassCastException.
            int colour = ((ColorDrawable) view.findViewById(option).getBackground()).getColor();
            // Each colour is compared with green, then red, then white, resolved through the
            // activity, and any other colour becomes "?". For example, after a tap on A when D is
            // the answer, the result is "red red red green".
            colours.append(colour == view.getColor(R.color.green) ? "green "
                    : colour == view.getColor(R.color.red) ? "red " : colour == view.getColor(R.color.white) ? "white " : "? ");
        }
        // trim removes the space left after the last word.
        return colours.toString().trim();
    }

    @Test
    public void monthQuestionShowsTheTappedRowAndColoursItsOptions() {
        CurrentAffairsQuestionListActivity questions = openMonth(1);
        assertEquals(Arrays.asList("On which date is International Mother Language Day observed?",
                "On which date is World Wetlands Day observed?",
                "On which date is National Science Day celebrated in India?"), rows(questions));
        tapRow(questions, 1);
        CurrentAffairsQuestionViewActivity view = next(CurrentAffairsQuestionViewActivity.class);
        assertEquals("Current Affairs", text(view, R.id.catName));
        assertEquals("Question: On which date is World Wetlands Day observed?", text(view, R.id.txt1));
        assertEquals("2/3", text(view, R.id.txt3));
        assertEquals("D. 2 February", text(view, R.id.txt2_optionD));

        tap(view, R.id.txt2_optionA);
        // A tap on any option colours the correct option green and all the others red, including
        // the one tapped. Here A was tapped, and the green D shows it is the answer.
        assertEquals("red red red green", colours(view));
        tap(view, R.id.btn3);
        // Moving to the next question resets every option to white.
        assertEquals("white white white white", colours(view));
        assertEquals("Question: On which date is National Science Day celebrated in India?", text(view, R.id.txt1));
        assertEquals("3/3", text(view, R.id.txt3));
        tap(view, R.id.txt2_optionD);
        // D was tapped, but the green third option marks C as the answer, which btn1 then
        // confirms.
        assertEquals("red red green red", colours(view));
        tap(view, R.id.btn1);
        // The answer is shown as the option letter followed by its text.
        assertEquals("Answer: C. 28 February", text(view, R.id.txt4));
    }

    @Test
    public void monthQuestionJumpsToTheNumberShown() {
        CurrentAffairsQuestionViewActivity view = openMonthQuestion(1, 2);
        // Row 2 is the last question, so next stays where it is and becomes disabled.
        tap(view, R.id.btn3);
        assertFalse(view.findViewById(R.id.btn3).isEnabled());
        jump(view, "1");
        assertEquals("Question: On which date is International Mother Language Day observed?", text(view, R.id.txt1));
        assertEquals("1/3", text(view, R.id.txt3));
        // A jump away from the last question must enable next again.
        assertTrue("Next after a jump away from the last", view.findViewById(R.id.btn3).isEnabled());
        assertEquals("B. 21 February", text(view, R.id.txt2_optionB));
        // 0 and 4 lie outside 1 to 3, so each must leave the viewer on "1/3".
        for (String ignored : new String[] { "0", "4" }) {
            jump(view, ignored);
            assertEquals(ignored, "1/3", text(view, R.id.txt3));
        }
        jump(view, "3");
        assertEquals("Question: On which date is National Science Day celebrated in India?", text(view, R.id.txt1));
        assertEquals("3/3", text(view, R.id.txt3));
    }

    @Test
    public void favoriteAddedFromAMonthQuestionIsListed() {
        // Opens the first question of the first month.
        CurrentAffairsQuestionViewActivity view = openMonthQuestion(0, 0);
        tap(view, R.id.favCheck);
        assertEquals("Favorite Added", ShadowToast.getTextOfLatestToast());
        // openFavorites builds its own home screen, so the favorite added here is read back
        // through a new list.
        assertEquals(Collections.singletonList("On which date is Army Day celebrated in India?"),
                rows(FavoritesTest.openFavorites().get()));
    }

    /**
     * paper is the zero-based row in the paper list. As in openMonth, the list of paper names is
     * asserted on every call.
     */
    static SolvedPaperQuestionListActivity openPaper(int paper) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(home, R.id.home_btn_feature5);
        SolvedPaperListActivity papers = next(SolvedPaperListActivity.class);
        assertEquals(Arrays.asList("General Studies Practice Paper 1", "General Studies Practice Paper 2"), rows(papers));
        tapRow(papers, paper);
        return next(SolvedPaperQuestionListActivity.class);
    }

    @Test
    public void paperQuestionShowsTheTappedRowAndColoursItsOptions() {
        SolvedPaperQuestionListActivity questions = openPaper(1);
        assertEquals(Arrays.asList("Which is the smallest state of India by area?",
                "Which gas do plants take in for photosynthesis?", "How many states does India have?"), rows(questions));
        tapRow(questions, 2);
        SolvedPaperQuestionViewActivity view = next(SolvedPaperQuestionViewActivity.class);
        assertEquals("Solved Papers", text(view, R.id.catName));
        assertEquals("Question: How many states does India have?", text(view, R.id.txt1));
        assertEquals("3/3", text(view, R.id.txt3));

        tap(view, R.id.txt2_optionB);
        // B was tapped, and the green third option shows that C is the answer to question 3.
        assertEquals("red red green red", colours(view));
        tap(view, R.id.btn2);
        // btn2 goes back to question 2, and its options start out white again.
        assertEquals("white white white white", colours(view));
        assertEquals("Question: Which gas do plants take in for photosynthesis?", text(view, R.id.txt1));
        assertEquals("2/3", text(view, R.id.txt3));
        tap(view, R.id.txt2_optionC);
        assertEquals("red red red green", colours(view));
    }

    @Test
    public void paperOptionsAndReportActOnTheShownQuestionAfterReturning() {
        // First round: after leaving and returning, a tap on A must still be judged against
        // question 3, whose green option is C.
        tapRow(openPaper(1), 2);
        ActivityController<SolvedPaperQuestionViewActivity> paper = open(SolvedPaperQuestionViewActivity.class);
        leaveAndReturn(paper);
        tap(paper.get(), R.id.txt2_optionA);
        assertEquals("red red green red", colours(paper.get()));

        // Second round: question 1 is opened and the home button is tapped. It must offer a mail
        // chooser (message/rfc822) whose text names the question shown and lists its options.
        tapRow(openPaper(1), 0);
        paper = open(SolvedPaperQuestionViewActivity.class);
        leaveAndReturn(paper);
        tap(paper.get(), R.id.home);
        assertTrue(chosen("message/rfc822").getStringExtra(Intent.EXTRA_TEXT)
                .startsWith("Question: Which is the smallest state of India by area? Options: A. Goa"));
    }
}
