package com.soldazo.dune.indiagk.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.soldazo.dune.indiagk.dbhelper.DataBaseUpdateHelper;

/**
 * The favorite questions, in the order they were added.
 */
public class FavoriteDBAdapter extends DataBaseUpdateHelper {

	public FavoriteDBAdapter(Context context) {
		super(context);
	}

	public Cursor getFavoriteTableCursorData() {
		return mDb.rawQuery("SELECT Id, Questions, Answers FROM favorite ORDER BY Id", null);
	}

	/** Opens and closes the database itself: the question screens add on an adapter they never open. */
	public void addRow(String question, String answer, boolean favorite, String options) {
		ContentValues values = new ContentValues();
		values.put("Questions", question);
		values.put("Answers", answer);
		values.put("Favorite", favorite ? 1 : 0);
		values.put("Options", options);
		getWritableDatabase().insert("favorite", null, values);
		close();
	}

	public void deleteRow(int id) {
		mDb.delete("favorite", "Id = ?", new String[] { Integer.toString(id) });
	}
}
