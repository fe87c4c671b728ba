package com.soldazo.dune.indiagk.dashboard;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.soldazo.dune.indiagk.adapter.CurrentAffairsDBAdapter;
import com.soldazo.dune.indiagk.adapter.TextRowArrayAdapter;
import com.soldazo.dune.indiagk.dataholder.CurrentAffairsQuestionsListHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists the questions of the month whose Type is passed as "MonthsPositionClicked", in the
 * reversed order that CurrentAffairsQuestionViewActivity indexes. A tap opens the question.
 */
public class CurrentAffairsQuestionListActivity extends ListActivity {
    private List<CurrentAffairsQuestionsListHolder> QuestionsList;
    private int monthsPositionClicked = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        monthsPositionClicked = getIntent().getIntExtra("MonthsPositionClicked", 0);
        QuestionsList = new ArrayList<CurrentAffairsQuestionsListHolder>();
        CurrentAffairsDBAdapter mDbHelper = new CurrentAffairsDBAdapter(this);
        mDbHelper.createDatabase();
        mDbHelper.open();
        Cursor mCursor = mDbHelper.getCurrentAffairsTableCursorData(monthsPositionClicked);
        while (mCursor.moveToNext()) {
            QuestionsList.add(new CurrentAffairsQuestionsListHolder(mCursor.getString(mCursor.getColumnIndex("Questions"))));
        }
        mCursor.close();
        mDbHelper.close();
        Collections.reverse(QuestionsList);

        setListAdapter(new TextRowArrayAdapter<CurrentAffairsQuestionsListHolder>(this, QuestionsList) {
            @Override
            protected String rowText(CurrentAffairsQuestionsListHolder row) {
                return row.getQuestion();
            }
        });
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        Intent intent = new Intent(getApplicationContext(), CurrentAffairsQuestionViewActivity.class);
        intent.putExtra("QuestionListClickedPosition", position);
        intent.putExtra("QuestionClicked", QuestionsList.get(position).getQuestion());
        intent.putExtra("MonthsPositionClicked", monthsPositionClicked);
        startActivity(intent);
    }
}
