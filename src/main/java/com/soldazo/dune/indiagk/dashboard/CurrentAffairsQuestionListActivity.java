/*
 * Lists one month's questions newest first and opens the tapped one in
 * CurrentAffairsQuestionViewActivity. Both the tapped row's position and the month's Type go along
 * with it.
 */
package com.soldazo.dune.indiagk.dashboard;

import android.content.Intent;
import android.database.Cursor;

import com.soldazo.dune.indiagk.adapter.CurrentAffairsDBAdapter;
import com.soldazo.dune.indiagk.dataholder.CurrentAffairsQuestionsListHolder;

/**
 * Lists the questions of the month whose Type is passed as "MonthsPositionClicked", in the
 * reversed order that CurrentAffairsQuestionViewActivity indexes. A tap opens the question.
 */
public class CurrentAffairsQuestionListActivity extends RowListActivity<CurrentAffairsQuestionsListHolder, CurrentAffairsDBAdapter> {

    @Override
    protected CurrentAffairsDBAdapter database() {
        return new CurrentAffairsDBAdapter(this);
    }

    @Override
    protected Cursor query(CurrentAffairsDBAdapter database) {
        // With no extra, Type 0 is queried.
        return database.getCurrentAffairsTableCursorData(getIntent().getIntExtra("MonthsPositionClicked", 0));
    }

    @Override
    protected CurrentAffairsQuestionsListHolder row(Cursor cursor) {
        // Reads the column by name, because the query's first column is Id.
        return new CurrentAffairsQuestionsListHolder(cursor.getString(cursor.getColumnIndex("Questions")));
    }

    @Override
    protected String rowText(CurrentAffairsQuestionsListHolder row) {
        return row.getQuestion();
    }

    @Override
    protected Intent rowIntent(CurrentAffairsQuestionsListHolder row, int position) {
        Intent intent = new Intent(getApplicationContext(), CurrentAffairsQuestionViewActivity.class);
        // The position is taken after the reversal, so with ids 5, 6 and 7 the rows read 7, 6, 5
        // and tapping the first sends 0 for id 7.
        intent.putExtra("QuestionListClickedPosition", position);
        intent.putExtra("QuestionClicked", row.getQuestion());
        // Passes the same Type on, so the view screen can query the same month and index into it.
        intent.putExtra("MonthsPositionClicked", getIntent().getIntExtra("MonthsPositionClicked", 0));
        return intent;
    }

    @Override
    protected boolean reversed() {
        return true;
    }
}
