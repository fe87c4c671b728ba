/*
 * Shows the questions of one solved paper one at a time, with four options, a 1-based counter, and
 * buttons to step, jump, reveal the answer, share, save a favorite or report by e-mail. onCreate
 * loads every row for the paper id passed in the intent into a list, reverses it and opens at the
 * clicked index. After that, every handler reads the current entry back from that list through
 * positionClicked. positionClicked (0-based) and actualPositionClicked (1-based, for display) move
 * together, and recordCount, the list size, bounds both. Tapping an option colours all four by the
 * answer's first letter, and prev, next and go reset those colours to white first.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.soldazo.dune.indiagk.R;
import com.soldazo.dune.indiagk.adapter.FavoriteDBAdapter;
import com.soldazo.dune.indiagk.adapter.SolvedPaperDBAdapter;
import com.soldazo.dune.indiagk.dataholder.SolvedPaperQuestionAndAnswerViewHolder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SolvedPaperQuestionViewActivity extends Activity {

    /**
     * 0-based index of the shown entry in the reversed list; every handler fetches the current
     * entry through it.
     */
    private int positionClicked = 0;
    private List<SolvedPaperQuestionAndAnswerViewHolder> SolvedPaperQuestionsAnsAnswerList;
    /**
     * Text form of the 1-based position, joined with recordCount into the counter, e.g. "3/20".
     */
    private String mSetQuestionCount = null;
    private SolvedPaperDBAdapter mDbHelper;
    private Cursor mCursor = null;
    private FavoriteDBAdapter mFavDBAdapter;
    /**
     * Question text from the intent; it is shown only on first display, while later questions come
     * from the list entries.
     */
    private String questionClicked = null;
    /**
     * Paper id handed to the query that selects which rows are loaded.
     */
    private int paperQuestionClicked = 0;
    private String answerClicked = null;
    private String Header = null;
    /**
     * Number of rows loaded, equal to the list size; it is the upper bound for next and for
     * jumping.
     */
    private int recordCount = 0;
    private TextView mQuestionText = null;
    private TextView mOptionText = null;
    private TextView mOptionA = null;
    private TextView mOptionB = null;
    private TextView mOptionC = null;
    private TextView mOptionD = null;

    private TextView mAnswerText = null;
    private TextView mCountText = null;
    private TextView mHeaderText = null;
    private Button mNextButton = null;
    private Button mPrevButton = null;
    private Button mShowAnswerButton = null;
    private Button mHomeButton = null;
    private Button mShareButton = null;
    private Button mFavCheckButton = null;
    private Button mReportQuestion = null;
    private Button mGoButton = null;
    private EditText mJumpTo = null;
    /**
     * Kept equal to positionClicked + 1: onCreate sets it that way, and prev, next and go change
     * both together.
     */
    private int actualPositionClicked = 0;
    /**
     * Scratch counter for setOptions; after a pass it holds the number of option lines seen.
     */
    private int count = 0;
    private AdView mAdView;
    /**
     * Entry currently shown; each handler re-fetches it from the list before use, and onStop
     * clears it.
     */
    private SolvedPaperQuestionAndAnswerViewHolder mQuestion = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.current_affairs_question_view);
        Intent receiveIntent = getIntent();
        if (receiveIntent != null) {
            // Missing int extras default to 0; if there is no intent at all, every field keeps its
            // initial value.
            positionClicked = receiveIntent.getIntExtra("QuestionListClickedPosition", 0);
            questionClicked = receiveIntent.getStringExtra("QuestionClicked");
            paperQuestionClicked = receiveIntent.getIntExtra("MonthsPositionClicked", 0);
            answerClicked = receiveIntent.getStringExtra("AnswerClicked");
            Header = receiveIntent.getStringExtra("ScreenHeader");
        }
        // Converts the 0-based list index to the 1-based number shown in the counter, e.g. index 2
        // shows as 3.
        actualPositionClicked = positionClicked + 1;
        mFavDBAdapter = new FavoriteDBAdapter(this);
        SolvedPaperQuestionsAnsAnswerList = new ArrayList<SolvedPaperQuestionAndAnswerViewHolder>();

        mDbHelper = new SolvedPaperDBAdapter(this);
        // The helper is prepared and opened before the query runs; onStop closes it again.
        mDbHelper.createDatabase();
        mDbHelper.open();
        mCursor = mDbHelper.getQuestionViewTableCursorData(paperQuestionClicked);
        // Each row becomes one entry built from its question, answer and options columns. With no
        // rows, moveToFirst fails, isAfterLast is true, and the loop never runs.
        mCursor.moveToFirst();
        recordCount = mCursor.getCount();
        while (!mCursor.isAfterLast()) {
            SolvedPaperQuestionsAnsAnswerList.add(new
                    SolvedPaperQuestionAndAnswerViewHolder(mCursor.getString(mCursor.getColumnIndex("Questions")), mCursor.getString(mCursor.getColumnIndex("Answers")),
                            mCursor.getString(mCursor.getColumnIndex("Options"))));
            mCursor.moveToNext();
        }
        mCursor.close();
        // Reverses the cursor order, so with rows r1, r2, r3 index 0 is r3; the position from the
        // intent indexes this reversed order.
        Collections.reverse(SolvedPaperQuestionsAnsAnswerList);

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mQuestionText = (TextView) findViewById(R.id.txt1);
        mOptionA = (TextView) findViewById(R.id.txt2_optionA);
        mOptionB = (TextView) findViewById(R.id.txt2_optionB);
        mOptionC = (TextView) findViewById(R.id.txt2_optionC);
        mOptionD = (TextView) findViewById(R.id.txt2_optionD);
        mCountText = (TextView) findViewById(R.id.txt3);
        mAnswerText = (TextView) findViewById(R.id.txt4);
        mNextButton = (Button) findViewById(R.id.btn3);
        mPrevButton = (Button) findViewById(R.id.btn2);
        mShowAnswerButton = (Button) findViewById(R.id.btn1);
        mShareButton = (Button) findViewById(R.id.share);
        mFavCheckButton = (Button) findViewById(R.id.favCheck);
        // The report button is the view with id home, so the click switch handles reporting under
        // that case.
        mReportQuestion = (Button) findViewById(R.id.home);
        mGoButton = (Button) findViewById(R.id.go);
        // The four option texts share the one click listener, which dispatches on the view id.
        mOptionA.setOnClickListener(onButtonClickListener);
        mOptionB.setOnClickListener(onButtonClickListener);
        mOptionC.setOnClickListener(onButtonClickListener);
        mOptionD.setOnClickListener(onButtonClickListener);

        mJumpTo = (EditText) findViewById(R.id.jumpTo);
        mHeaderText = (TextView) findViewById(R.id.catName);
        mNextButton.setOnClickListener(onButtonClickListener);
        mPrevButton.setOnClickListener(onButtonClickListener);
        mShowAnswerButton.setOnClickListener(onButtonClickListener);
        mShareButton.setOnClickListener(onButtonClickListener);
        mFavCheckButton.setOnClickListener(onButtonClickListener);
        mReportQuestion.setOnClickListener(onButtonClickListener);
        mGoButton.setOnClickListener(onButtonClickListener);
        // Needs positionClicked below recordCount; this call is not inside the click handler's try
        // block.
        mQuestion = SolvedPaperQuestionsAnsAnswerList.get(positionClicked);
        setOptions();
        // The first question's text comes from the intent extra rather than from the list entry.
        mQuestionText.setText("Question: " + questionClicked);
        mHeaderText.setText("Solved Papers");
        mSetQuestionCount = Integer.toString(actualPositionClicked);
        // For example, index 2 of 20 rows gives actualPositionClicked 3 and the counter "3/20".
        mCountText.setText(mSetQuestionCount + "/" + recordCount);
        mShowAnswerButton.setEnabled(true);
    }

    // Options are stored one per line; the first four lines fill options A to D
    private void setOptions() {
        // Both "\n" and "\r\n" line endings split correctly. Lines after the fourth are ignored.
        // With fewer than four lines, the remaining option views are left empty.
        String[] option = mQuestion.getOption().split("\r?\n");
        mOptionA.setText("");
        mOptionB.setText("");
        mOptionC.setText("");
        mOptionD.setText("");

        count = 0;
        for (String optionValues : option) {
            if (count == 0) {
                mOptionA.setText(optionValues);
            } else if (count == 1) {
                mOptionB.setText(optionValues);
            } else if (count == 2) {
                mOptionC.setText(optionValues);
            } else if (count == 3) {
                mOptionD.setText(optionValues);
            }
            count++;
        }

    }

    /**
     * Returns true without adding items, so the menu has nothing to show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            // Only the database and references are released. The list itself survives, so the
            // handlers, which all re-read the shown entry from the list, keep working after the
            // activity returns.
            mDbHelper.close();
            mQuestion = null;
            mCursor = null;
            mDbHelper = null;
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    private View.OnClickListener onButtonClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Any exception in a case is caught and printed here, so a failing click simply stops
            // partway and leaves the screen as far as it got.
            try {
                switch (v.getId()) {

                    case R.id.btn1:

                        Log.d("Position Clicked ", "Position Clicked  :" + actualPositionClicked + " " + recordCount);

                        // Shows the answer and disables this button until prev, next or a valid
                        // jump re-enables it.
                        mQuestion = SolvedPaperQuestionsAnsAnswerList.get(positionClicked);
                        mAnswerText.setText("Answer: " + mQuestion.getAnswer());
                        mShowAnswerButton.setEnabled(false);
                        break;

                    case R.id.btn2:
                        resetOptionBackground();
                        // On the first question, prev disables itself and the same question is
                        // redrawn. Otherwise, moving from 3/20 gives index 1 and counter "2/20".
                        if (actualPositionClicked <= 1) {
                            mPrevButton.setEnabled(false);
                        } else {
                            actualPositionClicked--;
                            positionClicked--;
                            mNextButton.setEnabled(true);
                            mPrevButton.setEnabled(true);

                        }

                        mQuestion = SolvedPaperQuestionsAnsAnswerList.get(positionClicked);
                        setOptions();
                        mAnswerText.setText("Answer: ");

                        mQuestionText.setText("Question: " + mQuestion.getQuestion());
                        mSetQuestionCount = Integer.toString(actualPositionClicked);
                        mCountText.setText(mSetQuestionCount + "/" + recordCount);

                        mShowAnswerButton.setEnabled(true);
                        break;

                    case R.id.btn3:
                        resetOptionBackground();
                        // Advances only while a later row exists. With 20 rows, 19/20 becomes
                        // 20/20 at index 19; a further tap disables next and redraws question 20.
                        if ((recordCount > actualPositionClicked)) {
                            actualPositionClicked++;
                            positionClicked++;
                            mNextButton.setEnabled(true);
                            mPrevButton.setEnabled(true);

                        } else {
                            mNextButton.setEnabled(false);
                        }

                        // Runs on both branches, so the answer line is cleared and show-answer
                        // re-enabled even when the position did not move.
                        mQuestion = SolvedPaperQuestionsAnsAnswerList.get(positionClicked);
                        mQuestionText.setText("Question: " + mQuestion.getQuestion());
                        setOptions();
                        mAnswerText.setText("Answer: ");
                        mSetQuestionCount = Integer.toString(actualPositionClicked);
                        mCountText.setText(mSetQuestionCount + "/" + recordCount);

                        mShowAnswerButton.setEnabled(true);
                        break;

                    case R.id.go:
                        resetOptionBackground();
                        String mValue = mJumpTo.getText().toString();

                        // Empty input does nothing at all; the keyboard stays open.
                        if (!mValue.equals("")) {
                            Log.d("TAG", "mValue : " + mValue);

                            // Non-numeric text makes parseInt throw NumberFormatException. The
                            // outer catch then skips clearing the field and hiding the keyboard.
                            int mJumpToValue = Integer.parseInt(mValue);

                            // The entered value is the 1-based question number shown in the counter
                            if (mJumpToValue >= 1 && mJumpToValue <= recordCount) {
                                positionClicked = mJumpToValue - 1;
                                actualPositionClicked = mJumpToValue;
                                mSetQuestionCount = Integer.toString(mJumpToValue);

                                mCountText.setText(mSetQuestionCount + "/" + recordCount);
                                mQuestion = SolvedPaperQuestionsAnsAnswerList.get(positionClicked);
                                mNextButton.setEnabled(true);
                                mPrevButton.setEnabled(true);
                                setOptions();
                                mAnswerText.setText("Answer: ");

                                mQuestionText.setText("Question: " + mQuestion.getQuestion());
                                Log.d("TAG", " btn3" + "positionClicked " + actualPositionClicked + "QuestionsList.get(positionClicked) " + mQuestion.getQuestion() + " " + mQuestion.getAnswer());
                            }
                            // Out-of-range numbers such as 25 with 20 rows move nothing, but still
                            // clear the field, hide the keyboard and re-enable show-answer.
                            mJumpTo.setText("");
                            InputMethodManager mInputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            mInputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            mShowAnswerButton.setEnabled(true);
                        }
                        break;

                    case R.id.share:

                        mQuestion = SolvedPaperQuestionsAnsAnswerList.get(positionClicked);
                        // Shared text holds the question and the raw options string with its line
                        // breaks; it does not include the answer.
                        String questionAndAnswer = "Question: " + mQuestion.getQuestion() + " " + mQuestion.getOption();
                        // The store link is built from the running app's package name.
                        questionAndAnswer += "\nhttps://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName() + "&hl=en";
                        final Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                        intent.putExtra(Intent.EXTRA_SUBJECT, "INDIA GK");
                        intent.putExtra(Intent.EXTRA_TEXT, questionAndAnswer);
                        startActivity(Intent.createChooser(intent, "How do you want to share?"));
                        break;

                    case R.id.favCheck:
                        mQuestion = SolvedPaperQuestionsAnsAnswerList.get(positionClicked);
                        // Stores question, answer and options with the flag true; each tap calls
                        // addRow again for the same entry.
                        mFavDBAdapter.addRow(mQuestion.getQuestion(), mQuestion.getAnswer(), true, mQuestion.getOption());
                        Toast.makeText(SolvedPaperQuestionViewActivity.this, "Favorite Added", Toast.LENGTH_LONG).show();
                        break;

                    case R.id.home:
                        // Report an incorrect question by e-mail
                        Intent i = new Intent(Intent.ACTION_SEND);

                        // The message/rfc822 type narrows the chooser to apps that handle e-mail.
                        i.setType("message/rfc822");

                        i.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});

                        i.putExtra(Intent.EXTRA_SUBJECT, "India GK question and Answer is not correct");

                        mQuestion = SolvedPaperQuestionsAnsAnswerList.get(positionClicked);
                        // The mail body carries the question, the raw options and the stored
                        // answer so the entry can be identified.
                        i.putExtra(Intent.EXTRA_TEXT, "Question: " + mQuestion.getQuestion() + " Options: " + mQuestion.getOption() + " Answer: " + mQuestion.getAnswer());

                        try {

                            // If no app can take the mail, the local catch shows a toast instead
                            // of the exception reaching the outer handler.
                            startActivity(Intent.createChooser(i, "Send mail..."));

                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(SolvedPaperQuestionViewActivity.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                        }
                        break;


                    // Each option view triggers the same colouring; which option was tapped does
                    // not affect the result.
                    case R.id.txt2_optionA:
                        setOptionColorBackground();
                        break;
                    case R.id.txt2_optionB:
                        setOptionColorBackground();
                        break;
                    case R.id.txt2_optionC:
                        setOptionColorBackground();
                        break;
                    case R.id.txt2_optionD:
                        setOptionColorBackground();
                        break;

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Colours by the answer's first character, compared case-sensitively: an answer starting with
     * "B" turns B green and A, C and D red. Any other first character leaves the colours as they
     * are. An empty answer makes charAt throw, which the click handler catches.
     */
    private void setOptionColorBackground() {
        mQuestion = SolvedPaperQuestionsAnsAnswerList.get(positionClicked);
        if(mQuestion.getAnswer().charAt(0)=='A'){
            mOptionA.setBackgroundColor(getResources().getColor(R.color.green));
            mOptionB.setBackgroundColor(getResources().getColor(R.color.red));
            mOptionC.setBackgroundColor(getResources().getColor(R.color.red));
            mOptionD.setBackgroundColor(getResources().getColor(R.color.red));
        }
        else  if(mQuestion.getAnswer().charAt(0)=='B'){
            mOptionA.setBackgroundColor(getResources().getColor(R.color.red));
            mOptionB.setBackgroundColor(getResources().getColor(R.color.green));
            mOptionC.setBackgroundColor(getResources().getColor(R.color.red));
            mOptionD.setBackgroundColor(getResources().getColor(R.color.red));
        }

        else  if(mQuestion.getAnswer().charAt(0)=='C'){
            mOptionA.setBackgroundColor(getResources().getColor(R.color.red));
            mOptionB.setBackgroundColor(getResources().getColor(R.color.red));
            mOptionC.setBackgroundColor(getResources().getColor(R.color.green));
            mOptionD.setBackgroundColor(getResources().getColor(R.color.red));
        }

        else  if(mQuestion.getAnswer().charAt(0)=='D'){
            mOptionA.setBackgroundColor(getResources().getColor(R.color.red));
            mOptionB.setBackgroundColor(getResources().getColor(R.color.red));
            mOptionC.setBackgroundColor(getResources().getColor(R.color.red));
            mOptionD.setBackgroundColor(getResources().getColor(R.color.green));
        }
    }

    /**
     * Restores white backgrounds; prev, next and go call this first so colours from one question
     * never carry over to the next. Show-answer does not call it.
     */
    private void resetOptionBackground() {
        mOptionA.setBackgroundColor(getResources().getColor(R.color.white));
        mOptionB.setBackgroundColor(getResources().getColor(R.color.white));
        mOptionC.setBackgroundColor(getResources().getColor(R.color.white));
        mOptionD.setBackgroundColor(getResources().getColor(R.color.white));
    }

}
