/*
 * Shows one current-affairs multiple-choice question at a time from a month's set, which onCreate
 * loads once into an in-memory list. The user can step through the set with Previous and Next or
 * jump to a typed number. Two counters, positionClicked (0-based list index) and
 * actualPositionClicked (1-based shown number), move together on every navigation path and drive
 * the "n/total" label. A single click listener dispatches by view id to navigation, answer reveal,
 * favoriting, reporting by e-mail, sharing and option colouring, and each branch re-reads the
 * current question from the list before using it.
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
import com.soldazo.dune.indiagk.adapter.CurrentAffairsDBAdapter;
import com.soldazo.dune.indiagk.adapter.FavoriteDBAdapter;
import com.soldazo.dune.indiagk.dataholder.CurrentAffairsQuestionAndAnswerViewHolder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CurrentAffairsQuestionViewActivity extends Activity {
	
	private CurrentAffairsDBAdapter mDbHelper;
	
	/**
	 * Zero-based index into the reversed question list; every path that changes it keeps it
	 * exactly one less than actualPositionClicked.
	 */
	private int positionClicked = 0;
	private String mSetQuestionCount = null;

	private Cursor mCursor = null;
	private String questionClicked = null;
	private int monthsQuestionClicked = 0;
	private String answerClicked = null;
	private String Header = null;
	/**
	 * Row count of the month's cursor, equal to the list size; it is the upper bound for
	 * navigation and the total in the count label.
	 */
	private int recordCount = 0;
	
	private FavoriteDBAdapter mFavDBAdapter;
	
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
	 * Filled in onCreate and only read afterwards; its order is the cursor order reversed.
	 */
	private List<CurrentAffairsQuestionAndAnswerViewHolder> CurrentAffairsQuestionsAnsAnswerList;

	private int actualPositionClicked = 0;
	/**
	 * Loop counter used by setOptions to choose which option view a line goes to.
	 */
	private int count = 0;
	private CurrentAffairsQuestionAndAnswerViewHolder mQuestion = null;
	
	private AdView mAdView;
	
    /**
     * The extras give the starting index, the month used for the query and the question text shown
     * first; when the intent has no extras, the index and month fall back to 0.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_current_affairs_question_view);
        
        Intent intent = getIntent();
		if( intent != null)
		{
			positionClicked = intent.getIntExtra("QuestionListClickedPosition", 0);
			questionClicked = intent.getStringExtra("QuestionClicked");
			monthsQuestionClicked = intent.getIntExtra("MonthsPositionClicked", 0);
			answerClicked = intent.getStringExtra("AnswerClicked");
			Header = intent.getStringExtra("ScreenHeader");
		}
		
        actualPositionClicked = positionClicked + 1;
        
        mFavDBAdapter = new FavoriteDBAdapter(CurrentAffairsQuestionViewActivity.this);
        
        CurrentAffairsQuestionsAnsAnswerList = new ArrayList<CurrentAffairsQuestionAndAnswerViewHolder>();
        
        mDbHelper = new CurrentAffairsDBAdapter(CurrentAffairsQuestionViewActivity.this);
        // The database has to be created and opened before the cursor query below.
        mDbHelper.createDatabase();
        mDbHelper.open();
        
        // On an empty cursor moveToFirst leaves it after the last row, so the loop adds nothing
        // and recordCount is 0.
        mCursor = mDbHelper.getCurrentAffairsTableCursorData(monthsQuestionClicked);
        mCursor.moveToFirst();
        recordCount = mCursor.getCount();
        while (!mCursor.isAfterLast()) {
        	CurrentAffairsQuestionsAnsAnswerList.add(new CurrentAffairsQuestionAndAnswerViewHolder(mCursor.getString(mCursor.getColumnIndex("Questions")), 
					mCursor.getString(mCursor.getColumnIndex("Answers")), mCursor.getString(mCursor.getColumnIndex("Options"))));
        	mCursor.moveToNext();
		}
        // Every row has already been copied into the list, so nothing later reads the cursor.
        mCursor.close();
        
	    // Reversing shows the last cursor row at index 0: rows r0, r1, r2 become r2, r1, r0, and a
	    // clicked position of 0 shows r2.
	    Collections.reverse(CurrentAffairsQuestionsAnsAnswerList);
	    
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
	    mReportQuestion = (Button) findViewById(R.id.home);
	    mGoButton = (Button) findViewById(R.id.go);
	    mJumpTo = (EditText) findViewById(R.id.jumpTo);
	    mHeaderText = (TextView) findViewById(R.id.catName);
	    
	    mNextButton.setOnClickListener(onButtonClickListener);
	    mPrevButton.setOnClickListener(onButtonClickListener);
	    mShowAnswerButton.setOnClickListener(onButtonClickListener);
	    mShareButton.setOnClickListener(onButtonClickListener);
	    mFavCheckButton.setOnClickListener(onButtonClickListener);
	    mReportQuestion.setOnClickListener(onButtonClickListener);
	    mGoButton.setOnClickListener(onButtonClickListener);
	    mOptionA.setOnClickListener(onButtonClickListener);
	    mOptionB.setOnClickListener(onButtonClickListener);
	    mOptionC.setOnClickListener(onButtonClickListener);
	    mOptionD.setOnClickListener(onButtonClickListener);
	    
	    // Throws IndexOutOfBoundsException when the given position is not below the list size, for
	    // example when the month has no rows.
	    mQuestion = CurrentAffairsQuestionsAnsAnswerList.get(positionClicked);
	    
	    setOptions();
	    
	    mQuestionText.setText("Question: "+questionClicked);

	    mHeaderText.setText("Current Affairs");
	    // For position 4 the label reads "5/" followed by recordCount.
	    mSetQuestionCount = Integer.toString(actualPositionClicked);
	    
	    mCountText.setText(""+mSetQuestionCount+"/"+recordCount);
	    mShowAnswerButton.setEnabled(true);
    }
    
    private void setOptions()
    {
    	// Splits on LF or CRLF, so "A x\r\nB y\nC z" gives three lines that fill options A to C
    	// and leave D empty.
    	String[] strOptions = mQuestion.getOption().split("\r?\n");
    	
    	count = 0;
    	
    	// Lines after the fourth are ignored, and with fewer than four lines the remaining option
    	// views are left empty.
    	mOptionA.setText("");
    	mOptionB.setText("");
    	mOptionC.setText("");
    	mOptionD.setText("");
    	for (String option : strOptions) {
    		if(count == 0)
			{
				mOptionA.setText(option);
			}
			else if(count == 1)
			{
				mOptionB.setText(option);
			}
			else if(count == 2)
			{
				mOptionC.setText(option);
			}
			else if(count == 3)
			{
				mOptionD.setText(option);
			}
    		count++;
		}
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
	
	/**
	 * Closes the database once the activity is no longer visible and drops the references; any
	 * exception here is printed and ignored.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		
		try {
			mDbHelper.close();
			
			// Every click branch re-reads mQuestion from the list before use, so clearing it here
			// does not affect later clicks.
			mQuestion = null;
			mCursor = null;
			mDbHelper = null;
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Most branches have their own try/catch that prints and swallows errors; the outer catch
	 * covers branches without one, such as the option taps.
	 */
	private View.OnClickListener onButtonClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			try {
				switch (v.getId()) {
					// Shows the current question's answer and disables this button until
					// navigation or a successful jump enables it again.
					case R.id.btn1:	
						try {
							Log.d("Position Clicked ","Position Clicked  :"+actualPositionClicked+" "+recordCount);
							
							mQuestion = CurrentAffairsQuestionsAnsAnswerList.get(positionClicked);
							
							mAnswerText.setText("Answer: "+mQuestion.getAnswer());
							Log.d("TAG", " btn3positionClicked "+actualPositionClicked+"QuestionsList.get(positionClicked) "+mQuestion.getQuestion()+" "+mQuestion.getAnswer());
							
							mShowAnswerButton.setEnabled(false);
						} catch (Exception e) {
							e.printStackTrace();
						}
						break;
						
					case R.id.btn2:	
						try {
							
							// Clears option colours left from a previous reveal before the
							// question changes.
							resetOptionBackground();	
							
							// At the first question the indexes stay put and Previous is disabled,
							// but the same question is still redrawn and the answer text cleared.
							if(actualPositionClicked <= 1)
							{
								mPrevButton.setEnabled(false);
							} 
							else
							{
								actualPositionClicked = actualPositionClicked - 1;
								positionClicked = positionClicked - 1;
								mNextButton.setEnabled(true);
								mPrevButton.setEnabled(true);
							}
							
							mQuestion = CurrentAffairsQuestionsAnsAnswerList.get(positionClicked);
						
							setOptions();
						    
							mAnswerText.setText("Answer: ");
							mQuestionText.setText("Question: "+mQuestion.getQuestion());
		
							mSetQuestionCount = Integer.toString(actualPositionClicked);
						    
						    mCountText.setText(""+mSetQuestionCount+"/"+recordCount);
						    mShowAnswerButton.setEnabled(true);
					    
						} catch (Exception e) {
							e.printStackTrace();
						}
						break;
						
					case R.id.btn3:
						
						try {
							resetOptionBackground();	
							
							// Moves forward only while the shown number is below recordCount: with
							// 10 records, 9 becomes 10 (index 9), and the next press disables Next
							// and redraws question 10.
							if(recordCount > actualPositionClicked)
							{
								actualPositionClicked = actualPositionClicked + 1;
								positionClicked = positionClicked + 1;
								mNextButton.setEnabled(true);
								mPrevButton.setEnabled(true);
							}
							else
							{
								mNextButton.setEnabled(false);
							}
	
							// Re-read even when the index did not change, so the views always
							// match positionClicked.
							mQuestion = CurrentAffairsQuestionsAnsAnswerList.get(positionClicked);
						
							mQuestionText.setText("Question: "+mQuestion.getQuestion());
							
							setOptions();
						    
							mAnswerText.setText("Answer: ");
		
							mSetQuestionCount = Integer.toString(actualPositionClicked);		
						    
						    mCountText.setText(""+mSetQuestionCount+"/"+recordCount);
						    mShowAnswerButton.setEnabled(true);
					    
						} catch (Exception e) {
							e.printStackTrace();
						}
						break;
						
					// Saves the current question, answer and options as a favorite row with the
					// flag set to true; the toast appears only if addRow returns without throwing.
					case R.id.favCheck:
						try {
							mQuestion = CurrentAffairsQuestionsAnsAnswerList.get(positionClicked);
							mFavDBAdapter.addRow(mQuestion.getQuestion(), mQuestion.getAnswer(), true, mQuestion.getOption());
							Toast.makeText(CurrentAffairsQuestionViewActivity.this, "Favorite Added", Toast.LENGTH_LONG).show();
						} catch (Exception e) {
							e.printStackTrace();
						}					
						break;
						
					// reports the current question by e-mail
					case R.id.home:
					// The mail body carries the question, its options and its answer; when no app
					// can handle the send intent, a short toast is shown instead.
					try {
						mQuestion = CurrentAffairsQuestionsAnsAnswerList.get(positionClicked);
						Intent i = new Intent(Intent.ACTION_SEND);
						i.setType("message/rfc822");
						i.putExtra(Intent.EXTRA_EMAIL  , new String[]{"support@quizapp.example"});
						i.putExtra(Intent.EXTRA_SUBJECT, "India GK question and Answer is not correct");
						i.putExtra(Intent.EXTRA_TEXT   , "Question: "+mQuestion.getQuestion()+" Options: "+mQuestion.getOption()+" Answer: "+mQuestion.getAnswer());
						try {
						    startActivity(Intent.createChooser(i, "Send mail..."));
						} catch (ActivityNotFoundException ex) {
						    Toast.makeText(CurrentAffairsQuestionViewActivity.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
					
					// An empty field does nothing. Text that is not an integer makes parseInt
					// throw, so the catch runs and the field is neither cleared nor the keyboard
					// hidden.
					case R.id.go:
						try {
							resetOptionBackground();	
							String mValue = mJumpTo.getText().toString();
							if(!mValue.equals(""))
							{
								Log.d("TAG", "mValue : "+mValue);
								int indexJumpTo = Integer.parseInt(mValue);
								// The typed number is 1-based, like the shown count. A number out
								// of range leaves the question unchanged, but the field is still
								// cleared and the keyboard hidden.
								if(indexJumpTo >= 1 && indexJumpTo <= recordCount)
								{
									// Typing 3 sets positionClicked to 2 and actualPositionClicked
									// to 3, keeping the two counters one apart.
									positionClicked = indexJumpTo - 1;
									actualPositionClicked = indexJumpTo;
									mSetQuestionCount = Integer.toString(indexJumpTo);
									mCountText.setText(""+mSetQuestionCount+"/"+recordCount);
									
									mQuestion = CurrentAffairsQuestionsAnsAnswerList.get(positionClicked);
									mNextButton.setEnabled(true);
									mPrevButton.setEnabled(true);
									
									setOptions();
								    
									mAnswerText.setText("Answer: ");
									mQuestionText.setText("Question: "+mQuestion.getQuestion());
									Log.d("TAG", " btn3positionClicked "+positionClicked+"QuestionsList.get(positionClicked) "+mQuestion.getQuestion()+" "+mQuestion.getAnswer());
						   		}
								mJumpTo.setText("");
								// getCurrentFocus returns null when no view has focus; the call
								// then throws, the catch runs, and the answer button is not
								// re-enabled.
								InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
								imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
								
								mShowAnswerButton.setEnabled(true);
								
							}
							
					    
						} catch (Exception e) {
							e.printStackTrace();
						}
						break;
						
					// Tapping any option reveals the right one by colour, whichever option was
					// tapped.
					case R.id.txt2_optionA:
					case R.id.txt2_optionB:
					case R.id.txt2_optionC:
					case R.id.txt2_optionD:
						setOptionColorBackground();
						break;
					
					// Shares plain text through a chooser: a fixed intro line, then the question,
					// the raw options block and the answer, separated by blank lines.
					case R.id.share:
						try {
							mQuestion = CurrentAffairsQuestionsAnsAnswerList.get(positionClicked);				
							String shareBody = "India Gk App with 50K+ Questions https://app.example/indiagk\n\nQuestion: "+mQuestion.getQuestion()+"\n\n"+mQuestion.getOption()+"\n\nAnswer: "+mQuestion.getAnswer();
							Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
							sharingIntent.setType("text/plain");
							sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
							sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "INDIA GK");
							sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
							startActivity(Intent.createChooser(sharingIntent, "How do you want to share?"));
						}
						catch (Exception e) {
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
	
	/**
	 * Colours the option named by the answer's first character green and the other three red, so
	 * an answer starting with "C" makes C green. A first character other than A to D leaves the
	 * colours unchanged, and an empty answer makes charAt throw into onClick's outer catch.
	 */
	private void setOptionColorBackground()
	{
		mQuestion = CurrentAffairsQuestionsAnsAnswerList.get(positionClicked);
		if(mQuestion.getAnswer().charAt(0) == 'A')
		{
			mOptionA.setBackgroundColor(getResources().getColor(R.color.green));
			mOptionB.setBackgroundColor(getResources().getColor(R.color.red));
			mOptionC.setBackgroundColor(getResources().getColor(R.color.red));
			mOptionD.setBackgroundColor(getResources().getColor(R.color.red));
		} 
		else if(mQuestion.getAnswer().charAt(0) == 'B')
		{
			mOptionA.setBackgroundColor(getResources().getColor(R.color.red));
			mOptionB.setBackgroundColor(getResources().getColor(R.color.green));
			mOptionC.setBackgroundColor(getResources().getColor(R.color.red));
			mOptionD.setBackgroundColor(getResources().getColor(R.color.red));
		}
		else if(mQuestion.getAnswer().charAt(0) == 'C')
		{
			mOptionA.setBackgroundColor(getResources().getColor(R.color.red));
			mOptionB.setBackgroundColor(getResources().getColor(R.color.red));
			mOptionC.setBackgroundColor(getResources().getColor(R.color.green));
			mOptionD.setBackgroundColor(getResources().getColor(R.color.red));
		} 
		else if(mQuestion.getAnswer().charAt(0) == 'D')
		{
			mOptionA.setBackgroundColor(getResources().getColor(R.color.red));
			mOptionB.setBackgroundColor(getResources().getColor(R.color.red));
			mOptionC.setBackgroundColor(getResources().getColor(R.color.red));
			mOptionD.setBackgroundColor(getResources().getColor(R.color.green));
		}
	}
	
	/**
	 * Sets all four option backgrounds to white, undoing setOptionColorBackground; called before
	 * each navigation.
	 */
	private void resetOptionBackground()
	{
		mOptionA.setBackgroundColor(getResources().getColor(R.color.white));
		mOptionB.setBackgroundColor(getResources().getColor(R.color.white));
		mOptionC.setBackgroundColor(getResources().getColor(R.color.white));
		mOptionD.setBackgroundColor(getResources().getColor(R.color.white));
	}
	
	/**
	 * Returns true without adding any items, so the activity contributes no menu entries.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
}
