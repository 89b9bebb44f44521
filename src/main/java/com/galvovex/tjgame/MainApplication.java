/*
 * Application subclass that runs the UniApplication setup once when the process starts.
 */
package com.galvovex.tjgame;

import android.app.Application;

import com.galvovex.tjsdk.UniApplication;

public class MainApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		/** 联通支付初始化 */
		UniApplication.onCreate(this);

	}

}
