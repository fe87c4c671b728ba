package com.soldazo.dune.indiagk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Shows each row holder as one line of text, the text that rowText gives for it.
 */
public abstract class TextRowArrayAdapter<T> extends ArrayAdapter<T> {

	public TextRowArrayAdapter(Context context, List<T> rows) {
		super(context, android.R.layout.simple_list_item_1, rows);
	}

	protected abstract String rowText(T row);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = (TextView) super.getView(position, convertView, parent);
		view.setText(rowText(getItem(position)));
		return view;
	}
}
