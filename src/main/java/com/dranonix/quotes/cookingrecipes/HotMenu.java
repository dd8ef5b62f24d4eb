/*
 * Shows the splash screen, where the title view rocks between two rotation animations that start
 * each other and count finished rotations in tick. Once tick passes a threshold, the next rotation
 * to start opens the category list, and a touch opens it at once. Initialize loads the XML and
 * favorites singletons before any animation runs, and the ad config and update services start
 * afterward. onPause resets tick, so the countdown starts over when the screen returns.
 */
package com.dranonix.quotes.cookingrecipes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.vdroid.ads.ConfigService;
import com.vdroid.ads.services.CheckUpdateService;

public class HotMenu extends Activity {
	private TextView textView;
	private Animation animRotateRight, animRotateLeft;
	/**
	 * Shared by both listeners: each end handler raises it, and each start handler compares it
	 * with its own threshold.
	 */
	private int tick = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);

		Initialize();

		animRotateRight = AnimationUtils.loadAnimation(this,
				R.anim.rotate_right);
		animRotateLeft = AnimationUtils.loadAnimation(this, R.anim.rotate_left);
		// Only the left rotation is started directly; from then on, each end handler starts the
		// other rotation, so the two alternate for as long as the screen shows.
		textView.startAnimation(animRotateLeft);
		animRotateRight.setAnimationListener(new AnimationListener() {
			public void onAnimationEnd(Animation animation) {
				textView.startAnimation(animRotateLeft);
				tick = tick + 1;
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationStart(Animation animation) {
				// The right rotation's threshold (above 2) is lower than the left's (above 3), so
				// whichever rotation starts first once enough rotations have ended opens the
				// category list.
				if (tick > 2)
					start();
			}

		});
		animRotateLeft.setAnimationListener(new AnimationListener() {
			public void onAnimationEnd(Animation animation) {
				textView.startAnimation(animRotateRight);
				tick = tick + 1;
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationStart(Animation animation) {
				if (tick > 3)
					start();
			}

		});

		ConfigService.startService(this);
		CheckUpdateService.checkUpdate(this);
	}

	/**
	 * Creates the data singletons and looks up the title view.
	 */
	private void Initialize() {
		XMLHandler.getInstance(this);
		DataManager.getInstance(this);
		textView = (TextView) findViewById(R.id.begin_tltle);
		

	}

	public boolean onPrepareOptionsMenu(Menu menu) {
		return super.onPrepareOptionsMenu(menu);
	}

	protected void onPause() {
		tick = 0;
		super.onPause();
	}

	public void start() {
		Intent intent = new Intent();
		intent.setClass(this.getApplicationContext(), ShowCategory.class);
		startActivity(intent);
	}

	/**
	 * A touch skips the animation and opens the category list, once a press: its moves and
	 * release start nothing more.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			start();
		return super.onTouchEvent(event);
	}

}
