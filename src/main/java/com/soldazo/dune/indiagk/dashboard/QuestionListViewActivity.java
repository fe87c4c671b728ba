/*
 * Lists the questions of one category, chosen by the index sent from the previous screen, and
 * opens QuestionViewActivity for a tapped question. loadQuestionListView queries
 * QuestionListDBAdapter for that category and copies the Questions column of each row. It then
 * closes the cursor and titles the screen with getHeader. The same category index later names the
 * header passed to the detail screen. The database helper stays open until onDestroy.
 */
package com.soldazo.dune.indiagk.dashboard;

import android.app.ListActivity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.soldazo.dune.indiagk.R;
import com.soldazo.dune.indiagk.adapter.QuestionListArrayAdapter;
import com.soldazo.dune.indiagk.adapter.QuestionListDBAdapter;
import com.soldazo.dune.indiagk.dataholder.QuestionListHolder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class QuestionListViewActivity extends ListActivity {
    private List<QuestionListHolder> QuestionsList;
    private int categoryPositionClicked = 0;
    private QuestionListDBAdapter mDbHelper;
    private Cursor mCursor = null;
    private TextView mQuestionHeader = null;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_list_view);

        // Found before loadQuestionListView runs, because that method writes the header text into
        // it.
        mQuestionHeader = (TextView) findViewById(R.id.textView1);

        /*comments: getting intent from previous activity*/
        final Intent intent = getIntent();

        if(intent != null){
            // A missing extra leaves 0, which loads category 0 and titles the screen "Medical
            // Sciences".
            categoryPositionClicked = intent.getIntExtra("CategoryListClickedPosition", 0);
        }

        loadQuestionListView(categoryPositionClicked);

        //Create an ad.
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        setListAdapter(new QuestionListArrayAdapter(QuestionListViewActivity.this, QuestionsList));
    }

    private void loadQuestionListView(int position){
        QuestionsList = new ArrayList<QuestionListHolder>();
        // The helper is created, prepared and opened here. onDestroy closes it, so this method
        // must have run by then.
        mDbHelper = new QuestionListDBAdapter(this);
        mDbHelper.createDatabase();
        mDbHelper.open();

        mCursor = mDbHelper.getQuestionListCursorData(position);
        mCursor.moveToFirst();

        // Each row adds one holder carrying only the Questions text, in cursor order. That order
        // is the one the adapter and the tap handler index.
        while (mCursor.isAfterLast() == false) {
            QuestionsList.add(new QuestionListHolder(
                    mCursor.getString(mCursor.getColumnIndex("Questions"))));

            mCursor.moveToNext();
        }

        mCursor.close();

        // Uses the same index as the query, so the title matches the loaded category.
        mQuestionHeader.setText(getHeader(position));
    }

    public void onClickRateButton(View v) {
        if(v.getId() == R.id.favorite) {
            try {
                Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                    Toast.makeText(this, "Please Rate India GK Application 5 star", Toast.LENGTH_LONG).show();
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName() + "&hl=en")));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() { super.onDestroy(); mDbHelper.close(); }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        // The tapped position indexes QuestionsList directly, which holds as long as the adapter
        // shows the list in its own order.
        QuestionListHolder questionListHolder = QuestionsList.get(position);
        String header = getHeader(categoryPositionClicked);

        Intent intent = new Intent(getApplicationContext(), QuestionViewActivity.class);

        // Passes the tapped position, the row count, the category index, the question text and the
        // category title. The header is recomputed from categoryPositionClicked rather than read
        // back from the view.
        intent.putExtra("QuestionListClickedPosition", position);
        intent.putExtra("ListCount", l.getCount());
        intent.putExtra("CategoryListClicked", categoryPositionClicked);
        intent.putExtra("QuestionClicked", questionListHolder.getQuestion());
        intent.putExtra("ScreenHeader", header);

        Log.d("Question List Activity", "QuestionClicked " + questionListHolder.getQuestion());

        startActivity(intent);
    }

    /**
     * Maps a category index to its title: 0 through 17 each have a name, and any other value,
     * including 18 or a negative, falls to "World GK". For example, 9 gives "Geography" and 17
     * gives "Abbrevations".
     */
    private String getHeader(int position){
        String headerQuestion = null;

        switch(position){
            case 0: headerQuestion = "Medical Sciences"; break;
            case 1: headerQuestion = "Literature"; break;
            case 2: headerQuestion = "Indian History"; break;
            case 3: headerQuestion = "Arts"; break;
            case 4: headerQuestion = "Awards & Rewards"; break;
            case 5: headerQuestion = "Books and Authors"; break;
            case 6: headerQuestion = "Defence"; break;
            case 7: headerQuestion = "Economy"; break;
            case 8: headerQuestion = "Indian Films"; break;
            case 9: headerQuestion = "Geography"; break;
            case 10: headerQuestion = "Music"; break;
            case 11: headerQuestion = "Indian Politics"; break;
            case 12: headerQuestion = "Personalities"; break;
            case 13: headerQuestion = "Science & Technology"; break;
            case 14: headerQuestion = "Sports"; break;
            case 15: headerQuestion = "Research, Inventions & Discoveries"; break;
            case 16: headerQuestion = "Most Important GK"; break;
            case 17: headerQuestion = "Abbrevations"; break;
            default: headerQuestion = "World GK"; break;
        }

        return headerQuestion;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding items, so the menu is empty.
        return true;
    }
}
