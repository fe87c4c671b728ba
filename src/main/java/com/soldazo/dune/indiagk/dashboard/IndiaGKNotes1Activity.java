/*
 * Lists the India GK notes heads in Id order. A tap opens IndiaGkNotes2Activity with the head's Id
 * and title, so it can list that head's topics.
 */
package com.soldazo.dune.indiagk.dashboard;

import android.content.Intent;
import android.database.Cursor;

import com.soldazo.dune.indiagk.adapter.CurrentAffairsDBAdapter;
import com.soldazo.dune.indiagk.dataholder.IndiaGKNotes1ListHolder;

/**
 * Lists the India GK notes heads. A tap lists the head's topics in IndiaGkNotes2Activity.
 */
public class IndiaGKNotes1Activity extends RowListActivity<IndiaGKNotes1ListHolder, CurrentAffairsDBAdapter> {

    @Override
    protected CurrentAffairsDBAdapter database() {
        return new CurrentAffairsDBAdapter(this);
    }

    @Override
    protected Cursor query(CurrentAffairsDBAdapter database) {
        return database.getNotes1TableCursorData();
    }

    @Override
    protected IndiaGKNotes1ListHolder row(Cursor cursor) {
        // Column 1 is the notes1list text and column 0 the Id, the reverse of the select order.
        return new IndiaGKNotes1ListHolder(cursor.getString(1), cursor.getInt(0));
    }

    @Override
    protected String rowText(IndiaGKNotes1ListHolder row) {
        return row.getQuestion();
    }

    @Override
    protected Intent rowIntent(IndiaGKNotes1ListHolder row, int position) {
        Intent intent = new Intent(getApplicationContext(), IndiaGkNotes2Activity.class);
        // The key's name aside, it carries the head's database Id, not its list position.
        intent.putExtra("MonthsListClickedPosition", row.getNotes1ID());
        // The head's text goes along too.
        intent.putExtra("HeaderNotes1", row.getQuestion());
        return intent;
    }
}
