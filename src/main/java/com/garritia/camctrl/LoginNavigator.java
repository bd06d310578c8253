/*
 * Moves from the login screen to the main screen and finishes login so it drops off the back
 * stack.
 */
package com.garritia.camctrl;

import android.content.Intent;

class LoginNavigator implements Runnable {
	final APPLogin login;

	LoginNavigator(APPLogin login) {
		this.login = login;
	}

	@Override
	public void run() {
		Intent intent = new Intent(login, MainAcitvity.class);
		login.startActivity(intent);
		login.finish();
	}
}
