/*
 * Receives a broadcast carrying a message text and an ID, and posts a high-priority notification
 * that opens DeltaActivity, then briefly turns the screen on. onReceive reads the extras "message"
 * and "intentId" and hands them to DispNotification. DispNotification creates the channel on
 * Android 8.0+, builds and posts the notification, and then acquires and releases a wake lock.
 */
package jp.co.obnonix.DeltaAppWW;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.media.session.NativeLoader;

public class NotifyGuerrilla extends BroadcastReceiver
{
	static {
		NativeLoader.init();
	}

	public void DispNotification(Context context, String description, int id)
	{
		Intent intent = createDeltaActivityIntent(context);

		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		// Request code 0 with no extras or flags, so every notification from this receiver
		// resolves to the same PendingIntent.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);

		String channelId;
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			channelId = context.getString(Config.R.string.default_notification_channel_id);
			NotificationChannel channel = new NotificationChannel(channelId, context.getString(Config.R.string.default_notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT);
			NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
			notificationManager.createNotificationChannel(channel);
		}

		Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		Resources r = context.getResources();
		// Decoded again on every call to serve as the large icon.
		Bitmap largeIcon = BitmapFactory.decodeResource(r, Config.R.drawable.ic_launcher);
		// The channel ID goes into the constructor here, so no separate setChannelId call is
		// needed.
		NotificationCompat.Builder notificationBuilder =
			new NotificationCompat.Builder(context, context.getString(Config.R.string.default_notification_channel_id))
				.setSmallIcon(Config.R.drawable.notify_icon)
				.setLargeIcon(largeIcon)
				.setColor(0x3a78e7)
				.setContentTitle(context.getString(Config.R.string.push_title))
				.setTicker(description)
				.setContentText(description)
				.setAutoCancel(true)
				.setSound(defaultSoundUri)
				.setPriority(Notification.PRIORITY_HIGH)
				.setDefaults(Notification.DEFAULT_LIGHTS)
				.setContentIntent(pendingIntent);

		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		// The notification ID is the app_name resource ID plus intentId; for example, intentId 3
		// posts under app_name + 3. Distinct intentId values give separate notifications, while a
		// repeated one replaces the earlier notification.
		notificationManager.notify(Config.R.string.app_name+id, notificationBuilder.build());

		PowerManager pm = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
		// ACQUIRE_CAUSES_WAKEUP turns the screen on at acquire, and ON_AFTER_RELEASE keeps it lit
		// a little while after the immediate release.
		PowerManager.WakeLock wakeUp = pm.newWakeLock(
			(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE),
			"DFFOO"
		);
		// briefly wakes the screen
		wakeUp.acquire();
		wakeUp.release();
	}

	protected Intent createDeltaActivityIntent(Context context)
	{
		return new Intent(context, DeltaActivity.class);
	}

	public void onReceive(Context context, Intent intent)
	{
		Bundle bundle = intent.getExtras();
		// Needs the intent to carry extras; intentId defaults to 0 when absent, and a missing
		// "message" gives null text.
		DispNotification(context, bundle.getString("message"), intent.getIntExtra("intentId",0) );
	}
}
