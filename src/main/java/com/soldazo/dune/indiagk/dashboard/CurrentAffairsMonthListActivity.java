/*
 * Lists the current-affairs months in Type order. A tap opens CurrentAffairsQuestionListActivity,
 * which gets the tapped month's Type and uses it to pick that month's questions.
 */
package com.soldazo.dune.indiagk.dashboard;

import android.content.Intent;
import android.database.Cursor;

import com.soldazo.dune.indiagk.adapter.CurrentAffairsDBAdapter;
import com.soldazo.dune.indiagk.dataholder.CurrentAffairsMonthsListHolder;

/**
 * Lists the current-affairs months. A tap lists the month's questions.
 */
public class CurrentAffairsMonthListActivity extends RowListActivity<CurrentAffairsMonthsListHolder, CurrentAffairsDBAdapter> {

    @Override
    protected CurrentAffairsDBAdapter database() {
        return new CurrentAffairsDBAdapter(this);
    }

    @Override
    protected Cursor query(CurrentAffairsDBAdapter database) {
        return database.getCurrentAffairsMonthsTableCursorData();
    }

    @Override
    protected CurrentAffairsMonthsListHolder row(Cursor cursor) {
        // Column 0 is the Months text and column 1 its Type, the number the questions are filed
        // under.
        return new CurrentAffairsMonthsListHolder(cursor.getString(0), cursor.getInt(1));
    }

    @Override
    protected String rowText(CurrentAffairsMonthsListHolder row) {
        return row.getQuestion();
    }

    @Override
    protected Intent rowIntent(CurrentAffairsMonthsListHolder row, int position) {
        Intent intent = new Intent(getApplicationContext(), CurrentAffairsQuestionListActivity.class);
        // The key's name aside, it carries the month's Type, not the row's position, so the
        // question list matches currentaffairs.Type.
        intent.putExtra("MonthsPositionClicked", row.getType());
        return intent;
    }
}
