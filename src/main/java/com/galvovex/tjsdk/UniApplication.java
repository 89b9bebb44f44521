/*
 * Loads the native library megjb, then initializes the dcLoader Utils singleton with a listener
 * that only logs each pay result.
 */
package com.galvovex.tjsdk;

import android.content.Context;
import android.util.Log;

import com.unicom.dcLoader.Utils;

public class UniApplication {
	public static void onCreate(Context context) {
		System.loadLibrary("megjb");
		Utils.getInstances().initSDK(context, new Utils.UnipayPayResultListener() {

			@Override
			public void PayResult(String code, int flag, int flag1, String error) {
				Log.i("cjh", "code : " + code + "; flag : " + flag+ "; flag1 : " + flag1
						+ "; error : " + error);
			}

		});
	}
}
