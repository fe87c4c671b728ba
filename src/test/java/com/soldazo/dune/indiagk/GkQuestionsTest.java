/*
 * Walks the general-knowledge path from the home screen. Feature button one opens the category
 * list, a category row opens its question list, and a question row opens a viewer that steps with
 * btn2 and btn3, shows the answer with btn1 and jumps to a typed number. openCategory is the
 * shared entry point and is also used by FavoritesTest and ShareReportRateTest. Every expected
 * count and text depends on the question data the app loads, so these assertions change whenever
 * that data changes.
 */
package com.soldazo.dune.indiagk;

import static com.soldazo.dune.indiagk.AppDriver.jump;
import static com.soldazo.dune.indiagk.AppDriver.next;
import static com.soldazo.dune.indiagk.AppDriver.rows;
import static com.soldazo.dune.indiagk.AppDriver.tap;
import static com.soldazo.dune.indiagk.AppDriver.tapRow;
import static com.soldazo.dune.indiagk.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.soldazo.dune.indiagk.dashboard.CategoryListViewActivity;
import com.soldazo.dune.indiagk.dashboard.HomeActivity;
import com.soldazo.dune.indiagk.dashboard.QuestionListViewActivity;
import com.soldazo.dune.indiagk.dashboard.QuestionViewActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GkQuestionsTest {

    /** Opens the questions of the category in the given row of the dashboard's category list. */
    static QuestionListViewActivity openCategory(int row) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(home, R.id.home_btn_feature1);
        CategoryListViewActivity categories = next(CategoryListViewActivity.class);
        tapRow(categories, row);
        return next(QuestionListViewActivity.class);
    }

    @Test
    public void categoriesListEveryCategoryWithItsQuestionCount() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(home, R.id.home_btn_feature1);
        List<String> categories = rows(next(CategoryListViewActivity.class));
        // Each row reads "Name (count)". The 19 rows include empty categories, such as Arts with 0
        // questions at position 3.
        assertEquals(19, categories.size());
        assertEquals("Medical Sciences (3)", categories.get(0));
        assertEquals("Arts (0)", categories.get(3));
        assertEquals("World GK (1)", categories.get(18));
    }

    @Test
    public void categoryQuestionsStepShowAnswersAndJump() {
        QuestionListViewActivity list = openCategory(2);
        assertEquals("Indian History", text(list, R.id.textView1));
        assertEquals(Arrays.asList("Who was the first Prime Minister of India?",
                "In which year was the Battle of Plassey fought?", "Who founded the Maurya Empire?"), rows(list));
        // Idling the main looper lets the list lay out its children. The child count of 3 then
        // shows that every question got a row view, not just an adapter entry.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("row views laid out", 3, list.getListView().getChildCount());

        tapRow(list, 1);
        QuestionViewActivity view = next(QuestionViewActivity.class);
        assertEquals("Indian History", text(view, R.id.catName));
        assertEquals("Question: In which year was the Battle of Plassey fought?", text(view, R.id.txt1));
        // Tapping row 1 shows position "2/3", so this viewer counts questions from one.
        assertEquals("2/3", text(view, R.id.txt3));

        tap(view, R.id.btn1);
        assertEquals("Answer: 1757", text(view, R.id.txt4));
        // btn1 shows the answer once and is then disabled.
        assertFalse(view.findViewById(R.id.btn1).isEnabled());

        tap(view, R.id.btn3);
        assertEquals("Question: Who founded the Maurya Empire?", text(view, R.id.txt1));
        assertEquals("3/3", text(view, R.id.txt3));
        // Moving to another question resets the answer text to the bare "Answer: " label.
        assertEquals("Answer: ", text(view, R.id.txt4));
        // A second tap of next on the last question keeps "3/3" and leaves btn3 disabled.
        tap(view, R.id.btn3);
        assertEquals("3/3", text(view, R.id.txt3));
        assertFalse(view.findViewById(R.id.btn3).isEnabled());

        // Two taps of btn2 go from question 3 back to question 1. A third tap stays on 1 and
        // disables btn2.
        tap(view, R.id.btn2);
        tap(view, R.id.btn2);
        assertEquals("Question: Who was the first Prime Minister of India?", text(view, R.id.txt1));
        assertEquals("1/3", text(view, R.id.txt3));
        tap(view, R.id.btn2);
        assertEquals("1/3", text(view, R.id.txt3));
        assertFalse(view.findViewById(R.id.btn2).isEnabled());

        jump(view, "3");
        assertEquals("Question: Who founded the Maurya Empire?", text(view, R.id.txt1));
        assertEquals("3/3", text(view, R.id.txt3));
        // Empty input, the out-of-range numbers 4 and 0, and non-numeric text must each leave the
        // third question shown. Each input is also the assertion message, so a failure names the
        // input that caused it.
        for (String ignored : new String[] { "", "4", "0", "two" }) {
            jump(view, ignored);
            assertEquals(ignored, "Question: Who founded the Maurya Empire?", text(view, R.id.txt1));
            assertEquals(ignored, "3/3", text(view, R.id.txt3));
        }
    }
}
