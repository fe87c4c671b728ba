/*
 * Shows the questions of one category one at a time and lets the user step through them, reveal
 * answers, jump to a number, save favorites, share, or report a question by email. onCreate reads
 * the category and starting position from the launching Intent and copies every row from the
 * question database into an in-memory list. After that, one click listener handles every button
 * and works only on that list, using a 0-based list index and a 1-based shown count that are kept
 * in step. onStop closes the database helper, which the click handlers never use.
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
import com.soldazo.dune.indiagk.adapter.QuestionListDBAdapter;
import com.soldazo.dune.indiagk.dataholder.QuestionAndAnswerViewHolder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class QuestionViewActivity extends Activity {

	/**
	 * 0-based index into QuestionsAnsAnswerList for the question on screen; it is always one less
	 * than actualPositionClicked.
	 */
	private int positionClicked = 0;
	private String mSetQuestionCount = null;
	private Cursor mCursor = null;
	private List<QuestionAndAnswerViewHolder> QuestionsAnsAnswerList;
	/**
	 * Used only for the first question text shown by onCreate; every later question comes from the
	 * list.
	 */
	private String questionClicked = null;
	private int categoryQuestionClicked = 0;
	private String answerClicked = null;
	private QuestionAndAnswerViewHolder mQuestion;
	private QuestionListDBAdapter mDbHelper;
	private FavoriteDBAdapter mFavDBAdapter;
	private String Header = null;
	/**
	 * Row count of the category cursor, which equals the list size because the loop adds one entry
	 * per row.
	 */
	private int recordCount=0;

	// UI Variable

	private TextView mQuestionText = null;
	private TextView mAnswerText = null;
	private TextView mCountText = null;
	private TextView mHeaderText = null;
	private TextView mOptionText = null;

	private Button mNextButton = null;
	private Button mPrevButton = null;
	private Button mShowAnswerButton = null;
	private Button mHomeButton=null;
	private Button mShareButton=null;
	private Button mFavCheckButton=null;
	private Button mReportQuestion=null;
	private Button mFavButton = null;
	private Button mGoButton=null;
	private EditText mJumpTo=null;
	

	private AdView mAdView;
	/**
	 * 1-based number shown to the user, as in "3/20".
	 */
	private int actualPositionClicked = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.questionview);

		// Missing int extras default to 0, so without extras the screen opens on the first
		// question of category 0.
		Intent i = getIntent();
		if (null != i) {
			positionClicked = i.getIntExtra("QuestionListClickedPosition", 0);
			questionClicked = i.getStringExtra("QuestionClicked");
			categoryQuestionClicked = i.getIntExtra("CategoryListClicked", 0);
			answerClicked = i.getStringExtra("AnswerClicked");
			Header = i.getStringExtra("ScreenHeader");
		}

		// For example, a clicked list position of 2 is shown as question 3.
		actualPositionClicked = positionClicked + 1;

		mFavDBAdapter = new FavoriteDBAdapter(this);
		QuestionsAnsAnswerList = new ArrayList<QuestionAndAnswerViewHolder>();

		// Database Helper Class to get the data from the database
		mDbHelper = new QuestionListDBAdapter(this);
		// The database is created before it is opened so the cursor query has a table to read.
		mDbHelper.createDatabase();
		mDbHelper.open();

		this.mCursor = mDbHelper
				.getQuestionListCursorData(categoryQuestionClicked);
		this.mCursor.moveToFirst();
		recordCount=mCursor.getCount();
		
		// On an empty cursor, moveToFirst leaves it after the last row, so the loop adds nothing
		// and recordCount is 0.
		while (mCursor.isAfterLast() == false) {

			QuestionsAnsAnswerList
					.add(new QuestionAndAnswerViewHolder(
							mCursor.getString(mCursor
									.getColumnIndex("Questions")), mCursor
									.getString(mCursor.getColumnIndex("Answers")),
									mCursor.getInt( mCursor.getColumnIndex("Id"))));
			
			mCursor.moveToNext();
		}

		// The cursor can be closed here because every later click reads from the copied list.
		mCursor.close();

		/* To load the AddLayout */
		mAdView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		
		// To find the views
		
		mQuestionText = (TextView) this.findViewById(R.id.txt1);
		mOptionText = (TextView) this.findViewById(R.id.txt2);
		mCountText = (TextView) this.findViewById(R.id.txt3);
		mAnswerText = (TextView) this.findViewById(R.id.txt4);

		// favCheck is looked up twice, so mFavButton and mFavCheckButton are the same view and
		// receive the same listener twice.
		mFavButton = (Button) this.findViewById(R.id.favCheck);
		mNextButton = (Button) this.findViewById(R.id.btn3);
		mPrevButton=(Button) this.findViewById(R.id.btn2);
		mShowAnswerButton=(Button) this.findViewById(R.id.btn1);
		mShareButton = (Button) this.findViewById(R.id.share);
		mFavCheckButton = (Button) this.findViewById(R.id.favCheck);
		// The view with id home is used as the report button, and its click opens an email about
		// the current question.
		mReportQuestion = (Button) this.findViewById(R.id.home);
		mGoButton=(Button) this.findViewById(R.id.go);
		
		mJumpTo = (EditText)this.findViewById(R.id.jumpTo);
		mHeaderText=(TextView) this.findViewById(R.id.catName);
		
		
		mOptionText.setVisibility(View.GONE);
		mNextButton.setOnClickListener(onButtonClickListener);
		mPrevButton.setOnClickListener(onButtonClickListener);
		mFavButton.setOnClickListener(onButtonClickListener);
		mShowAnswerButton.setOnClickListener(onButtonClickListener);
		mShareButton.setOnClickListener(onButtonClickListener);
		mFavCheckButton.setOnClickListener(onButtonClickListener);
		mReportQuestion.setOnClickListener(onButtonClickListener);
		mGoButton.setOnClickListener(onButtonClickListener);
		
		
		// The extra index must be below recordCount, or get throws.
		mQuestion = QuestionsAnsAnswerList.get(positionClicked);
		// The first question text comes from the QuestionClicked extra, while the answer, share,
		// report and favorite actions read the list entry at positionClicked.
		mQuestionText.setText("Question: " + questionClicked );
		mHeaderText.setText(Header);
		mSetQuestionCount = Integer.toString(actualPositionClicked);
		mCountText.setText(mSetQuestionCount +"/"+ recordCount);
		mShowAnswerButton.setEnabled(true);
		
	}

	/**
	 * Handles every button by view id, and each action re-reads the current item from the list.
	 * The outer catch prints any uncaught error, so a failing click only logs.
	 */
	private View.OnClickListener onButtonClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			try {

				switch (v.getId()) {
				// Shows the answer for the current index, then disables this button until a
				// navigation action re-enables it.
				case R.id.btn1:
					mQuestion = QuestionsAnsAnswerList
							.get(positionClicked);
					mAnswerText.setText("Answer: " + mQuestion.getAnswer());
					Log.d("TAG"," btn3"
							+ "positionClicked " + actualPositionClicked
							+ "QuestionsList.get(positionClicked) "
							+ mQuestion.getQuestion()
							+ " "+mQuestion.getAnswer());
					mShowAnswerButton.setEnabled(false);

					break;
					
				case R.id.btn2:
					
					// At the first question, Prev is disabled and the indexes stay put, but the
					// same question is redrawn and the answer is cleared.
					if ((actualPositionClicked <= 1)) {
						mPrevButton.setEnabled(false);
					} else {
						
						actualPositionClicked--;
						positionClicked--;						
						mNextButton.setEnabled(true);
						mPrevButton.setEnabled(true);
					}

					mQuestion = QuestionsAnsAnswerList
							.get(positionClicked);
					mAnswerText.setText("Answer: ");
					mQuestionText.setText("Question: "
							+ mQuestion.getQuestion());
					mSetQuestionCount = Integer.toString(actualPositionClicked);
					mCountText.setText(mSetQuestionCount +"/"+ recordCount);
					mShowAnswerButton.setEnabled(true);
					break;

				case R.id.btn3:
					// With recordCount 20 and question 19 shown, Next moves to 20 at index 19;
					// pressing it again at 20 only disables Next and redraws question 20.
					if(recordCount > actualPositionClicked)
					{
					
						actualPositionClicked++;
						positionClicked++;
						
						// Moving forward re-enables Prev, and moving back re-enables Next,
						// so each button comes back after the other has moved.
						mNextButton.setEnabled(true);
						mPrevButton.setEnabled(true);
					}
					else
					{
				
						mNextButton.setEnabled(false);
					}

					
					mQuestion = QuestionsAnsAnswerList
							.get( positionClicked);
					mQuestionText.setText("Question: "
							+ mQuestion.getQuestion());
					mAnswerText.setText("Answer: ");
					mSetQuestionCount = Integer.toString( actualPositionClicked);
					mCountText.setText(mSetQuestionCount +"/"+ recordCount);
					mShowAnswerButton.setEnabled(true);
					break;
					
				// Opens a chooser for an email that carries the current question and answer; the
				// message/rfc822 type limits the targets to mail apps.
				case R.id.home:
					try 
					{
					
					Intent email = new Intent(Intent.ACTION_SEND);
					email.setType("message/rfc822");
					email.putExtra(Intent.EXTRA_EMAIL,new String[] { "feedback@quizapp.example" });
					email.putExtra(Intent.EXTRA_SUBJECT,"India GK question and Answer is not correct"); 
					// Reads the shown item from the list again, since onStop drops mQuestion.
					mQuestion = QuestionsAnsAnswerList
							.get(positionClicked);
					email.putExtra(Intent.EXTRA_TEXT,"Question: " + mQuestion.getQuestion() + " " + "Answer: " + mQuestion.getAnswer());
					// If no app can take the intent, a toast is shown instead of letting the
					// exception reach the outer catch.
					try {
					startActivity(Intent.createChooser(email,"Send mail..."));
					} catch (ActivityNotFoundException ex) { Toast.makeText(QuestionViewActivity.this,"There are no email clients installed.", Toast.LENGTH_SHORT).show();}
					} catch (Exception e) {
							
						e.printStackTrace();
					}
					break;
					
				// Each click stores the current question and answer through
				// FavoriteDBAdapter.addRow. The toast appears only if addRow returns without
				// throwing.
				case R.id.favCheck:
					try {

						mQuestion = QuestionsAnsAnswerList
								.get(positionClicked);
						mFavDBAdapter.addRow(
								mQuestion.getQuestion(), mQuestion.getAnswer(), true, " ");
						Toast.makeText(QuestionViewActivity.this, "Favorite Added", Toast.LENGTH_LONG).show();
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
					
				case R.id.share:
					mQuestion = QuestionsAnsAnswerList
							.get(positionClicked);
					// The shared text is the current question and answer followed by a store link.
					String text = "Question: " + mQuestion.getQuestion() + " "
							+ "Answer: " + mQuestion.getAnswer();
					String textData = text +" "
							+ "https://play.google.com/store/apps/details?id=com.example.android.rajasthangk&hl=en";
					Intent sharingIntent = new Intent(
							android.content.Intent.ACTION_SEND);
					sharingIntent.setType("text/plain");
					// FLAG_ACTIVITY_NEW_DOCUMENT lets the share target open as its own task in the
					// recents list.
					sharingIntent
							.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

					sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
							"INDIA GK");
					sharingIntent.putExtra(Intent.EXTRA_TEXT,
							textData);
					startActivity(Intent.createChooser(sharingIntent,
							"How do you want to share?"));
					break;
					
				// Jumps to a 1-based question number typed in mJumpTo; for example, 5 sets
				// positionClicked to 4. An empty field does nothing.
				case R.id.go:
					try
					{
						String mValue=mJumpTo.getText().toString();
						
						if(!mValue.equals(""))
						{
						Log.d("TAG","mValue : " + mValue);	
						// Non-numeric text throws NumberFormatException into the catch below,
						// which skips the clearing and keyboard steps.
						int number=Integer.parseInt(mValue);
						// The entered number is 1-based, like the shown count
						if(number >= 1 && number <= recordCount)
						{
							positionClicked=number - 1;
							actualPositionClicked=number;
							mSetQuestionCount = Integer.toString(number);
							mCountText.setText(mSetQuestionCount +"/"+ recordCount);
							mQuestion = QuestionsAnsAnswerList
									.get( positionClicked);
							mNextButton.setEnabled(true);
							mPrevButton.setEnabled(true);
							mAnswerText.setText("Answer: ");
							mQuestionText.setText("Question: "
									+ mQuestion.getQuestion());
							Log.d("TAG"," btn3" + "positionClicked " + positionClicked
									+ "QuestionsList.get(positionClicked) "
									+ mQuestion.getQuestion() +" "+mQuestion.getAnswer());
						}
						// Clear the field and hide the keyboard
						mJumpTo.setText("");
						// This runs for any non-empty numeric entry, in range or not: the field is
						// cleared, the keyboard is hidden and Show Answer is enabled again, even
						// if the question stayed the same.
						InputMethodManager imm = (InputMethodManager)getSystemService(
							      INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(QuestionViewActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
							mShowAnswerButton.setEnabled(true);
					}
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
					break;
					
				}

			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	};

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
			// Releases the question database and drops the cursor and helper references. The list
			// stays in memory, so navigation still works after the activity comes back from the
			// stopped state.
			mDbHelper.close();
			mQuestion = null;
			mCursor = null;
			mDbHelper = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without inflating anything, so the options menu has no items.
		return true;
	}
}
