package com.soldazo.dune.indiagk.dashboard;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.soldazo.dune.indiagk.adapter.QuestionListDBAdapter;
import com.soldazo.dune.indiagk.adapter.TextRowArrayAdapter;
import com.soldazo.dune.indiagk.dataholder.CategoryListHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the GK categories with their question counts. A row's position is the category index
 * that QuestionListViewActivity titles and queries.
 */
public class CategoryListViewActivity extends ListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<CategoryListHolder> categoryList = new ArrayList<CategoryListHolder>();
        QuestionListDBAdapter mDbHelper = new QuestionListDBAdapter(this);
        mDbHelper.createDatabase();
        mDbHelper.open();
        Cursor mCursor = mDbHelper.getCategoryListCursorData();
        while (mCursor.moveToNext()) {
            categoryList.add(new CategoryListHolder(mCursor.getString(0), mCursor.getString(1)));
        }
        mCursor.close();
        mDbHelper.close();

        setListAdapter(new TextRowArrayAdapter<CategoryListHolder>(this, categoryList) {
            @Override
            protected String rowText(CategoryListHolder row) {
                return row.getName() + " (" + row.getCount() + ")";
            }
        });
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        Intent intent = new Intent(getApplicationContext(), QuestionListViewActivity.class);
        intent.putExtra("CategoryListClickedPosition", position);
        startActivity(intent);
    }
}
