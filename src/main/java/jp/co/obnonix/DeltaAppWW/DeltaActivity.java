package jp.co.obnonix.DeltaAppWW;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

public class DeltaActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		DeltaApplication.msgHandler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				if (msg.arg1 == DeltaApplication.AF_MESSAGE_CODE_DEEP_LINK_CLICKED) {
					// the game engine would take the deep link over here; it is not rebuilt
					Log.d("AppsFlyer_4.9.0", "deep link: " + DeltaApplication.appsFlyerDeepLinkData);
				}
			}
		};
	}
}
