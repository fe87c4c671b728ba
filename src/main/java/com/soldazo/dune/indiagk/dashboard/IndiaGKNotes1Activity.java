package com.soldazo.dune.indiagk.dashboard;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.soldazo.dune.indiagk.adapter.CurrentAffairsDBAdapter;
import com.soldazo.dune.indiagk.adapter.TextRowArrayAdapter;
import com.soldazo.dune.indiagk.dataholder.IndiaGKNotes1ListHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the India GK notes heads. A tap lists the head's topics in IndiaGkNotes2Activity.
 */
public class IndiaGKNotes1Activity extends ListActivity {
    private List<IndiaGKNotes1ListHolder> NotesList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NotesList = new ArrayList<IndiaGKNotes1ListHolder>();
        CurrentAffairsDBAdapter mDbHelper = new CurrentAffairsDBAdapter(this);
        mDbHelper.createDatabase();
        mDbHelper.open();
        Cursor mCursor = mDbHelper.getNotes1TableCursorData();
        while (mCursor.moveToNext()) {
            NotesList.add(new IndiaGKNotes1ListHolder(mCursor.getString(1), mCursor.getInt(0)));
        }
        mCursor.close();
        mDbHelper.close();

        setListAdapter(new TextRowArrayAdapter<IndiaGKNotes1ListHolder>(this, NotesList) {
            @Override
            protected String rowText(IndiaGKNotes1ListHolder row) {
                return row.getQuestion();
            }
        });
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        IndiaGKNotes1ListHolder notes1ListHolder = NotesList.get(position);
        Intent intent = new Intent(getApplicationContext(), IndiaGkNotes2Activity.class);
        intent.putExtra("MonthsListClickedPosition", notes1ListHolder.getNotes1ID());
        intent.putExtra("HeaderNotes1", notes1ListHolder.getQuestion());
        startActivity(intent);
    }
}
