package com.soldazo.dune.indiagk.dashboard;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.soldazo.dune.indiagk.adapter.TextRowArrayAdapter;
import com.soldazo.dune.indiagk.dbhelper.DataBaseUpdateHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A list screen: its rows come from one query of a database adapter, each row shows as one line
 * of text, and a tap opens the screen that rowIntent gives for the row.
 */
public abstract class RowListActivity<T, D extends DataBaseUpdateHelper> extends ListActivity {
    private final List<T> rows = new ArrayList<T>();

    protected abstract D database();

    protected abstract Cursor query(D database);

    protected abstract T row(Cursor cursor);

    protected abstract String rowText(T row);

    protected abstract Intent rowIntent(T row, int position);

    /** True where the rows are listed last first, the order the question screens index. */
    protected boolean reversed() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        D helper = database();
        helper.createDatabase();
        helper.open();
        Cursor cursor = query(helper);
        while (cursor.moveToNext()) {
            rows.add(row(cursor));
        }
        cursor.close();
        helper.close();
        if (reversed()) {
            Collections.reverse(rows);
        }

        setListAdapter(new TextRowArrayAdapter<T>(this, rows) {
            @Override
            protected String rowText(T row) {
                return RowListActivity.this.rowText(row);
            }
        });
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        startActivity(rowIntent(rows.get(position), position));
    }
}
