package com.soldazo.dune.indiagk.dbhelper;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * Opens the app's one database. The first time, it creates it from the statements of the SQL file
 * in the assets; the database adapters extend it and query it after open().
 */
public class DataBaseUpdateHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "indiagk.db";
	private static final String DB_SCRIPT = "indiagk.sql";

	private final Context mContext;
	protected SQLiteDatabase mDb;

	public DataBaseUpdateHelper(Context context) {
		super(context, DB_NAME, null, 1);
		mContext = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			InputStream input = mContext.getAssets().open(DB_SCRIPT);
			String script = new Scanner(input, "UTF-8").useDelimiter("\\A").next();
			input.close();
			// Each statement ends with ';' at the end of a line.
			for (String statement : script.split(";\\s*\\n")) {
				if (!statement.trim().isEmpty()) {
					db.execSQL(statement);
				}
			}
		} catch (IOException e) {
			throw new SQLException("Cannot read " + DB_SCRIPT, e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void createDatabase() {
		getWritableDatabase();
	}

	public void open() {
		mDb = getWritableDatabase();
	}
}
