/*
 * Turns incoming Firebase Cloud Messaging notifications into a local system notification that
 * opens DeltaActivity. onMessageReceived passes the notification body to sendNotification. On
 * Android 8.0 and later, sendNotification first registers the default channel, then posts with the
 * fixed ID 0, so each new message replaces the one before it. Subclasses can override
 * createDeltaActivityIntent to launch a different activity.
 */
package jp.co.obnonix.DeltaAppWW;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.media.session.NativeLoader;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyGcmListenerService extends FirebaseMessagingService
{
	private static final String TAG = "FCMTEST";

	static {
		NativeLoader.init();
	}

	protected Intent createDeltaActivityIntent()
	{
		return new Intent(this, DeltaActivity.class);
	}

	@Override
	public void onMessageReceived(RemoteMessage message)
	{
		if (message.getNotification() == null)
			return;		// a data-only message shows no notification
		String body = message.getNotification().getBody();
		sendNotification(body);
	}

	private void sendNotification(String messageBody)
	{
		Intent intent = createDeltaActivityIntent();
		// CLEAR_TOP finishes any activities above an existing DeltaActivity in the task instead of
		// stacking another copy on top.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		// FLAG_ONE_SHOT lets this PendingIntent fire only once; every message uses the same
		// request code 0.
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);

		String channelId;
		// Channels are required from API 26, and re-creating a channel with an existing ID does
		// not duplicate it, so registering on every message is harmless.
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			channelId = getString(Config.R.string.default_notification_channel_id);
			NotificationChannel channel = new NotificationChannel(channelId, getString(Config.R.string.default_notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT);
			NotificationManager notificationManager = getSystemService(NotificationManager.class);
			notificationManager.createNotificationChannel(channel);
		}

		Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		NotificationCompat.Builder notificationBuilder =
			new NotificationCompat.Builder(this)
				.setSmallIcon(Config.R.drawable.notify_icon)
				.setColor(0x3a78e7)
				.setContentTitle(getString(Config.R.string.push_title))
				.setContentText(messageBody)
				.setAutoCancel(true)
				.setSound(defaultSoundUri)
				.setContentIntent(pendingIntent);

		// The builder above was created without a channel, so the ID must be attached here for the
		// notification to show on API 26+.
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			notificationBuilder.setChannelId(getString(Config.R.string.default_notification_channel_id));
		}

		NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

		notificationManager.notify(0, notificationBuilder.build());
	}

}
