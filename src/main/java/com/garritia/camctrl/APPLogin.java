package com.garritia.camctrl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;

/**
 * Splash screen that opens MainAcitvity either after a fixed delay or on tap, whichever comes
 * first.
 */
public class APPLogin extends Activity {
	Handler handler;
	Runnable delayedLaunch;

	public void onChick(View v) {
		// Cancels the pending launch so a tap before the delay runs does not open MainAcitvity a
		// second time.
		handler.removeCallbacks(delayedLaunch);
		Intent it = new Intent(this, MainAcitvity.class);
		startActivity(it);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.applogin);
		// open the main screen automatically after two seconds unless the user taps first
		handler = new Handler();
		delayedLaunch = new LoginNavigator(this);
		handler.postDelayed(delayedLaunch, 2000L);
	}

	@Override
	protected void onDestroy() {
		// Back before the delay leaves no pending launch behind.
		handler.removeCallbacks(delayedLaunch);
		super.onDestroy();
	}
	
}
