package jp.co.obnonix.DeltaAppWW;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

// Stand-in for the sign-in SDK's service that the app's FacebookAndroidService extends; that SDK is not rebuilt.
public class FacebookAndroidService extends Service
{
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
