/*
 * Runs the app under Robolectric and checks its attribution wiring through the static fields of
 * DeltaApplication. start() creates the manifest's launcher activity, and logged() searches the
 * lines logged under the AppsFlyer tag. Creating the activity installs the shared main-looper
 * handler. An app-open attribution then stores the deep-link map and sends a message that reaches
 * that handler only when the main looper runs. The statics outlive one test, so tests that depend
 * on msgHandler set or clear it themselves.
 */
package jp.co.obnonix.DeltaAppWW;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DeltaAppTest
{
	static final String TAG = "AppsFlyer_4.9.0";

	static Activity start() throws Exception {
		android.app.Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The class name comes from the resolved launch intent, so the test follows whichever
		// activity the manifest marks as launcher.
		Class<? extends Activity> activity = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(activity, launch).create().get();
	}

	static boolean logged(String message) {
		return ShadowLog.getLogsForTag(TAG).stream().anyMatch(l -> l.msg.equals(message));
	}

	@Test
	public void startsTheManifestsApplicationAndLauncherActivity() throws Exception {
		assertTrue(RuntimeEnvironment.getApplication() instanceof com.valvirio.android_googleplay.DFFOperaOmnian.DeltaApplication);
		assertNotNull(DeltaApplication.appsFlyerConversionListener);
		// Cleared first so the check below shows that creating the activity is what sets the
		// handler.
		DeltaApplication.msgHandler = null;
		assertTrue(start() instanceof DeltaActivity);
		assertNotNull(DeltaApplication.msgHandler);
	}

	@Test
	public void logsAttributionDataAndFailures() {
		DeltaApplication.appsFlyerConversionListener.onInstallConversionDataLoaded(Map.of("media_source", "ads", "campaign", "winter"));
		DeltaApplication.appsFlyerConversionListener.onInstallConversionFailure("timeout");
		DeltaApplication.appsFlyerConversionListener.onAttributionFailure("no link");
		assertTrue(logged("attribute: media_source = ads"));
		assertTrue(logged("attribute: campaign = winter"));
		assertTrue(logged("error getting conversion data: timeout"));
		assertTrue(logged("error onAttributionFailure : no link"));
	}

	@Test
	public void handsTheDeepLinkToTheActivity() throws Exception {
		start();
		Map<String, String> data = Collections.singletonMap("af_dp", "delta://event");
		DeltaApplication.appsFlyerConversionListener.onAppOpenAttribution(data);
		assertSame(data, DeltaApplication.appsFlyerDeepLinkData);
		assertTrue(logged("onAppOpen_attribute: af_dp = delta://event"));
		// Not logged yet: the message waits on the main looper until idle() runs it.
		assertFalse(logged("deep link: {af_dp=delta://event}"));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(logged("deep link: {af_dp=delta://event}"));

		// With no handler the sender must return quietly; the test fails if it throws.
		DeltaApplication.msgHandler = null;
		DeltaApplication.DeltaAppMessageSender(DeltaApplication.AF_MESSAGE_CODE_DEEP_LINK_CLICKED);
	}
}
