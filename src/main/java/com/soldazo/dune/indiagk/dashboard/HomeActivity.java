package com.soldazo.dune.indiagk.dashboard;

import android.os.Bundle;

import com.soldazo.dune.indiagk.R;

/**
 * The launcher: the dashboard, whose buttons call onClickFeature, onClickSearch and onClickAbout.
 */
public class HomeActivity extends DashboardAppActivity
{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
	}
}
