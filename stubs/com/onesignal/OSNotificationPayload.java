// Stand-in for OneSignal's OSNotificationPayload: the notification's extra data.
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {
    public JSONObject additionalData;
}
