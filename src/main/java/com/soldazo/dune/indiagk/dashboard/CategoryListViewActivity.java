/*
 * Lists the GK categories from one QuestionListDBAdapter query, each shown with its question
 * count. A tap opens QuestionListViewActivity with the row's position as the category index.
 */
package com.soldazo.dune.indiagk.dashboard;

import android.content.Intent;
import android.database.Cursor;

import com.soldazo.dune.indiagk.adapter.QuestionListDBAdapter;
import com.soldazo.dune.indiagk.dataholder.CategoryListHolder;

/**
 * Lists the GK categories with their question counts. A row's position is the category index
 * that QuestionListViewActivity titles and queries.
 */
public class CategoryListViewActivity extends RowListActivity<CategoryListHolder, QuestionListDBAdapter> {

    @Override
    protected QuestionListDBAdapter database() {
        return new QuestionListDBAdapter(this);
    }

    @Override
    protected Cursor query(QuestionListDBAdapter database) {
        return database.getCategoryListCursorData();
    }

    @Override
    protected CategoryListHolder row(Cursor cursor) {
        // Column 0 is the name and column 1 the count. The left join gives a category with no
        // questions a count of 0.
        return new CategoryListHolder(cursor.getString(0), cursor.getString(1));
    }

    @Override
    protected String rowText(CategoryListHolder row) {
        // A category named History with 25 questions shows as "History (25)".
        return row.getName() + " (" + row.getCount() + ")";
    }

    @Override
    protected Intent rowIntent(CategoryListHolder row, int position) {
        Intent intent = new Intent(getApplicationContext(), QuestionListViewActivity.class);
        // This is the zero-based row index in category id order, not a database id.
        intent.putExtra("CategoryListClickedPosition", position);
        return intent;
    }
}
