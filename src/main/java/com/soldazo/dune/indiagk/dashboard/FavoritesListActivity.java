/*
 * Lists the question text of every favorite, with a button that opens this app's store page for
 * rating. onResume reads the favorites table through FavoriteDBAdapter into FavoritesList and sets
 * a FavoriteArrayAdapter on it. onPause closes the database and drops the list, so the list is
 * rebuilt each time the screen returns, for example after favorites are removed in the detail
 * screen. Tapping a row starts FavoriteQuestionViewActivity with the row's position, which that
 * screen uses as an index into the rows it reads from the same cursor method.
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
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.soldazo.dune.indiagk.R;
import com.soldazo.dune.indiagk.adapter.FavoriteArrayAdapter;
import com.soldazo.dune.indiagk.adapter.FavoriteDBAdapter;
import com.soldazo.dune.indiagk.dataholder.FavoriteListHolder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class FavoritesListActivity extends ListActivity {
    /**
     * Taken from the "CategoryListClickedPosition" extra, defaulting to 0, and passed to
     * loadQuestionListView on each resume.
     */
    private int categoryPositionClicked = 0;
    private FavoriteDBAdapter mDbHelper;
    private List<FavoriteListHolder> FavoritesList;
    private Cursor mCursor = null;
    private Button mRateApp;
    private AdView mAdView;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.favorite);
        Intent data = getIntent();
        if (data != null) {
            categoryPositionClicked = data.getIntExtra("CategoryListClickedPosition", 0);
        }

        // The rate button is bound to R.id.favorite; its listener opens the store page.
        mRateApp = (Button) findViewById(R.id.favorite);
        mRateApp.setOnClickListener(mRateAppButtonClickListener);

        mAdView = (AdView) findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());

    }

    @Override
    protected void onResume() {
        super.onResume();
        loadQuestionListView(categoryPositionClicked);
        // A new adapter is set on each resume because onPause set the previous list to null.
        setListAdapter(new FavoriteArrayAdapter(FavoritesListActivity.this, FavoritesList));

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the database and drops the list and database references. loadQuestionListView
        // recreates both in onResume before the list is used.
        if (FavoritesList != null) {
            FavoritesList = null;
        }
        if (mDbHelper != null) {
            mDbHelper.close();
            mDbHelper = null;
        }
        if (mCursor != null) {
            mCursor = null;
        }
    }


    /**
     * Opens a new adapter, copies the Questions column of each cursor row into FavoritesList in
     * cursor order, and closes the cursor while the database stays open until onPause. An empty
     * table gives an empty list.
     */
    private void loadQuestionListView(int categoryPositionClicked) {
        FavoritesList = new ArrayList<FavoriteListHolder>();

        mDbHelper = new FavoriteDBAdapter(this);
        mDbHelper.createDatabase();
        mDbHelper.open();
        mCursor = mDbHelper.getFavoriteTableCursorData();
        mCursor.moveToFirst();
        while (!mCursor.isAfterLast()) {
            FavoritesList.add(new FavoriteListHolder(mCursor.getString(mCursor.getColumnIndex("Questions"))));
            mCursor.moveToNext();
        }

        mCursor.close();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // position indexes FavoritesList directly because the adapter was built from that list.
        FavoriteListHolder item = FavoritesList.get(position);

        Intent intent = new Intent(getApplicationContext(), FavoriteQuestionViewActivity.class);
        intent.putExtra("QuestionListClickedPosition", position);
        // The detail screen takes the last index of its "index/last" label from the rows it reads.
        intent.putExtra("ListCount", l.getCount());
        intent.putExtra("QuestionClicked", item.getQuestion());
        Log.d("Question List View", "QuestionClicked " + item.getQuestion());
        startActivity(intent);
    }

    private View.OnClickListener mRateAppButtonClickListener =
            new View.OnClickListener() {
                public void onClick(View v) {
                    if (v.getId() == R.id.favorite) {
                        try {
                            // Tries the market scheme first; the rating toast shows only after
                            // that activity starts.
                            Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                            try {
                                startActivity(myAppLinkToMarket);
                                Toast.makeText(FavoritesListActivity.this, "Please Rate India GK Applicaiton", Toast.LENGTH_LONG).show();
                            } catch (ActivityNotFoundException e) {
                                // No market app installed: open the store page in a browser instead
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName() + "&hl=en")));
                            }
                        } catch (Exception e) {
                            // Any other failure, including one from the browser fallback, is
                            // printed and the click is ignored.
                            e.printStackTrace();
                        }

                    }

                }

            };
}
