/*
 * Base billing bridge, used as it is for China Mobile: MM init and orders go through the static
 * CustomUnityPlayerActivity.payWrapperMM, which must hold a wrapper first. Carrier subclasses
 * override initPay and orderPay, pass their own game-centre URL, and report results through
 * payResult.
 */
package com.galvovex.tjsdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.obtemex.zqdn.CustomUnityPlayerActivity;
import com.unity3d.player.UnityPlayer;

/**
 * 计费基类，也是中国移动 (MM) 计费
 */
public class Pay {
	protected Activity activity;
	private String gameCenterUrl;

	/**
	 * Reads UnityPlayer.currentActivity once, at construction; a later change to that field never
	 * reaches this Pay.
	 */
	public Pay() {
		this(UnityPlayer.currentActivity, "http://g.10086.cn");
	}

	protected Pay(Activity activity, String gameCenterUrl) {
		this.activity = activity;
		this.gameCenterUrl = gameCenterUrl;
	}

	public void initPay(String[] appinfos) {
		CustomUnityPlayerActivity.payWrapperMM.Unity_Init();
	}

	/** apppays[0]: MM 计费点序号 0 到 2 */
	public void orderPay(String[] apppays) {
		// A missing or non-numeric code throws here, before MM is reached.
		CustomUnityPlayerActivity.payWrapperMM.Unity_Order(Integer.parseInt(apppays[0]));
	}

	/** 打开运营商的游戏中心 */
	public void moreGame() {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(gameCenterUrl)));
	}

	public void exitGame() {
		activity.finish();
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void onDestroy() {
	}

	/** 计费结果告诉游戏，与 PayWrapper_mm 相同 */
	protected void payResult(boolean succeed, String paycode, String reason) {
		// Example: failure with paycode 9001 and reason 未付费 sends "Pay failed. paycode = 9001;
		// 未付费"; on success the reason is dropped.
		String result = (succeed ? "Pay succeed" : "Pay failed") + ". paycode = " + paycode;
		UnityPlayer.UnitySendMessage("PayWrapper_mm_Handler", succeed ? "Handler_PaySucceed" : "Handler_PayFailed",
				succeed ? result : result + "; " + reason);
	}
}
