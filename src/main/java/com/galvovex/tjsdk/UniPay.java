/*
 * Bridges Unicom billing into Pay; initPay registers the only result listener, so it must run
 * before orderPay for any outcome to reach the game.
 */
package com.galvovex.tjsdk;

import android.app.Activity;

import com.unicom.dcLoader.Utils;

/**
 * 中国联通计费
 */
public class UniPay extends Pay {
	public UniPay(Activity activity) {
		super(activity, "http://store.wo.com.cn");
	}

	@Override
	public void initPay(String[] appinfos) {
		Utils.getInstances().initSDK(activity, new Utils.UnipayPayResultListener() {

			@Override
			public void PayResult(String code, int flag, int flag1, String error) {
				// flag 1 为成功
				payResult(flag == 1, code, error);
			}

		});
	}

	@Override
	public void orderPay(String[] apppays) {
		Utils.getInstances().pay(activity, apppays[0]);
	}
}
