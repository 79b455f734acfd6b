/*
 * Builds and posts a notification whose tap opens a given URL through an ACTION_VIEW intent. The
 * notification manager is fetched once in initNotificationManager, which needs the injected
 * context, so that call must run before showNotification.
 */
package unnamed;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

public class NotificationHelper extends CenteredSpanFormatter {
	Context context;

	private NotificationManager notificationManager;

	NotificationHelper() {
		// used for injection
	}

	void initNotificationManager() {
		// Until this runs, notificationManager stays null and showNotification cannot post.
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	public void showNotification(String url) {
		// build notification in builder
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
			.setSmallIcon(R.drawable.ic_launcher)
			.setAutoCancel(true);

		// title and body
		formatTitleAndBody(builder, context.getString(R.string.notification_title), context.getString(R.string.notification_body));

		// pintent
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, new Intent(Intent.ACTION_VIEW, Uri.parse(url)), PendingIntent.FLAG_UPDATE_CURRENT);
		builder.setContentIntent(contentIntent);

		// notify!
		int notificationId = 651;
		// A fixed id means each new notification replaces the previous one instead of stacking.
		notificationManager.notify(notificationId, builder.build());
	}
}
