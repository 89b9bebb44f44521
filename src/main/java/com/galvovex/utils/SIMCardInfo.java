/*
 * Reads the SIM operator code from the system TelephonyManager on each call and maps it to one of
 * three carrier values.
 */
package com.galvovex.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public class SIMCardInfo {
	public enum SIMID {
		AND, UNI, E
	}

	private TelephonyManager telephonyManager;

	public SIMCardInfo(Context context) {
		telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	/**
	 * 按 SIM 卡的运营商代码 (MCC+MNC) 返回运营商；无卡或其他运营商返回 null
	 */
	public SIMID getProvidersName() {
		String operator = telephonyManager.getSimOperator();
		// Needed because a switch on a null String throws NullPointerException.
		if (operator == null) {
			return null;
		}
		// Example: "46001" gives UNI; any code not listed gives null.
		switch (operator) {
		case "46000":
		case "46002":
		case "46007":
			return SIMID.AND; // 中国移动
		case "46001":
		case "46006":
			return SIMID.UNI; // 中国联通
		case "46003":
		case "46005":
		case "46011":
			return SIMID.E; // 中国电信
		default:
			return null;
		}
	}
}
