/*
 * Shows each India GK notes2 topic as one line of list text, its getQuestion value, in the
 * one-line row view that TextRowArrayAdapter builds.
 */
package com.soldazo.dune.indiagk.adapter;

import android.content.Context;

import com.soldazo.dune.indiagk.dataholder.IndiaGKNotes2ListHolder;

import java.util.List;

public class IndiaGKNotes2ArrayAdapter extends TextRowArrayAdapter<IndiaGKNotes2ListHolder> {

	public IndiaGKNotes2ArrayAdapter(Context context, List<IndiaGKNotes2ListHolder> rows) {
		super(context, rows);
	}

	@Override
	protected String rowText(IndiaGKNotes2ListHolder row) {
		return row.getQuestion();
	}
}
