package com.soldazo.dune.indiagk.dashboard;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.soldazo.dune.indiagk.adapter.SolvedPaperDBAdapter;
import com.soldazo.dune.indiagk.adapter.TextRowArrayAdapter;
import com.soldazo.dune.indiagk.dataholder.SolvedPaperQuestionsListHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists the questions of the paper whose Type is passed as "MonthsPositionClicked", in the
 * reversed order that SolvedPaperQuestionViewActivity indexes. A tap opens the question.
 */
public class SolvedPaperQuestionListActivity extends ListActivity {
    private List<SolvedPaperQuestionsListHolder> QuestionsList;
    private int monthsPositionClicked = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        monthsPositionClicked = getIntent().getIntExtra("MonthsPositionClicked", 0);
        QuestionsList = new ArrayList<SolvedPaperQuestionsListHolder>();
        SolvedPaperDBAdapter mDbHelper = new SolvedPaperDBAdapter(this);
        mDbHelper.createDatabase();
        mDbHelper.open();
        Cursor mCursor = mDbHelper.getQuestionViewTableCursorData(monthsPositionClicked);
        while (mCursor.moveToNext()) {
            QuestionsList.add(new SolvedPaperQuestionsListHolder(mCursor.getString(mCursor.getColumnIndex("Questions"))));
        }
        mCursor.close();
        mDbHelper.close();
        Collections.reverse(QuestionsList);

        setListAdapter(new TextRowArrayAdapter<SolvedPaperQuestionsListHolder>(this, QuestionsList) {
            @Override
            protected String rowText(SolvedPaperQuestionsListHolder row) {
                return row.getQuestion();
            }
        });
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        Intent intent = new Intent(getApplicationContext(), SolvedPaperQuestionViewActivity.class);
        intent.putExtra("QuestionListClickedPosition", position);
        intent.putExtra("QuestionClicked", QuestionsList.get(position).getQuestion());
        intent.putExtra("MonthsPositionClicked", monthsPositionClicked);
        startActivity(intent);
    }
}
