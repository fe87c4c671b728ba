/*
 * Shows each favorite as one line of list text, its question, in the one-line row view that
 * TextRowArrayAdapter builds.
 */
package com.soldazo.dune.indiagk.adapter;

import android.content.Context;

import com.soldazo.dune.indiagk.dataholder.FavoriteListHolder;

import java.util.List;

public class FavoriteArrayAdapter extends TextRowArrayAdapter<FavoriteListHolder> {

	public FavoriteArrayAdapter(Context context, List<FavoriteListHolder> rows) {
		super(context, rows);
	}

	@Override
	protected String rowText(FavoriteListHolder row) {
		return row.getQuestion();
	}
}
