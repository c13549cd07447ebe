/*
 * Minimal activity whose onCreate only sets activity_main, from this package's R class, as its
 * content.
 */
package com.zalvolio.dependency.androidSupport.appcompatV7;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity 
{
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
