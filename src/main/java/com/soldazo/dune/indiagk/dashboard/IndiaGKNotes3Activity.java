/*
 * Shows the rows of one notes entry one at a time, with Next and Previous paging. onCreate reads
 * the extras, opens CurrentAffairsDBAdapter and copies every row returned by
 * getNotes3TableCursorData into IndiaGKNotes3List. It then closes the cursor and shows the first
 * entry with an "n/total" counter. A single click listener pages through that list, shares or
 * reports the shown text through ACTION_SEND, and passes positionClicked to updateRow for the
 * favourite button. onStop closes and drops the database helper, and onResume opens a new one when
 * it finds the helper gone.
 */
package com.soldazo.dune.indiagk.dashboard;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.soldazo.dune.indiagk.R;
import com.soldazo.dune.indiagk.adapter.CurrentAffairsDBAdapter;
import com.soldazo.dune.indiagk.dataholder.IndiaGKNotes3ListHolder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class IndiaGKNotes3Activity extends Activity{

    /**
     * Filled once in onCreate and never changed afterwards. Paging reads it by mGetPage. Each
     * holder is built from the info column and the date column of one row.
     */
    private List<IndiaGKNotes3ListHolder> IndiaGKNotes3List;

    /**
     * Starts as the MonthsPositionClicked extra and moves up or down by one with every page step.
     * The favourite button passes its current value to updateRow, so after two Next steps from id
     * 40 it sends 42.
     */
    private int positionClicked = 0;
    private int questionCount = 0;
    private String mSetQuestionCount = null;
    private Cursor mCursor = null;
    private String questionClicked = null;
    private int categoryQuestionClicked = 0;
    private String answerClicked = null;
    private String Header = null;
    /**
     * Number of rows the query returned. It is both the total shown after the slash and the upper
     * bound that stops Next.
     */
    private int recordCount = 0;

    /* Get All Resources Here*/
    private TextView mQuestionText = null;
    private Button mCountText = null;
    private TextView mHeaderText = null;
    private TextView mSubHeaderText = null;
    private Button mNextButton = null;
    private Button mPrevButton = null;
    private Button mHomeButton = null;
    private Button mShareButton = null;
    private Button mFavCheckButton = null;
    private Button mReportQuestion = null;
    /**
     * Always equal to mGetPage + 1: the 1-based label for the 0-based list index. Both change in
     * the same branches.
     */
    private int mPageDisplay = 1;
    private int mGetPage = 0;
    private IndiaGKNotes3ListHolder mQuestion = null;

    /**
     * Set to null in onStop. onResume treats null as the signal to build and open a fresh helper.
     */
    private CurrentAffairsDBAdapter mDbHelper;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.note_info_view);

        /*comments: getting intent from previous activity*/
        final Intent intent = getIntent();
        if(intent != null)
        {
            positionClicked = intent.getIntExtra("MonthsPositionClicked", 0);
            questionCount = intent.getIntExtra("ListCount", 0);
            questionClicked = intent.getStringExtra("QuestionClicked");
            categoryQuestionClicked = intent.getIntExtra("CategoryListClicked", 0);
            answerClicked = intent.getStringExtra("AnswerClicked");
            Header = intent.getStringExtra("ScreenHeader");
        }

        IndiaGKNotes3List = new ArrayList<IndiaGKNotes3ListHolder>();
        mDbHelper = new CurrentAffairsDBAdapter(this);
        mDbHelper.createDatabase();
        mDbHelper.open();

        // The query is keyed by the id that the previous list sent as MonthsPositionClicked.
        mCursor = mDbHelper.getNotes3TableCursorData(positionClicked);
        mCursor.moveToFirst();
        recordCount = mCursor.getCount();

        // Copies each row into a holder, looking up both columns by name on every row. This lets
        // the cursor be closed right after and the rest of the screen work only from the list.
        while (mCursor.isAfterLast() == false) {

            IndiaGKNotes3List.add(new IndiaGKNotes3ListHolder(
                    mCursor.getString(mCursor.getColumnIndex("currentaffairsindiainfo")),
                    mCursor.getString(mCursor.getColumnIndex("currentaffairsindiadate"))));

            mCursor.moveToNext();
        }

        // From here on nothing reads mCursor; IndiaGKNotes3List is the only data source for
        // paging, sharing and reporting.
        mCursor.close();

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mQuestionText = (TextView) findViewById(R.id.txt1);
        mCountText = (Button) findViewById(R.id.btn1);
        mNextButton = (Button) findViewById(R.id.btn3);
        mPrevButton = (Button) findViewById(R.id.btn2);
        mShareButton = (Button) findViewById(R.id.share);
        mFavCheckButton = (Button) findViewById(R.id.favCheck);
        // The view with id home is bound here as the report button. The listener's R.id.home case
        // sends it to the report-by-email branch.
        mReportQuestion = (Button) findViewById(R.id.home);
        mHeaderText = (TextView) findViewById(R.id.catName);
        mSubHeaderText = (TextView) findViewById(R.id.txt3);

        /*comments: Register Listeners*/
        mNextButton.setOnClickListener(onButtonClickListener);
        mPrevButton.setOnClickListener(onButtonClickListener);
        mShareButton.setOnClickListener(onButtonClickListener);
        mFavCheckButton.setOnClickListener(onButtonClickListener);
        mReportQuestion.setOnClickListener(onButtonClickListener);

        /*comments: Set Questions List*/
        mQuestion = IndiaGKNotes3List.get(mGetPage);

        //comments:set the question
        mQuestionText.setText(mQuestion.getQuestion());

        //comments:set the header
        mHeaderText.setText(questionClicked + "...");

        //comments:set the sub header
        mSubHeaderText.setText(mQuestion.getAnswer()+ " ...");

        //set the question count
        questionCount = questionCount - 1;

        mSetQuestionCount = Integer.toString(mPageDisplay);
        // With 12 rows the first screen shows "1/12".
        mCountText.setText(mSetQuestionCount + "/" + recordCount);
    }

    /*comments: OnClick button Listeners */
    private View.OnClickListener onButtonClickListener = new View.OnClickListener() {

        public void onClick(View v) {
            try {
                // Any exception raised in a case is caught by the outer catch and only printed, so
                // a failed click leaves the screen running.
                switch (v.getId()) {

                    //comments: Next Button
                    case R.id.btn3:

                        // Advances only while a later row exists. With recordCount 5 and mGetPage
                        // 3, 5 > 4 holds, so the index becomes 4 and the counter shows "5/5". On
                        // the next click 5 > 5 fails.
                        if (recordCount > (mGetPage + 1)) {
                            positionClicked = positionClicked + 1;
                            mGetPage = mGetPage + 1;
                            mPageDisplay = mPageDisplay + 1;
                            mNextButton.setEnabled(true);
                            mPrevButton.setEnabled(true);
                        } else {mNextButton.setEnabled(false);}

                        mQuestion = IndiaGKNotes3List.get(mGetPage);
                        mQuestionText.setText(mQuestion.getQuestion());
                        mSetQuestionCount = Integer.toString(mPageDisplay);
                        mCountText.setText(mSetQuestionCount + "/" + recordCount);
                        Log.d("TAG", "btn2 positionClicked " + positionClicked + "" +
                                "QuestionsList.get(positionClicked) ");
                        break;

                    //comments: Previous Button
                    case R.id.btn2:

                        // At index 0 only Prev is disabled and nothing moves. Otherwise index,
                        // label and positionClicked all step back by one, and both buttons are
                        // re-enabled.
                        if (mGetPage < 1) {
                            mPrevButton.setEnabled(false);
                        } else{
                            positionClicked = positionClicked - 1;
                            mGetPage = mGetPage  - 1;
                            mPageDisplay = mPageDisplay - 1;

                            mNextButton.setEnabled(true);
                            mPrevButton.setEnabled(true);
                        }

                        // Runs whether or not the index moved, redrawing the current entry and the
                        // counter.
                        mQuestion = IndiaGKNotes3List.get(mGetPage);
                        mQuestionText.setText(mQuestion.getQuestion());
                        mSetQuestionCount = Integer.toString(mPageDisplay);
                        mCountText.setText(mSetQuestionCount + "/" + recordCount);
                        Log.d("TAG", " btn3positionClicked " + positionClicked + "" +
                                "QuestionsList.get(positionClicked) ");
                        break;

                    //comments: Share Button
                    case R.id.share:
                        try {
                            Intent sendIntent = new Intent(Intent.ACTION_SEND);
                            sendIntent.setType("text/plain");
                            // Clears the chosen share activity from this task when the task is
                            // reset from the launcher.
                            sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "India GK Android App\n\n");
                            // The shared text is the entry on screen, a newline, and the store
                            // listing URL built from this app's package name.
                            sendIntent.putExtra(Intent.EXTRA_TEXT, mQuestion.getQuestion() + "\n"+
                                    "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName() + "&hl=en");
                            startActivity(Intent.createChooser(sendIntent, "How do you want to share?"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    //comments: Save to favorite button
                    case R.id.favCheck:
                        // The row marked is picked by positionClicked, meaning the starting id
                        // plus the net number of page steps.
                        mDbHelper.updateRow(positionClicked);
                        break;

                    //comments: Report Wrong Information button
                    case R.id.home:
                        try {
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            // The message/rfc822 type asks the chooser for email-capable apps. The
                            // subject and body carry the entry currently shown.
                            intent.setType("message/rfc822");
                            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                            intent.putExtra(Intent.EXTRA_SUBJECT, "Worng Info - India GK Information");
                            intent.putExtra(Intent.EXTRA_TEXT, "India GK Information: \n\n"+mQuestion.getQuestion());
                            try {
                                //start the email activity
                                startActivity(Intent.createChooser(intent, "Send mail..."));

                            } catch (ActivityNotFoundException ex) {
                                // Shown when no activity can take the chooser intent, in place of
                                // letting the exception reach the outer catch.
                                Toast.makeText(IndiaGKNotes3Activity.this,
                                        "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    break;

                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding items, so the menu is empty.
        return true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {

            // Closes the database that onCreate or onResume opened. The try keeps a close failure
            // from escaping onStop.
            mDbHelper.close();
            // Clearing mDbHelper is what makes onResume rebuild the helper. mQuestion is reloaded
            // there from the list, which onStop leaves intact.
            mQuestion = null;
            mCursor = null;
            mDbHelper = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() { super.onPause(); }

    @Override
    protected void onDestroy() { super.onDestroy(); }

    @Override
    protected void onResume() {
        super.onResume();
        // onStop released the database and the shown row: take them again on return.
        if (mDbHelper == null) {
            // Only open is called here, not createDatabase as in onCreate. On the first resume
            // after onCreate the helper is still set, so this block is skipped.
            mDbHelper = new CurrentAffairsDBAdapter(this);
            mDbHelper.open();
            // mGetPage survives onStop, so the entry restored is the one that was on screen.
            mQuestion = IndiaGKNotes3List.get(mGetPage);
        }
    }
}
