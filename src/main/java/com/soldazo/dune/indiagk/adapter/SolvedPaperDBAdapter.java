/*
 * Reads the solved papers and their questions from the shared database that DataBaseUpdateHelper
 * opens; both queries need open() called first.
 */
package com.soldazo.dune.indiagk.adapter;

import android.content.Context;
import android.database.Cursor;

import com.soldazo.dune.indiagk.dbhelper.DataBaseUpdateHelper;

/**
 * The solved papers and their questions; a paper's Type selects its questions.
 */
public class SolvedPaperDBAdapter extends DataBaseUpdateHelper {

	public SolvedPaperDBAdapter(Context context) {
		super(context);
	}

	/**
	 * Columns come as Papers, Type, Updated, and SolvedPaperListActivity reads them by position 0,
	 * 1 and 2, so keep this order.
	 */
	public Cursor getSolvedPaperHeaderCursorData() {
		return mDb.rawQuery("SELECT Papers, Type, Updated FROM solvedpapers ORDER BY Type", null);
	}

	/**
	 * paper is a Type value, not a list position, and the rows come oldest id first.
	 */
	public Cursor getQuestionViewTableCursorData(int paper) {
		return mDb.rawQuery("SELECT Questions, Answers, Options FROM solvedpaperquestions WHERE Type = ? ORDER BY Id",
				new String[] { Integer.toString(paper) });
	}
}
