/*
 * Lists the solved papers in Type order. A tap opens SolvedPaperQuestionListActivity with the
 * paper's Type, which picks that paper's questions.
 */
package com.soldazo.dune.indiagk.dashboard;

import android.content.Intent;
import android.database.Cursor;

import com.soldazo.dune.indiagk.adapter.SolvedPaperDBAdapter;
import com.soldazo.dune.indiagk.dataholder.SolvedQuestionPaperHeaderHolder;

/**
 * Lists the solved papers. A tap lists the paper's questions.
 */
public class SolvedPaperListActivity extends RowListActivity<SolvedQuestionPaperHeaderHolder, SolvedPaperDBAdapter> {

    @Override
    protected SolvedPaperDBAdapter database() {
        return new SolvedPaperDBAdapter(this);
    }

    @Override
    protected Cursor query(SolvedPaperDBAdapter database) {
        return database.getSolvedPaperHeaderCursorData();
    }

    @Override
    protected SolvedQuestionPaperHeaderHolder row(Cursor cursor) {
        // The name, Type and Updated columns are read by position 0, 1 and 2, in the query's
        // select order.
        return new SolvedQuestionPaperHeaderHolder(cursor.getString(0), cursor.getInt(1), cursor.getInt(2));
    }

    @Override
    protected String rowText(SolvedQuestionPaperHeaderHolder row) {
        return row.getQuestion();
    }

    @Override
    protected Intent rowIntent(SolvedQuestionPaperHeaderHolder row, int position) {
        Intent intent = new Intent(getApplicationContext(), SolvedPaperQuestionListActivity.class);
        // The key's name aside, it carries the paper's Type, which getQuestionViewTableCursorData
        // filters on, not a position.
        intent.putExtra("MonthsPositionClicked", row.getType());
        return intent;
    }
}
