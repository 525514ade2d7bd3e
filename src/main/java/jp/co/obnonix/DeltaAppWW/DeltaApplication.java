/*
 * Builds the AppsFlyer conversion listener when the application starts and relays deep-link
 * attribution to whatever handler other code has registered. onCreate stores the listener in a
 * static field. When AppsFlyer reports an app-open attribution, onAppOpenAttribution saves its map
 * in appsFlyerDeepLinkData and only then sends code 101 through DeltaAppMessageSender. A handler
 * reacting to that message therefore finds the new data already stored.
 */
package jp.co.obnonix.DeltaAppWW;

import android.app.Application;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;

import java.util.Map;

public class DeltaApplication extends Application
{
	/**
	 * Sent as Message.arg1, so the handler can tell a deep-link click apart from other codes.
	 */
	public static final int AF_MESSAGE_CODE_DEEP_LINK_CLICKED = 101;

	public static AppsFlyerConversionListener appsFlyerConversionListener;
	public static Map<String,String> appsFlyerDeepLinkData;				//Deep Link保持用
	/**
	 * Set by other code; while it is null, DeltaAppMessageSender drops every message.
	 */
	public static Handler msgHandler;										//DeltaAppMessageSender用

	public static void DeltaAppMessageSender(int code)		//msgHandlerへメッセージ送信
	{
		// With no handler registered, the code is silently discarded, but a deep link's data still
		// stays in appsFlyerDeepLinkData for later reads.
		if (msgHandler != null)
		{
			Messenger messenger = new Messenger(msgHandler);
			Message msg = Message.obtain();
			msg.arg1 = code;
			try {
				messenger.send(msg);
			} catch (RemoteException e) {
				Log.w("AppsFlyer_4.9.0", "DeltaAppMessageSender - Exception sending message", e);
			}
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();

		Log.d("AppsFlyer_4.9.0", "new AppsFlyerConversionListener()");
		// Install conversion data and failures are only logged; only app-open attribution changes
		// shared state.
		appsFlyerConversionListener = new AppsFlyerConversionListener() {
			@Override
			public void onInstallConversionDataLoaded(Map<String, String> conversionData) {
				Log.d("AppsFlyer_4.9.0", "onInstallConversionDataLoaded");
				for (String attrName : conversionData.keySet()) {
					Log.d("AppsFlyer_4.9.0", "attribute: " + attrName + " = " + conversionData.get(attrName));
				}
			}

			@Override
			public void onInstallConversionFailure(String errorMessage) {
				Log.d("AppsFlyer_4.9.0", "error getting conversion data: " + errorMessage);
			}

			@Override
			public void onAppOpenAttribution(Map<String, String> conversionData) {
				Log.d("AppsFlyer_4.9.0", "onAppOpenAttribution");
				for (String attrName : conversionData.keySet()) {
					Log.d("AppsFlyer_4.9.0", "onAppOpen_attribute: " + attrName + " = " + conversionData.get(attrName));
				}
				// Stored before the message is sent, so the handler sees this map when code 101
				// arrives.
				appsFlyerDeepLinkData = conversionData;
				DeltaAppMessageSender(AF_MESSAGE_CODE_DEEP_LINK_CLICKED);
			}

			@Override
			public void onAttributionFailure(String errorMessage) {
				Log.d("AppsFlyer_4.9.0", "error onAttributionFailure : " + errorMessage);
			}
		};
	}
}
