/*
 * Checks the outward actions of the question screens. Share and report hand the question shown to
 * a plain-text chooser and a mail chooser, even after the screen has been left and resumed. Rate,
 * on the question list, opens a store link, using the market link when some activity resolves it
 * and the web page otherwise. handles registers a resolving activity for an intent so that the
 * package manager reports that the intent can be opened.
 */
package com.soldazo.dune.indiagk;

import static com.soldazo.dune.indiagk.AppDriver.chosen;
import static com.soldazo.dune.indiagk.AppDriver.leaveAndReturn;
import static com.soldazo.dune.indiagk.AppDriver.nextIntent;
import static com.soldazo.dune.indiagk.AppDriver.open;
import static com.soldazo.dune.indiagk.AppDriver.tap;
import static com.soldazo.dune.indiagk.AppDriver.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.soldazo.dune.indiagk.dashboard.QuestionListViewActivity;
import com.soldazo.dune.indiagk.dashboard.QuestionViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareReportRateTest {

    @Test
    public void shareAndReportOfferTheQuestionAlsoAfterReturning() {
        // Opens the first question of category 9.
        QuestionListViewActivity list = GkQuestionsTest.openCategory(9);
        tapRow(list, 0);
        ActivityController<QuestionViewActivity> screen = open(QuestionViewActivity.class);
        QuestionViewActivity view = screen.get();

        tap(view, R.id.share);
        assertTrue(chosen("text/plain").getStringExtra(Intent.EXTRA_TEXT)
                .startsWith("Question: Which is the longest river of India? Answer: Ganga "));
        // The screen is left and resumed between share and report, so the report shows that the
        // question survives the lifecycle.
        leaveAndReturn(screen);
        tap(view, R.id.home);
        // The report text is exactly the question and its answer, while the shared text only has
        // to start with them followed by a space.
        assertEquals("Question: Which is the longest river of India? Answer: Ganga",
                chosen("message/rfc822").getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensTheStoreAppOrElseTheStoreWebPage() {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app));
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + app + "&hl=en"));
        // With activity checking on, starting an intent that nothing resolves fails, so rate can
        // only open the links registered through handles.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // At first only the web link resolves, so rate must fall back to it.
        handles(web);
        QuestionListViewActivity list = GkQuestionsTest.openCategory(0);

        tap(list, R.id.favorite);
        assertEquals(web.getData(), nextIntent().getData());

        // Once the market link also resolves, rate must prefer it and show the rating toast.
        handles(market);
        tap(list, R.id.favorite);
        assertEquals(market.getData(), nextIntent().getData());
        assertEquals("Please Rate India GK Application 5 star", ShadowToast.getTextOfLatestToast());
    }

    private static void handles(Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "store.handler";
        info.activityInfo.name = "store.handler.View";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }
}
