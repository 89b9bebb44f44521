/*
 * Extends the Unity player activity to put an AdsMogo banner across the top of the screen and to
 * receive the ad SDK's callbacks. onCreate registers this activity as the banner's listener and
 * lays the banner over Unity's view. Most callbacks only log. onCloseAd asks the user to confirm
 * and, on yes, disables the banner. The static payWrapperMM field holds one PayWrapper_mm, created
 * when this class is loaded.
 */
package com.obtemex.zqdn;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.adapters.AdsMogoCustomEventPlatformEnum;
import com.adsmogo.adview.AdsMogoLayout;
import com.adsmogo.controller.listener.AdsMogoListener;
import com.unity3d.player.UnityPlayerActivity;

public class CustomUnityPlayerActivity extends  UnityPlayerActivity implements AdsMogoListener
{
    /**
     * Being static, this single wrapper is shared by every instance of the activity.
     */
    public static PayWrapper_mm payWrapperMM = new PayWrapper_mm();
    AdsMogoLayout adsMogoView;
    private Context mContext;
	private String mogoID = "YOUR_ADSMOGO_APP_ID";
 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    	mContext = this;
		adsMogoView = new AdsMogoLayout(this, mogoID);		
		// The listener must be set before the layout is shown, so no early request or receive
		// callback is missed.
		adsMogoView.setAdsMogoListener(this);		
		RelativeLayout parentLayput = new RelativeLayout(this);
		RelativeLayout.LayoutParams parentLayputParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The banner fills the width, wraps its height and is pinned to the top of a parent that
		// fills the screen.
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		parentLayput.addView(adsMogoView, layoutParams);
		// addContentView adds the layout on top of the Unity view instead of replacing it, so the
		// game keeps drawing beneath the banner.
		addContentView(parentLayput, parentLayputParams);
	}
	
	@Override
	protected void onDestroy()
	{		
		super.onDestroy();
	}
	
	@Override
	public void onClickAd(String adName) {
		Log.d("AdsMOGO SDK", "-=onClickAd=-"+adName);

	}

	@Override
	public boolean onCloseAd() {
		Log.d("AdsMOGO SDK", "-=onCloseAd=-");
		AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.setMessage("是否关闭广告？");
		dialog.setButton("是", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Choosing yes closes the dialog and, if the banner exists, disables it. Choosing
				// no only closes the dialog.
				dialog.dismiss();
				//取消广告获取
				if(adsMogoView != null)adsMogoView.setADEnable(false);
			}
		});
		dialog.setButton2("否", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		dialog.show();
		return true;
	}

	@Override
	public void onCloseMogoDialog() {
		Log.d("AdsMOGO SDK", "-=onCloseMogoDialog=-");
	}

	@Override
	public void onFailedReceiveAd() {
		Log.d("AdsMOGO SDK", "-=onFailedReceiveAd=-");
	}

	@Override
	public void onRealClickAd() {
		Log.d("AdsMOGO SDK", "-=onRealClickAd=-");
	}

	@Override
	public void onReceiveAd(ViewGroup view, String adName) {
		Log.d("AdsMOGO SDK", "-=onReceiveAd=-"+adName);
	}

	@Override
	public void onRequestAd(String adName) {
		Log.d("AdsMOGO SDK", "-=onRequestAd=-"+adName);
	}
	
	@Override
	public Class getCustomEvemtPlatformAdapterClass(
			AdsMogoCustomEventPlatformEnum enumIndex) {
		// Null is returned for every enum value, including AdsMogoCustomEventPlatform_1, whose
		// branch sets nothing.
		Class<? extends AdsMogoAdapter> adapter = null;
		if(AdsMogoCustomEventPlatformEnum.AdsMogoCustomEventPlatform_1.equals(enumIndex)){
			// no custom adapter is registered
		}
		return adapter;
	}
}
