/*
 * Bridges calls from Unity to the MM purchase SDK and reports billing results back to Unity. Each
 * Unity_ method posts a Message to a Handler, which runs Init, Order or clearCache on the thread
 * that created this object. Init must run first, because it sets mContext and mPur. Orders are
 * ignored until onInitFinish reports code 100. Billing outcomes are sent to the Unity object
 * PayWrapper_mm_Handler as a success or failure message with text.
 */
package com.obtemex.zqdn;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.unity3d.player.UnityPlayer;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class PayWrapper_mm implements OnPurchaseListener {

    Context mContext;
	Purchase mPur;
	/**
	 * Set to true only by onInitFinish on code 100 and never reset. Order checks it before buying.
	 */
	boolean mOrderable = false;
	
	private static final String APPID = "YOUR_MM_APP_ID";
	private static final String APPKEY = "YOUR_MM_APP_KEY";

	private static final String  TWO_PAYCODE = "30000819247301";
	private static final String FOUR_PAYCODE = "30000819247302";
	private static final String  SIX_PAYCODE = "30000819247303";

	static final int MsgType_Instance		= 0x3E8;//1000
	static final int MsgType_Init			= 0x3E9;
	static final int MsgType_Order			= 0x3EA;
	static final int MsgType_ClearCache		= 0x3EB;
	Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			case MsgType_Init:
				Init();
				break;
				case MsgType_Order:
					Order(msg.arg1);
					break;
			case MsgType_ClearCache:
				mPur.clearCache(mContext);			
				break;
			}		
			super.handleMessage(msg);
		}
		
	};	
	public void Unity_Init()
	{
		Message msg = new Message();
		msg.what = MsgType_Init;
		handler.sendMessage(msg);
	}

	//orderIdx 0, 1, 2 selects TWO_PAYCODE, FOUR_PAYCODE, SIX_PAYCODE
	public void Unity_Order(int orderIdx)
	{
		Message msg = new Message();
		msg.what = MsgType_Order;
		// arg1 carries the index to Order. For example, Unity_Order(1) leads to an order of
		// FOUR_PAYCODE.
		msg.arg1 = orderIdx;
		handler.sendMessage(msg);
	}

	public void Unity_ClearCache()
	{
		Message msg = new Message();
		msg.what = MsgType_ClearCache;
		handler.sendMessage(msg);
	}

    void Init(){
		// Uses whatever activity Unity has current at init time. The cache is cleared before the
		// app info is set and init is called.
		mContext = UnityPlayer.currentActivity;
		mPur = Purchase.getInstance();
		mPur.clearCache(mContext);
    	try {
			mPur.setAppInfo(APPID, APPKEY);
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		// Each step has its own catch, so init is still attempted when setAppInfo throws.
		try {
			mPur.init(mContext, this);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	void Order(int orderIdx){
		// An index outside 0 to 2, or any call made before a successful init, does nothing and
		// sends no reply to Unity.
		if (mOrderable){
			switch (orderIdx){
			case 0:
				mPur.order(mContext, TWO_PAYCODE, this);
				break;
			case 1:
				mPur.order(mContext, FOUR_PAYCODE, this);
				break;
			case 2:
				mPur.order(mContext, SIX_PAYCODE, this);
				break;
			}
		}
	}
	
    /**
     * The download, apply, query and unsubscribe callbacks are empty. Only init and billing
     * results change state or reach Unity.
     */
    @Override
	public void onAfterApply() {

    }

	@Override
	public void onAfterDownload() {
        
	}

	@Override
	public void onBeforeApply() {		

	}

	@Override
	public void onBeforeDownload() {

	}

	@Override
	public void onBillingFinish(int code, HashMap arg1) {
		String result = null;
		String orderId = null;		
		
        // Codes 102 and 104 both report success. If the map is null, the id is null, giving "Pay
        // succeed. orderid = null". Any other code appends Purchase.getReason directly after "Pay
        // failed", with no separator.
        switch (code) {
        case 102:
            
            orderId = arg1 != null ? (String)arg1.get("OrderId") : null;
            result = "Pay succeed. orderid = "+orderId;
             UnityPlayer.UnitySendMessage("PayWrapper_mm_Handler", "Handler_PaySucceed",result); 

            break;
		case 104:
            orderId = arg1 != null ? (String)arg1.get("OrderId") : null;
            result = "Pay succeed. orderid = "+orderId;
             UnityPlayer.UnitySendMessage("PayWrapper_mm_Handler", "Handler_PaySucceed",result); 

            break;
            
 
        default:
            String reason = Purchase.getReason(code);
            result = "Pay failed"+reason;
             UnityPlayer.UnitySendMessage("PayWrapper_mm_Handler", "Handler_PayFailed",result); 
        }
	}

	@Override
	public void onInitFinish(int arg0) {
        if(arg0==100){
        	mOrderable = true;
        }
	}

	@Override
	public void onQueryFinish(int arg0, HashMap arg1) {

	}

	@Override
	public void onUnsubscribeFinish(int arg0) {

	}

}
