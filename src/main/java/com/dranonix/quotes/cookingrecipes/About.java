/*
 * Shows the about layout in a window with no title bar.
 */
package com.dranonix.quotes.cookingrecipes;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

/**
 * Shows the about text; every screen's "About" menu item opens it.
 */
public class About extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requested before setContentView, since Android throws if a window feature is asked for
		// after content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.about);
	}
}
