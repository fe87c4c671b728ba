package com.soldazo.dune.indiagk.dashboard;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.soldazo.dune.indiagk.adapter.CurrentAffairsDBAdapter;
import com.soldazo.dune.indiagk.adapter.TextRowArrayAdapter;
import com.soldazo.dune.indiagk.dataholder.CurrentAffairsMonthsListHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the current-affairs months. A tap lists the month's questions.
 */
public class CurrentAffairsMonthListActivity extends ListActivity {
    private List<CurrentAffairsMonthsListHolder> MonthsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MonthsList = new ArrayList<CurrentAffairsMonthsListHolder>();
        CurrentAffairsDBAdapter mDbHelper = new CurrentAffairsDBAdapter(this);
        mDbHelper.createDatabase();
        mDbHelper.open();
        Cursor mCursor = mDbHelper.getCurrentAffairsMonthsTableCursorData();
        while (mCursor.moveToNext()) {
            MonthsList.add(new CurrentAffairsMonthsListHolder(mCursor.getString(0), mCursor.getInt(1)));
        }
        mCursor.close();
        mDbHelper.close();

        setListAdapter(new TextRowArrayAdapter<CurrentAffairsMonthsListHolder>(this, MonthsList) {
            @Override
            protected String rowText(CurrentAffairsMonthsListHolder row) {
                return row.getQuestion();
            }
        });
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        Intent intent = new Intent(getApplicationContext(), CurrentAffairsQuestionListActivity.class);
        intent.putExtra("MonthsPositionClicked", MonthsList.get(position).getType());
        startActivity(intent);
    }
}
