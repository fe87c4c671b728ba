package com.soldazo.dune.indiagk.adapter;

import android.content.Context;
import android.database.Cursor;

import com.soldazo.dune.indiagk.dbhelper.DataBaseUpdateHelper;

/**
 * The GK questions, by category index (the index QuestionListViewActivity.getHeader titles).
 */
public class QuestionListDBAdapter extends DataBaseUpdateHelper {

	public QuestionListDBAdapter(Context context) {
		super(context);
	}

	/** Every category in index order, with its name and question count. */
	public Cursor getCategoryListCursorData() {
		return mDb.rawQuery("SELECT category.Name, COUNT(questionlist.Id) AS QuestionCount FROM category"
				+ " LEFT JOIN questionlist ON questionlist.Category = category.Id"
				+ " GROUP BY category.Id ORDER BY category.Id", null);
	}

	public Cursor getQuestionListCursorData(int category) {
		return mDb.rawQuery("SELECT Id, Questions, Answers FROM questionlist WHERE Category = ? ORDER BY Id",
				new String[] { Integer.toString(category) });
	}
}
