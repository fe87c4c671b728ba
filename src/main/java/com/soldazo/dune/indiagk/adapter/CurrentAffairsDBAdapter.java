package com.soldazo.dune.indiagk.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.soldazo.dune.indiagk.dataholder.CurrentAffairsMonthsListHolder;
import com.soldazo.dune.indiagk.dataholder.UpdateMCQViewHolder;
import com.soldazo.dune.indiagk.dbhelper.DataBaseUpdateHelper;

import java.util.List;

/**
 * The current-affairs questions and months, and the India GK notes: notes1 heads, their notes2
 * topics and the notes3 pages of each topic.
 */
public class CurrentAffairsDBAdapter extends DataBaseUpdateHelper {

	public CurrentAffairsDBAdapter(Context context) {
		super(context);
	}

	/** The questions of the month whose Type is given, oldest first. */
	public Cursor getCurrentAffairsTableCursorData(int type) {
		return mDb.rawQuery("SELECT Id, Questions, Answers, Options FROM currentaffairs WHERE Type = ? ORDER BY Id",
				new String[] { Integer.toString(type) });
	}

	/** Every question id in ascending order, so the last row is the newest question. */
	public Cursor getCurrentAffairsTableIdData() {
		return mDb.rawQuery("SELECT Id FROM currentaffairs ORDER BY Id", null);
	}

	/** Every month in ascending Type order, so the last row is the newest month. */
	public Cursor getCurrentAffairsMonthsTableCursorData() {
		return mDb.rawQuery("SELECT Months, Type FROM currentaffairsmonths ORDER BY Type", null);
	}

	public Cursor getNotes1TableCursorData() {
		return mDb.rawQuery("SELECT Id, notes1list FROM notes1 ORDER BY Id", null);
	}

	public Cursor getNotes2TableCursorData(int notes1) {
		return mDb.rawQuery("SELECT notes2list, currentaffairsdt FROM notes2 WHERE notes1 = ? ORDER BY currentaffairsdt",
				new String[] { Integer.toString(notes1) });
	}

	public Cursor getNotes3TableCursorData(int notes2) {
		return mDb.rawQuery("SELECT currentaffairsindiainfo, currentaffairsindiadate FROM notes3"
				+ " WHERE currentaffairsdt = ? ORDER BY Id", new String[] { Integer.toString(notes2) });
	}

	/** Saves the notes3 page with this id. */
	public void updateRow(int id) {
		ContentValues values = new ContentValues();
		values.put("Favorite", 1);
		mDb.update("notes3", values, "Id = ?", new String[] { Integer.toString(id) });
	}

	/** Opens and closes the database itself: the updates add on an adapter they never open. */
	public void addMCQRow(List<UpdateMCQViewHolder> list, int i) {
		UpdateMCQViewHolder question = list.get(i);
		ContentValues values = new ContentValues();
		values.put("Id", question.getId());
		values.put("Questions", question.getQuestion());
		values.put("Answers", question.getAnswer());
		values.put("Options", question.getOption());
		values.put("Type", question.getType());
		getWritableDatabase().insert("currentaffairs", null, values);
		close();
	}

	/** Opens and closes the database itself, like addMCQRow. */
	public void addMonthRow(List<CurrentAffairsMonthsListHolder> list, int i) {
		ContentValues values = new ContentValues();
		values.put("Months", list.get(i).getQuestion());
		values.put("Type", list.get(i).getType());
		getWritableDatabase().insert("currentaffairsmonths", null, values);
		close();
	}
}
