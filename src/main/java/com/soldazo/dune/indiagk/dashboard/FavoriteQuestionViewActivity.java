/*
 * Shows one favorite question at a time from the favorites table, with buttons to step back and
 * forward, reveal the answer, jump to an index, share, report by email and remove the favorite.
 * onCreate only reads the starting index and other extras from the launching intent. onResume
 * opens a FavoriteDBAdapter, copies every row of the favorites cursor into
 * FavoriteQuestionsAnsAnswerList, binds the views and attaches one shared click listener. Every
 * handler reads or moves positionClicked over that list. onPause closes the database and drops the
 * list, so the handlers rely on onResume having run since the last pause.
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
import com.soldazo.dune.indiagk.dataholder.FavoriteQuestionAndAnswerViewHolder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class FavoriteQuestionViewActivity extends Activity {
       private AdView mAdView;
    /**
     * Zero-based index into FavoriteQuestionsAnsAnswerList. It is kept across pause/resume because
     * onResume rebuilds the list but not the index, which it only moves back within the rows.
     */
    private int positionClicked = 0;
    /**
     * Set from the "ListCount" extra in onCreate, then overwritten in onResume with the last index
     * (recordCount - 1), which is the right side of the counter label.
     */
    private int questionCount = 0;

    private String mSetQuestionCount = null;
    private Cursor mCursor = null;
    private String questionClicked = null;
    private int categoryQuestionClicked = 0;
    private String answerClicked = null;
    private String Header = null;
    private FavoriteDBAdapter mDbHelper;
    /**
     * Rows copied from the favorites cursor in onResume and indexed by positionClicked; null from
     * onPause until the next onResume.
     */
    private List<FavoriteQuestionAndAnswerViewHolder> FavoriteQuestionsAnsAnswerList;

    /**
     * Row count of the favorites cursor at the last onResume; the next and jump handlers bound the
     * index by it.
     */
    private int recordCount = 0;

    private TextView mQuestionText = null;
    private TextView mOptionText = null;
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
     * Row currently shown; share, report and remove read it as it stands, while the other handlers
     * first reassign it from the list at positionClicked.
     */
    private FavoriteQuestionAndAnswerViewHolder mQuestion = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.favorite_question_view);

        // Extras not sent by the caller fall back to 0 or null. The text shown comes from the
        // database row at the index, which onResume reads.
        Intent data = getIntent();
        if (data != null) {
            positionClicked = data.getIntExtra("QuestionListClickedPosition", 0);
            questionClicked = data.getStringExtra("QuestionClicked");
            questionCount = data.getIntExtra("ListCount", 0);
            answerClicked = data.getStringExtra("AnswerClicked");
            Header = data.getStringExtra("ScreenHeader");
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // If mDbHelper is null or close throws, the exception is printed and the assignments after
        // it in the block are skipped.
        try {
            mDbHelper.close();
            FavoriteQuestionsAnsAnswerList = null;
            mCursor = null;
            mDbHelper = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        // A fresh list and adapter are built on each resume, so rows deleted before the pause no
        // longer appear.
        FavoriteQuestionsAnsAnswerList = new ArrayList<FavoriteQuestionAndAnswerViewHolder>();
        mDbHelper = new FavoriteDBAdapter(this);
        // createDatabase is called before open, and the cursor is requested only after open.
        mDbHelper.createDatabase();
        mDbHelper.open();

        mCursor = mDbHelper.getFavoriteTableCursorData();
        // On an empty cursor moveToFirst leaves it after the last row, so the loop adds nothing
        // and recordCount is 0.
        mCursor.moveToFirst();
        recordCount = mCursor.getCount();

        while (!mCursor.isAfterLast()) {
            // Column indexes are looked up by name on every row; each holder keeps the row Id,
            // which the remove handler passes to deleteRow.
            FavoriteQuestionsAnsAnswerList.add(new FavoriteQuestionAndAnswerViewHolder(mCursor.getInt(mCursor.getColumnIndex("Id")), mCursor.getString(mCursor.getColumnIndex("Questions")), mCursor.getString(mCursor.getColumnIndex("Answers"))));
            mCursor.moveToNext();
        }

        // The cursor is closed once the rows are copied; the handlers read only the list.
        mCursor.close();

        mAdView = (AdView) findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());
        mQuestionText = (TextView) findViewById(R.id.txt1);
        mOptionText = (TextView) findViewById(R.id.txt2);
        mCountText = (TextView) findViewById(R.id.txt3);
        mAnswerText = (TextView) findViewById(R.id.txt4);
        mNextButton = (Button) findViewById(R.id.btn3);
        mPrevButton = (Button) findViewById(R.id.btn2);
        mShowAnswerButton = (Button) findViewById(R.id.btn1);
        mShareButton = (Button) findViewById(R.id.share);
        mFavCheckButton = (Button) findViewById(R.id.favCheck);
        // The report handler is attached under R.id.home, which is why that case sends the report
        // email.
        mReportQuestion = (Button) findViewById(R.id.home);
        mGoButton = (Button) findViewById(R.id.go);
        mJumpTo = (EditText) findViewById(R.id.jumpTo);
        mHeaderText = (TextView) findViewById(R.id.catName);

        // All seven buttons share one listener, which dispatches on the view id.
        mNextButton.setOnClickListener(onButtonClickListener);
        mPrevButton.setOnClickListener(onButtonClickListener);
        mShowAnswerButton.setOnClickListener(onButtonClickListener);
        mShareButton.setOnClickListener(onButtonClickListener);
        mFavCheckButton.setOnClickListener(onButtonClickListener);
        mReportQuestion.setOnClickListener(onButtonClickListener);
        mGoButton.setOnClickListener(onButtonClickListener);


        // A kept index past the rows read just above, after favorites were removed, moves to the
        // last row; with no rows left there is nothing to show.
        if (positionClicked >= recordCount)
            positionClicked = recordCount - 1;
        if (positionClicked < 0) {
            finish();
            return;
        }
        mQuestion = FavoriteQuestionsAnsAnswerList.get(positionClicked);

        // Favorites have no options text, so that view is hidden.
        mOptionText.setVisibility(View.GONE);
        mQuestionText.setText("Question: " + mQuestion.getQuestion());
        mHeaderText.setText("Favorite Ques");

        // The counter reads as index over last index. With 5 rows and position 2 the label is
        // "2/4".
        questionCount = recordCount - 1;

        mSetQuestionCount = Integer.toString(positionClicked);
        mCountText.setText(mSetQuestionCount + "/" + questionCount);
        mShowAnswerButton.setEnabled(true);

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return true;
    }

    private View.OnClickListener onButtonClickListener = new View.OnClickListener() {
        // Any exception a case throws is caught by the outer catch and printed, and the click then
        // has no further effect.
        public void onClick(View v) {
            try {
                switch (v.getId()) {
                    case R.id.btn1:
                        // Reveals the answer of the row at positionClicked and disables itself
                        // until another row is shown.
                        mQuestion = FavoriteQuestionsAnsAnswerList.get(positionClicked);
                        mAnswerText.setText("Answer: " + mQuestion.getAnswer());
                        Log.d("TAG", " btn3positionClicked " + positionClicked + "QuestionsList.get(positionClicked) " + mQuestion.getQuestion() + " " + mQuestion.getAnswer());
                        mShowAnswerButton.setEnabled(false);
                        break;

                    case R.id.btn2:

                        // At index 0 the previous button is disabled and the index stays 0, though
                        // the row is still redrawn. From index 3 it moves to 2 and re-enables both
                        // navigation buttons.
                        if (positionClicked <= 0) {
                            mPrevButton.setEnabled(false);
                        } else {
                            positionClicked--;
                            mNextButton.setEnabled(true);
                            mPrevButton.setEnabled(true);

                        }

                        mQuestion = FavoriteQuestionsAnsAnswerList.get(positionClicked);
                        // The answer is reset to its bare label so the new row starts hidden, and
                        // show answer is enabled again.
                        mAnswerText.setText("Answer: ");
                        mQuestionText.setText("Question: " + mQuestion.getQuestion());
                        mSetQuestionCount = Integer.toString(positionClicked);
                        mCountText.setText(mSetQuestionCount + "/" + questionCount);
                        Log.d("TAG", " btn3positionClicked " + positionClicked + "QuestionsList.get(positionClicked) " + mQuestion.getQuestion() + " " + mQuestion.getAnswer());
                        mShowAnswerButton.setEnabled(true);

                        break;

                    case R.id.btn3:
                        // At the last index (recordCount - 1) next is disabled and the same row is
                        // redrawn; with 5 rows, index 4 stays 4.
                        if (positionClicked < recordCount - 1) {
                            positionClicked++;
                            mNextButton.setEnabled(true);
                            mPrevButton.setEnabled(true);
                        } else {
                            mNextButton.setEnabled(false);
                        }

                        mQuestion = FavoriteQuestionsAnsAnswerList.get(positionClicked);
                        mQuestionText.setText("Question: " + mQuestion.getQuestion());
                        mAnswerText.setText("Answer: ");
                        mSetQuestionCount = Integer.toString(positionClicked);
                        mCountText.setText(mSetQuestionCount + "/" + questionCount);
                        Log.d("TAG", "btn2 positionClicked " + positionClicked + "QuestionsList.get(positionClicked) " + mQuestion.getQuestion() + " " + mQuestion.getAnswer());
                        mShowAnswerButton.setEnabled(true);
                        break;

                    case R.id.share:
                        try {
                            mQuestion = FavoriteQuestionsAnsAnswerList.get(positionClicked);
                            // The shared text is the question, the answer and a store link for
                            // this package, joined with no separators between them.
                            String mSendNotificationText = "Question: " + mQuestion.getQuestion() + "Answer: " + mQuestion.getAnswer();

                            mSendNotificationText = mSendNotificationText + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName() + "&hl=en";
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.setType("text/plain");
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                            intent.putExtra(Intent.EXTRA_SUBJECT, "INDIA GK");
                            intent.putExtra(Intent.EXTRA_TEXT, mSendNotificationText);
                            startActivity(Intent.createChooser(intent, "How do you want to share?"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    case R.id.favCheck:

                        // Deletes the shown row by its Id in the database only; the list, counter
                        // and shown text keep it until the next onResume rebuilds them.
                        mDbHelper.deleteRow(mQuestion.getId());
                        mQuestion = FavoriteQuestionsAnsAnswerList.get(positionClicked);
                        Toast.makeText(FavoriteQuestionViewActivity.this, "Favorite Removed", Toast.LENGTH_LONG).show();
                        break;

                    case R.id.home:
                        try {
                            // The message/rfc822 type makes the chooser offer email apps; the
                            // toast shows if starting the chooser throws
                            // ActivityNotFoundException.
                            Intent i = new Intent(Intent.ACTION_SEND);
                            i.setType("message/rfc822");
                            i.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                            i.putExtra(Intent.EXTRA_SUBJECT, "India GK question and Answer is not correct");
                            i.putExtra(Intent.EXTRA_TEXT, "Question: " + mQuestion.getQuestion() + " Answer: " + mQuestion.getAnswer());
                            try {
                                startActivity(Intent.createChooser(i, "Send mail..."));
                            } catch (android.content.ActivityNotFoundException ex) {
                                Toast.makeText(FavoriteQuestionViewActivity.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        break;
                    case R.id.go:
                        try {
                            // Input is a zero-based index, the same number the counter shows:
                            // typing 3 with 5 rows shows the fourth row and "3/4". Empty input
                            // does nothing. A value of recordCount or more leaves the row
                            // unchanged, but the field is still cleared and the keyboard hidden.
                            // Non-numeric text makes parseInt throw, which the inner catch prints
                            // before the field is cleared.
                            String mValue = mJumpTo.getText().toString();
                            if (!mValue.equals("")) {
                                Log.d("TAG", "mValue : " + mValue);
                                int value = Integer.parseInt(mValue);
                                if (value < recordCount) {
                                    positionClicked = value;
                                    mSetQuestionCount = Integer.toString(positionClicked);
                                    mCountText.setText(mSetQuestionCount + "/" + questionCount);
                                    mQuestion = FavoriteQuestionsAnsAnswerList.get(positionClicked);
                                    mNextButton.setEnabled(true);
                                    mPrevButton.setEnabled(true);
                                    mAnswerText.setText("Answer: ");
                                    mQuestionText.setText("Question: " + mQuestion.getQuestion());
                                    Log.d("TAG", " btn3positionClicked " + positionClicked + "QuestionsList.get(positionClicked) " + mQuestion.getQuestion() + " " + mQuestion.getAnswer());
                                }


                                mJumpTo.setText("");
                                // Hides the soft keyboard from the focused window once a jump has
                                // been handled.
                                InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

                                inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                                mShowAnswerButton.setEnabled(true);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

}
