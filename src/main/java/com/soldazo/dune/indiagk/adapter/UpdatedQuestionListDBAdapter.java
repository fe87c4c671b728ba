/*
 * Reads current-affairs questions from the separate database file currentaffairsdbUpdated, not
 * from indiagk.db. Callers must call open, then query, then close, because mDb is only set in
 * open.
 */
package com.soldazo.dune.indiagk.adapter;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Reads the current-affairs database that DownloadNewDatabase saves as currentaffairsdbUpdated in
 * the app's database folder.
 */
public class UpdatedQuestionListDBAdapter {

	private static final String DB_NAME = "currentaffairsdbUpdated";

	private final Context mContext;
	private SQLiteDatabase mDb;

	public UpdatedQuestionListDBAdapter(Context context) {
		mContext = context;
	}

	public void open() {
		// Opens read-only by full path, so the file must already be in the app's database folder
		// or the open fails.
		mDb = SQLiteDatabase.openDatabase(mContext.getDatabasePath(DB_NAME).getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
	}

	public void close() {
		mDb.close();
	}

	public Cursor getCurrentAffairsMCQCursorData() {
		// Rows come in ascending Id order, with all five columns an update needs to add each
		// question.
		return mDb.rawQuery("SELECT Id, Questions, Answers, Options, Type FROM currentaffairs ORDER BY Id", null);
	}
}
