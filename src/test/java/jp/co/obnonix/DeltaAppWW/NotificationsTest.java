/*
 * Sends a push message to MyGcmListenerService and broadcasts to the NotifyGuerrilla receiver,
 * then reads what the shadow NotificationManager recorded. shown() holds the checks that apply to
 * every notification here: title, small icon, default channel and a content intent that opens
 * DeltaActivity. The local path adds ticker text, a large icon, an id taken from the intent, and a
 * wake lock.
 */
package jp.co.obnonix.DeltaAppWW;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.PowerManager;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest
{
	final Application app = RuntimeEnvironment.getApplication();
	final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

	// the notification with this id shows the text under push_title on the default channel and opens DeltaActivity
	Notification shown(int id, String text) {
		Notification n = shadowOf(manager).getNotification(id);
		assertEquals(text, n.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(app.getString(Config.R.string.push_title), n.extras.getString(Notification.EXTRA_TITLE));
		assertEquals(Config.R.drawable.notify_icon, n.getSmallIcon().getResId());
		assertEquals(app.getString(Config.R.string.default_notification_channel_id), n.getChannelId());
		assertEquals(app.getString(Config.R.string.default_notification_channel_name), manager.getNotificationChannel(n.getChannelId()).getName());
		assertEquals(DeltaActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
		return n;
	}

	@Test
	public void pushMessageShowsItsBody() {
		Bundle data = new Bundle();
		// The gcm.n. keys carry the notification part of the message bundle; the body under
		// gcm.n.body becomes the shown text.
		data.putString("gcm.n.e", "1");
		data.putString("gcm.n.body", "Event starts");
		MyGcmListenerService service = Robolectric.buildService(MyGcmListenerService.class).create().get();
		service.onMessageReceived(new RemoteMessage(data));
		// A push notification is posted with id 0.
		shown(0, "Event starts");

		// a data-only message has no notification part: nothing more shows and the service goes on
		Bundle dataOnly = new Bundle();
		dataOnly.putString("score", "42");
		service.onMessageReceived(new RemoteMessage(dataOnly));
		// Still one notification, the one from the first message.
		assertEquals(1, shadowOf(manager).size());
	}

	@Test
	public void localNotificationShowsTheMessageAndWakesTheScreen() {
		app.sendBroadcast(new Intent(app, NotifyGuerrilla.class).putExtra("message", "Stamina full").putExtra("intentId", 7));
		app.sendBroadcast(new Intent(app, NotifyGuerrilla.class).putExtra("message", "Daily bonus"));
		// Broadcast receivers run on the main looper, so it is idled before the notifications are
		// read.
		shadowOf(Looper.getMainLooper()).idle();

		// The id is the app_name resource id plus the intentId extra, which is 7 here. The second
		// broadcast has no intentId and lands on app_name itself, so it doesn't replace the first.
		Notification n = shown(Config.R.string.app_name + 7, "Stamina full");
		assertEquals("Stamina full", n.tickerText.toString());
		assertNotNull(n.getLargeIcon());
		shown(Config.R.string.app_name, "Daily bonus");

		// Only the latest wake lock is read: it is tagged DFFOO, was acquired once, and was
		// already released by the time the receiver finished.
		PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
		assertEquals("DFFOO", shadowOf(wakeLock).getTag());
		assertEquals(1, shadowOf(wakeLock).getTimesHeld());
		assertFalse(wakeLock.isHeld());
	}
}
