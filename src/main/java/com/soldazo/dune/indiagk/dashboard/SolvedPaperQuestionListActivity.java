/*
 * Lists one solved paper's questions newest first and opens the tapped one in
 * SolvedPaperQuestionViewActivity. The row's position, its text and the paper's Type go along with
 * it.
 */
package com.soldazo.dune.indiagk.dashboard;

import android.content.Intent;
import android.database.Cursor;

import com.soldazo.dune.indiagk.adapter.SolvedPaperDBAdapter;
import com.soldazo.dune.indiagk.dataholder.SolvedPaperQuestionsListHolder;

/**
 * Lists the questions of the paper whose Type is passed as "MonthsPositionClicked", in the
 * reversed order that SolvedPaperQuestionViewActivity indexes. A tap opens the question.
 */
public class SolvedPaperQuestionListActivity extends RowListActivity<SolvedPaperQuestionsListHolder, SolvedPaperDBAdapter> {

    @Override
    protected SolvedPaperDBAdapter database() {
        return new SolvedPaperDBAdapter(this);
    }

    @Override
    protected Cursor query(SolvedPaperDBAdapter database) {
        // With no extra, Type 0 is queried.
        return database.getQuestionViewTableCursorData(getIntent().getIntExtra("MonthsPositionClicked", 0));
    }

    @Override
    protected SolvedPaperQuestionsListHolder row(Cursor cursor) {
        // Reads the Questions column by name, not by position.
        return new SolvedPaperQuestionsListHolder(cursor.getString(cursor.getColumnIndex("Questions")));
    }

    @Override
    protected String rowText(SolvedPaperQuestionsListHolder row) {
        return row.getQuestion();
    }

    @Override
    protected Intent rowIntent(SolvedPaperQuestionsListHolder row, int position) {
        Intent intent = new Intent(getApplicationContext(), SolvedPaperQuestionViewActivity.class);
        // The position counts in the reversed list. With ids 3, 4 and 5 the rows read 5, 4, 3, so
        // tapping the last row sends 2 for id 3.
        intent.putExtra("QuestionListClickedPosition", position);
        intent.putExtra("QuestionClicked", row.getQuestion());
        // Passes the same Type on, so the view screen can query the same paper.
        intent.putExtra("MonthsPositionClicked", getIntent().getIntExtra("MonthsPositionClicked", 0));
        return intent;
    }

    @Override
    protected boolean reversed() {
        return true;
    }
}
