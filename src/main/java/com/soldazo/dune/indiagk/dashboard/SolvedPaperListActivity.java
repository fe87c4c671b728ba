package com.soldazo.dune.indiagk.dashboard;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.soldazo.dune.indiagk.adapter.SolvedPaperDBAdapter;
import com.soldazo.dune.indiagk.adapter.TextRowArrayAdapter;
import com.soldazo.dune.indiagk.dataholder.SolvedQuestionPaperHeaderHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the solved papers. A tap lists the paper's questions.
 */
public class SolvedPaperListActivity extends ListActivity {
    private List<SolvedQuestionPaperHeaderHolder> PapersList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PapersList = new ArrayList<SolvedQuestionPaperHeaderHolder>();
        SolvedPaperDBAdapter mDbHelper = new SolvedPaperDBAdapter(this);
        mDbHelper.createDatabase();
        mDbHelper.open();
        Cursor mCursor = mDbHelper.getSolvedPaperHeaderCursorData();
        while (mCursor.moveToNext()) {
            PapersList.add(new SolvedQuestionPaperHeaderHolder(mCursor.getString(0), mCursor.getInt(1), mCursor.getInt(2)));
        }
        mCursor.close();
        mDbHelper.close();

        setListAdapter(new TextRowArrayAdapter<SolvedQuestionPaperHeaderHolder>(this, PapersList) {
            @Override
            protected String rowText(SolvedQuestionPaperHeaderHolder row) {
                return row.getQuestion();
            }
        });
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        Intent intent = new Intent(getApplicationContext(), SolvedPaperQuestionListActivity.class);
        intent.putExtra("MonthsPositionClicked", PapersList.get(position).getType());
        startActivity(intent);
    }
}
