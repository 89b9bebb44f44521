/* Stand-in for the AdsMogo ad SDK's listener. */
package com.adsmogo.controller.listener;

import android.view.ViewGroup;

import com.adsmogo.adapters.AdsMogoCustomEventPlatformEnum;

public interface AdsMogoListener {
	void onClickAd(String adName);

	boolean onCloseAd();

	void onCloseMogoDialog();

	void onFailedReceiveAd();

	void onRealClickAd();

	void onReceiveAd(ViewGroup view, String adName);

	void onRequestAd(String adName);

	Class getCustomEvemtPlatformAdapterClass(AdsMogoCustomEventPlatformEnum enumIndex);
}
