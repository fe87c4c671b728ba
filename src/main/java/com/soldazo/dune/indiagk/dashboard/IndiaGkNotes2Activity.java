/*
 * Lists the notes-2 entries for the id passed from the previous screen and opens
 * IndiaGKNotes3Activity for a tapped entry. onCreate reads the extras, loadQuestionListView copies
 * each matching row into IndiaGKNotes2List, and that list backs IndiaGKNotes2ArrayAdapter. A tap
 * sends the entry's id, its title and the list size as extras. The database helper opened while
 * loading stays open until onDestroy.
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
import com.soldazo.dune.indiagk.adapter.CurrentAffairsDBAdapter;
import com.soldazo.dune.indiagk.adapter.IndiaGKNotes2ArrayAdapter;
import com.soldazo.dune.indiagk.dataholder.IndiaGKNotes2ListHolder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class IndiaGkNotes2Activity extends ListActivity{

    private List<IndiaGKNotes2ListHolder> IndiaGKNotes2List;
    private TextView mTitleView;
    /**
     * Read from MonthsListClickedPosition, defaulting to 0 when the extra is missing. It is the
     * key for the notes-2 query.
     */
    private int notes1IdClicked = 0;
    private String HeaderNotes1 = null;
    private Cursor mCursor = null;
    private CurrentAffairsDBAdapter mDbHelper;
    private AdView mAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.currentaffairs);

        /*comments: getting intent from previous activity*/
        final Intent intent = getIntent();

        if(intent != null) {
            notes1IdClicked = intent.getIntExtra("MonthsListClickedPosition", 0);
            HeaderNotes1 = intent.getStringExtra("HeaderNotes1");
        }

        /*comments: load question-list view */
        loadQuestionListView(notes1IdClicked);

        mTitleView = (TextView) findViewById(R.id.textView1);
        mTitleView.setText(HeaderNotes1);

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //initialise the array adapter
        setListAdapter(new IndiaGKNotes2ArrayAdapter(this, IndiaGKNotes2List));
    }

    /**
     * Fills IndiaGKNotes2List, so it must run before setListAdapter uses that list.
     */
    private void loadQuestionListView(int position){
        // Builds a new list on each call. The helper is created and opened here, and onDestroy
        // relies on that.
        IndiaGKNotes2List = new ArrayList<IndiaGKNotes2ListHolder>();
        mDbHelper = new CurrentAffairsDBAdapter(this);
        mDbHelper.createDatabase();
        mDbHelper.open();

        // Only the cursor is closed at the end; the database stays open for the activity's
        // lifetime.
        mCursor = mDbHelper.getNotes2TableCursorData(position);
        mCursor.moveToFirst();

        while (mCursor.isAfterLast() == false) {
            IndiaGKNotes2List.add(new IndiaGKNotes2ListHolder(
                    mCursor.getString(mCursor.getColumnIndex("notes2list")),
                    mCursor.getInt(mCursor.getColumnIndex("currentaffairsdt"))));

            mCursor.moveToNext();
        }
        mCursor.close();
    }

    @Override
    protected void onDestroy() { super.onDestroy(); mDbHelper.close(); }

    /**
     * Acts only when the clicked view has id favorite. It tries the market: scheme first and falls
     * back to the https store page.
     */
    public void onClickRateButton(View v) {
        if(v.getId() == R.id.favorite) {
            try {
                Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                    // The toast is shown only when the market intent started. If the fallback
                    // intent also finds no handler, the outer catch prints the exception.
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
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        // position indexes IndiaGKNotes2List directly, so the list order must match the adapter's
        // row order.
        IndiaGKNotes2ListHolder notes2ListHolder = IndiaGKNotes2List.get(position);
        Intent intent = new Intent(getApplicationContext(), IndiaGKNotes3Activity.class);

        // The receiving screen stores ListCount, MonthsPositionClicked and QuestionClicked. It
        // uses MonthsPositionClicked as its query key and as its starting positionClicked.
        intent.putExtra("ListCount", l.getCount());
        intent.putExtra("MonthsPositionClicked", notes2ListHolder.getNotes2ID());
        intent.putExtra("QuestionClicked", notes2ListHolder.getQuestion());
        Log.d("Question List View", "QuestionClicked " + notes2ListHolder.getQuestion());

        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
