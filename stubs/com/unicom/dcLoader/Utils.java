/* Stand-in for Unicom's billing service: no server, nothing is charged, every payment answers unpaid. */
package com.unicom.dcLoader;

import android.content.Context;

public class Utils {
	public interface UnipayPayResultListener {
		void PayResult(String code, int flag, int flag1, String error);
	}

	private static final Utils instance = new Utils();
	private UnipayPayResultListener listener;

	public static Utils getInstances() {
		return instance;
	}

	public void initSDK(Context context, UnipayPayResultListener listener) {
		this.listener = listener;
	}

	public void pay(Context context, String paycode) {
		listener.PayResult(paycode, 2, 0, "未付费");
	}
}
