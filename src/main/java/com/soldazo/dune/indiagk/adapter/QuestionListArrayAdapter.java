/*
 * Shows each GK question as one line of list text, its question, in the one-line row view that
 * TextRowArrayAdapter builds for every row.
 */
package com.soldazo.dune.indiagk.adapter;

import android.content.Context;

import com.soldazo.dune.indiagk.dataholder.QuestionListHolder;

import java.util.List;

public class QuestionListArrayAdapter extends TextRowArrayAdapter<QuestionListHolder> {

	public QuestionListArrayAdapter(Context context, List<QuestionListHolder> rows) {
		super(context, rows);
	}

	@Override
	protected String rowText(QuestionListHolder row) {
		return row.getQuestion();
	}
}
