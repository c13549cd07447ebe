/*
 * Activity whose creation step runs the base class setup, then shows the activity_main layout.
 */
package com.zalvolio.dependency.androidSupport.mediarouterV7;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity  {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
	}
}
