/*
 * Unity player activity that picks a payment object from the SIM provider value in onCreate and
 * then relays calls to it. Public methods split their string argument on "/" and post the work to
 * the UI thread, so calls can come from other threads. Lifecycle callbacks pass pause, resume and
 * destroy on to the same payment object.
 */
package com.galvovex.tjgame;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.galvovex.tjsdk.EPay;
import com.galvovex.tjsdk.Pay;
import com.galvovex.tjsdk.UniPay;
import com.galvovex.utils.SIMCardInfo;
import com.galvovex.utils.SIMCardInfo.SIMID;
import com.unity3d.player.UnityPlayerActivity;

import java.io.File;

public class MainActivity extends UnityPlayerActivity{
	private Pay pay = null;
	/**
	 * Static, so it is shared by all instances of this activity; set in initSIMID and read by
	 * getSIMID.
	 */
	private static SIMID mSIMID;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		initTJSDK();
	}

	private void initTJSDK() {
		initSIMID();
	}

	private void initSIMID() {
		SIMCardInfo simCardInfo = new SIMCardInfo(this);
		mSIMID = simCardInfo.getProvidersName();

		// Any value other than E or UNI, null included, falls to the plain Pay, so pay is set on
		// every branch.
		if (mSIMID == SIMID.E) {
			Log.i("cjh", "E");
			pay = new EPay(this);
		} else if (mSIMID == SIMID.UNI) {
			Log.i("cjh", "UNI");
			pay = new UniPay(this);
		} else {
			Log.i("cjh", "AND");
			pay = new Pay();
		}
	}

	/**
	 * 返回SIM运营商信息
	 */
	public String getSIMID() {
		String simidStr = "";
		if (mSIMID == SIMID.UNI) {
			simidStr = "UNI";
		} else if (mSIMID == SIMID.E) {
			simidStr = "E";
		} else {
			// Note the case: this returns "And", while the log in initSIMID prints "AND".
			simidStr = "And";
		}

		Log.i("cjh", "getSIMID : " + simidStr);
		return simidStr;
	}

	public void initPay(final String appinfo) {
		// Split on the calling thread before posting; for example "a/b/c" gives three parts, and
		// trailing empty parts are dropped, so "a/b/" gives two.
		final String[] appinfos = appinfo.split("/");
		this.runOnUiThread(new Runnable() {
			public void run() {
				pay.initPay(appinfos);	
			}
		});
	}

	public void orderPay(final String paycode) {
		Log.i("cjh", paycode);
		final String[] apppays = paycode.split("/");

		this.runOnUiThread(new Runnable() {
			public void run() {
				pay.orderPay(apppays);
			}
		});

	}

	public void moreGame() {
		this.runOnUiThread(new Runnable() {
			public void run() {
				if (pay != null)
					pay.moreGame();
			}
		});
	}

	public void exitGame() {
		this.runOnUiThread(new Runnable() {
			public void run() {
				if (pay != null)
					pay.exitGame();
			}
		});
	}

	public void showToast(final String detail) {
		this.runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(MainActivity.this, detail, Toast.LENGTH_SHORT).show(); 
			}
		});	
	}	
	
	public void showShare(final String content,final String imagepath) {
		this.runOnUiThread(new Runnable() {
			public void run() {
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("image/*");
				share.putExtra(Intent.EXTRA_TEXT, content);
				share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagepath)));
				startActivity(Intent.createChooser(share, null));
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// No null check here; this depends on onCreate having already assigned pay.
		pay.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		pay.onResume();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		pay.onDestroy();
	}

}
