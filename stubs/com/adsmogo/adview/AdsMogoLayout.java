/* Stand-in for the AdsMogo ad banner: an empty layout; no network, no ads fetched. Disabling ads hides it. */
package com.adsmogo.adview;

import android.app.Activity;
import android.widget.FrameLayout;

import com.adsmogo.controller.listener.AdsMogoListener;

public class AdsMogoLayout extends FrameLayout {
	public AdsMogoLayout(Activity activity, String appId) {
		super(activity);
	}

	/**
	 * The listener is ignored here, so no callback ever fires, whereas the real banner reports ad
	 * events to it.
	 */
	public void setAdsMogoListener(AdsMogoListener listener) {
	}

	public void setADEnable(boolean enable) {
		setVisibility(enable ? VISIBLE : GONE);
	}
}
