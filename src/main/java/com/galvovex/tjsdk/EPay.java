/*
 * Bridges China Telecom's EgamePay SDK into the shared Pay flow: init ignores its app info, and
 * each order's outcome returns to the game through payResult.
 */
package com.galvovex.tjsdk;

import android.app.Activity;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

/**
 * 中国电信计费
 */
public class EPay extends Pay {
	public EPay(Activity activity) {
		super(activity, "http://play.cn");
	}

	@Override
	public void initPay(String[] appinfos) {
		EgamePay.init(activity);
	}

	@Override
	public void orderPay(String[] apppays) {
		EgamePay.pay(activity, apppays[0], new EgamePayListener() {

			@Override
			public void paySuccess(String alias) {
				payResult(true, alias, null);
			}

			@Override
			public void payFailed(String alias, int code) {
				// The SDK's numeric code becomes the failure reason, so -1 ends the message with
				// "; code -1".
				payResult(false, alias, "code " + code);
			}

		});
	}
}
