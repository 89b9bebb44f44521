/*
 * Robolectric tests that make the calls Unity's scripts make and check what the user or the game
 * sees. The stub UnityPlayer logs each message to the game under tag "Unity", so toGame reads the
 * latest one. start fakes the SIM operator before building MainActivity, and each case rebuilds
 * per SIM code, passing that code as the assertion message so a failure names its case.
 */
package com.galvovex.tjgame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;

import com.adsmogo.adapters.AdsMogoCustomEventPlatformEnum;
import com.obtemex.zqdn.CustomUnityPlayerActivity;
import com.obtemex.zqdn.PayWrapper_mm;

import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The game's script calls, as Unity makes them, and what the user or the game sees. */
@RunWith(RobolectricTestRunner.class)
public class UnityCallsTest {
	/**
	 * The operator is set before building because setup() runs create, start and resume; null
	 * leaves the operator as it is.
	 */
	private static MainActivity start(String sim) {
		if (sim != null) {
			shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setSimOperator(sim);
		}
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static String toGame() {
		// Runs posted main-thread work first, so messages sent from callbacks are logged before
		// reading; null means nothing was sent.
		shadowOf(Looper.getMainLooper()).idle();
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Unity");
		return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
	}

	@Test
	public void startsAndAnswersTheSimsCarrier() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
		// With no operator set, the answer is still "And".
		assertEquals("And", start(null).getSIMID());
		String[][] cases = { { "46000", "And" }, { "46002", "And" }, { "46007", "And" }, { "46001", "UNI" },
				{ "46006", "UNI" }, { "46003", "E" }, { "46005", "E" }, { "46011", "E" } };
		for (String[] c : cases) {
			assertEquals(c[0], c[1], start(c[0]).getSIMID());
		}
	}

	@Test
	public void unpaidOrderReachesTheGameThroughEachCarrier() {
		// Pay's MM path calls this static field, so it must hold a wrapper before any order.
		CustomUnityPlayerActivity.payWrapperMM = new PayWrapper_mm();
		// Every stub answers unpaid: Unicom's flag 2 is not 1, so "9001" fails with 未付费, and
		// Telecom's -1 becomes "code -1"; the MM text matches Purchase.getReason(401).
		String[][] cases = { { "46000", "0", "Pay failed[401] 未付费" }, { "46001", "9001", "Pay failed. paycode = 9001; 未付费" },
				{ "46003", "E1", "Pay failed. paycode = E1; code -1" } };
		for (String[] c : cases) {
			MainActivity activity = start(c[0]);
			activity.initPay("app/key");
			activity.orderPay(c[1]);
			assertEquals(c[0], "PayWrapper_mm_Handler.Handler_PayFailed(" + c[2] + ")", toGame());
		}
	}

	@Test
	public void mmDropsOrdersUntilInitAndReportsBilling() {
		start("46000");
		PayWrapper_mm wrapper = new PayWrapper_mm();
		wrapper.Unity_Order(0);
		// An order before Unity_Init sends nothing to the game.
		assertNull(toGame());
		wrapper.Unity_Init();
		wrapper.Unity_Order(3);
		// Order 3 after init sends nothing either.
		assertNull(toGame());
		HashMap<String, String> result = new HashMap<>();
		result.put("OrderId", "42");
		// Calls the billing callback directly, as the SDK would: 102 and 104 reach the game as
		// paid, the second with no result map, while 101 fails with Purchase.getReason(101)'s
		// text.
		wrapper.onBillingFinish(102, result);
		assertEquals("PayWrapper_mm_Handler.Handler_PaySucceed(Pay succeed. orderid = 42)", toGame());
		wrapper.onBillingFinish(104, null);
		assertEquals("PayWrapper_mm_Handler.Handler_PaySucceed(Pay succeed. orderid = null)", toGame());
		wrapper.onBillingFinish(101, null);
		assertEquals("PayWrapper_mm_Handler.Handler_PayFailed(Pay failed[101] 未设置应用信息)", toGame());
	}

	@Test
	public void moreGameOpensTheCarriersGameCentreAndExitGameFinishes() {
		// These are the URLs that Pay, UniPay and EPay pass to the Pay constructor.
		String[][] cases = { { "46000", "http://g.10086.cn" }, { "46001", "http://store.wo.com.cn" }, { "46003", "http://play.cn" } };
		for (String[] c : cases) {
			MainActivity activity = start(c[0]);
			activity.moreGame();
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(c[1], intent.getDataString());
			activity.exitGame();
			assertTrue(activity.isFinishing());
		}
	}

	@Test
	public void showsToastAndSharesTextAndPicture() {
		MainActivity activity = start(null);
		activity.showToast("得分 100");
		assertEquals("得分 100", ShadowToast.getTextOfLatestToast());
		activity.showShare("看看我的分数", "/sdcard/shot.png");
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("看看我的分数", send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("file:///sdcard/shot.png", send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
	}

	@Test
	public void bannerIsAddedOverTheGameAndClosesOnlyOnYes() {
		CustomUnityPlayerActivity activity = Robolectric.buildActivity(CustomUnityPlayerActivity.class).setup().get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The banner is the first child of the content's second child, placed over the game view.
		View banner = ((ViewGroup) content.getChildAt(1)).getChildAt(0);
		assertTrue(activity.onCloseAd());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否关闭广告？", shadowOf(dialog).getMessage());
		// The negative button keeps the banner; only the positive one hides it.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, banner.getVisibility());
		activity.onCloseAd();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, banner.getVisibility());
		// No custom ad platform adapter is supplied.
		assertNull(activity.getCustomEvemtPlatformAdapterClass(AdsMogoCustomEventPlatformEnum.AdsMogoCustomEventPlatform_1));
	}
}
