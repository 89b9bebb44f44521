/* Stand-in for China Mobile's MM billing service: no server, nothing is charged, every order answers unpaid. */
package mm.purchasesdk;

import android.content.Context;

public class Purchase {
	static final int INIT_OK = 100, NO_APP_INFO = 101, UNPAID = 401;
	private static final Purchase instance = new Purchase();
	private String appId, appKey;

	public static Purchase getInstance() {
		return instance;
	}

	public void clearCache(Context context) {
	}

	public void setAppInfo(String appId, String appKey) {
		this.appId = appId;
		this.appKey = appKey;
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(appId != null && appKey != null ? INIT_OK : NO_APP_INFO);
	}

	/**
	 * Ignores the paycode and at once answers unpaid with a null map, unlike MM billing, which
	 * bills the order.
	 */
	public void order(Context context, String paycode, OnPurchaseListener listener) {
		listener.onBillingFinish(UNPAID, null);
	}

	public static String getReason(int code) {
		return code == UNPAID ? "[401] 未付费" : code == NO_APP_INFO ? "[101] 未设置应用信息" : "[" + code + "]";
	}
}
