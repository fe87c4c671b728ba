/*
 * Robolectric tests of the dashboard, the app's first screen. They start the manifest's launcher
 * and check the labels it shows, tap each dashboard button and check which screen it starts, and
 * check the about text. AppDriver's tap and next pair each tap with the activity it started.
 */
package com.soldazo.dune.indiagk;

import static com.soldazo.dune.indiagk.AppDriver.next;
import static com.soldazo.dune.indiagk.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soldazo.dune.indiagk.dashboard.AboutActivity;
import com.soldazo.dune.indiagk.dashboard.CategoryListViewActivity;
import com.soldazo.dune.indiagk.dashboard.CurrentAffairsMonthListActivity;
import com.soldazo.dune.indiagk.dashboard.FavoritesListActivity;
import com.soldazo.dune.indiagk.dashboard.HomeActivity;
import com.soldazo.dune.indiagk.dashboard.IndiaGKNotes1Activity;
import com.soldazo.dune.indiagk.dashboard.SolvedPaperListActivity;
import com.soldazo.dune.indiagk.dashboard.UpdateAppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs on Robolectric, so activities, views and resources work without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /** Starts the manifest's launcher activity, as Android does, and prints what it shows. */
    @Test
    public void launcherOpensTheDashboard() throws Exception {
        // Asks the package manager for the launcher intent, so the test follows the manifest
        // rather than naming the activity.
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Builds whatever class the launcher intent names and runs it through setup, as Android
        // would start it.
        Activity home = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();

        StringBuilder shown = new StringBuilder();
        texts(home.getWindow().getDecorView(), shown);
        // Prints every shown label, which helps see which one is missing when the check below
        // fails.
        System.out.println("First screen, " + home.getClass().getSimpleName() + ":" + shown);
        assertEquals(HomeActivity.class, home.getClass());
        // Each label must appear as a whole bracketed text, so "About" matches only a view whose
        // text is exactly About.
        for (String feature : new String[] { "GK Categories", "Current Affairs", "India GK Notes",
                "Solved Papers", "Favorites", "Update", "About" }) {
            assertTrue(feature, shown.toString().contains("[" + feature + "]"));
        }
    }

    /**
     * Walks the view tree depth first and records only shown TextViews, buttons included. Hidden
     * views, and anything under a TextView, are skipped.
     */
    private static void texts(View view, StringBuilder shown) {
        if (view instanceof TextView && view.isShown()) {
            shown.append(" [").append(((TextView) view).getText()).append(']');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }

    @Test
    public void dashboardButtonsOpenTheirScreens() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Pairs each button id with the screen it must start; both feature4 and the about button
        // are expected to open AboutActivity.
        Object[][] buttons = {
                { R.id.home_btn_feature1, CategoryListViewActivity.class },
                { R.id.home_btn_feature2, CurrentAffairsMonthListActivity.class },
                { R.id.home_btn_feature3, IndiaGKNotes1Activity.class },
                { R.id.home_btn_feature4, AboutActivity.class },
                { R.id.home_btn_feature5, SolvedPaperListActivity.class },
                { R.id.home_btn_feature6, FavoritesListActivity.class },
                { R.id.home_btn_update, UpdateAppActivity.class },
                { R.id.home_btn_about, AboutActivity.class } };
        // Each tap is checked at once, because next takes the oldest started intent; checking in
        // the same order keeps every tap matched to its own intent.
        for (Object[] button : buttons) {
            tap(home, (Integer) button[0]);
            // next fails unless the started intent names this class, and it also runs that screen
            // through setup.
            next((Class<? extends Activity>) button[1]);
        }
    }

    @Test
    public void aboutShowsWhatTheAppDoes() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tap(home, R.id.home_btn_about);
        AboutActivity about = next(AboutActivity.class);
        StringBuilder shown = new StringBuilder();
        texts(about.getWindow().getDecorView(), shown);
        // The about page must show the about_text string resource in full, so changing that string
        // keeps the test passing.
        assertTrue(shown.toString(), shown.toString().contains(about.getString(R.string.about_text)));
    }
}
