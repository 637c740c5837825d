/*
 * OneSignal handler for notification events. When a notification is opened, it logs a customkey
 * value from the payload's additional data and logs the button id if an action button was pressed.
 * Received notifications are ignored.
 */
package rennorex.photolocker;

import android.util.Log;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;

class NotificationHandler implements OneSignal.NotificationOpenedHandler, OneSignal.NotificationReceivedHandler {
	final GoogleAnalyticsApp app;

	NotificationHandler(GoogleAnalyticsApp app) {
		this.app = app;
	}

	@Override
	public void notificationOpened(OSNotificationOpenResult result) {
		OSNotificationAction.ActionType actionType = result.action.type;
		JSONObject data = result.notification.payload.additionalData;
		// additionalData may be null when the notification carries no extra data, so it is checked
		// before reading.
		if (data != null) {
			// optString returns the null fallback when customkey is absent, which skips the log.
			String customKey = data.optString("customkey", null);
			if (customKey != null) {
				Log.i("OneSignalExample", "customkey set with value: " + customKey);
			}
		}

		// ActionTaken means a button on the notification was pressed, not the notification body.
		if (actionType == OSNotificationAction.ActionType.ActionTaken) {
			Log.i("OneSignalExample", "Button pressed with id: " + result.action.actionID);
		}

	}

	@Override
	public void notificationReceived(OSNotification notification) {
	}
}
