/*
 * Base activity for the dashboard screens: its lifecycle overrides only call through to Activity,
 * and it adds shared navigation and small UI helpers to its subclasses. The public methods that
 * take a View have the shape Android uses for layout click handlers, and each one starts another
 * screen with an Intent. onClickFeature picks the screen from the clicked view's id, while goHome
 * returns to HomeActivity without stacking a second copy of it.
 */
package com.soldazo.dune.indiagk.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.soldazo.dune.indiagk.R;

public abstract class DashboardAppActivity extends Activity
{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	@Override
	protected void onStart()
	{
		super.onStart();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
	}

	/**
	 * Delegates to goHome with this activity as the context, so the back stack above HomeActivity
	 * is cleared.
	 */
	public void onClickHome(View v)
	{
		goHome(this);
	}

	public void onClickSearch(View v)
	{

		Intent mIntent = new Intent(getApplicationContext(),
				UpdateAppActivity.class);
		startActivity(mIntent);

	}


	public void onClickAbout(View v)
	{

		Intent mIntent = new Intent(getApplicationContext(),
				AboutActivity.class);
		startActivity(mIntent);

	}

	/**
	 * Chooses the target screen by the clicked view's id; an id that matches no case starts
	 * nothing. The fourth feature button opens AboutActivity, the same screen as onClickAbout.
	 */
	public void onClickFeature(View v)
	{
		switch (v.getId())
		{
		case R.id.home_btn_feature1:
		{

			Intent myIntent = new Intent(this.getApplicationContext(),
					CategoryListViewActivity.class);
			startActivity(myIntent);
			break;
		}
		case R.id.home_btn_feature2:
		{

			Intent myIntent = new Intent(this.getApplicationContext(),
					CurrentAffairsMonthListActivity.class);
			startActivity(myIntent);
			break;

		}
		case R.id.home_btn_feature3:
		{
			Intent myIntent = new Intent(this.getApplicationContext(),
					IndiaGKNotes1Activity.class);
			startActivity(myIntent);
			break;
		}
		case R.id.home_btn_feature4:
		{

			Intent mIntent = new Intent(getApplicationContext(),
					AboutActivity.class);
			startActivity(mIntent);
			break;

		}
		case R.id.home_btn_feature5:
		{
			Intent myIntent = new Intent(this.getApplicationContext(),
					SolvedPaperListActivity.class);
			startActivity(myIntent);
			break;
		}
		case R.id.home_btn_feature6:
		{
			Intent myIntent = new Intent(this.getApplicationContext(),
					FavoritesListActivity.class);
			startActivity(myIntent);
			break;
		}

		}

	}

	/**
	 * FLAG_ACTIVITY_CLEAR_TOP makes an existing HomeActivity in the task come to the front and
	 * finishes the activities above it, instead of pushing a new one. The intent is started from
	 * the passed context rather than from this activity.
	 */
	public void goHome(Context context)
	{
		final Intent intent = new Intent(context, HomeActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}

	/**
	 * Copies this activity's title into the given TextView; if no view with that id exists in the
	 * current layout, nothing happens.
	 */
	public void setTitleFromActivityLabel(int textViewId)
	{
		TextView tv = (TextView) findViewById(textViewId);
		if (tv != null)
			tv.setText(getTitle());
	}

	public void toast(String message)
	{
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT)
				.show();
	}

	/**
	 * Sends the message both to the debug log under the "Demo" tag and to a short toast.
	 */
	public void trace(String msg)
	{
		Log.d("Demo", msg);
		toast(msg);
	}

}
