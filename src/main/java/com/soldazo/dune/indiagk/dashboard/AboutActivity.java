/*
 * Shows the static about page, the layout activity_about, as a dashboard screen.
 */
package com.soldazo.dune.indiagk.dashboard;

import android.os.Bundle;

import com.soldazo.dune.indiagk.R;

public class AboutActivity extends DashboardAppActivity
{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
	}
}
