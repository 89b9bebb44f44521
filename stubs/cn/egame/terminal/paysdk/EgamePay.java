/* Stand-in for China Telecom's billing service: no server, nothing is charged, every payment answers unpaid. */
package cn.egame.terminal.paysdk;

import android.app.Activity;

public class EgamePay {
	public static void init(Activity activity) {
	}

	public static void pay(Activity activity, String alias, EgamePayListener listener) {
		listener.payFailed(alias, -1);
	}
}
