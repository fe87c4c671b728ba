package com.soldazo.dune.indiagk.dashboard;

import android.os.Bundle;
import android.view.View;

import com.soldazo.dune.indiagk.R;

/**
 * Lets the user start the two current-affairs updates: the cloud sync and the database download.
 */
public class UpdateAppActivity extends DashboardAppActivity
{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update);
	}

	public void onClickCloudSync(View v)
	{
		new ServerSyncUpdate(this, false);
	}

	public void onClickDownloadDatabase(View v)
	{
		new DownloadNewDatabase(this, false).execute();
	}
}
