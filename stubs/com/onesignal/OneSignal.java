// Stand-in for the OneSignal push SDK: no push service; init() keeps the handlers the app registers.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public static NotificationOpenedHandler openedHandler;
    public static NotificationReceivedHandler receivedHandler;

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public interface NotificationReceivedHandler {
        void notificationReceived(OSNotification notification);
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {
        private NotificationOpenedHandler opened;
        private NotificationReceivedHandler received;

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            opened = handler;
            return this;
        }

        public Builder setNotificationReceivedHandler(NotificationReceivedHandler handler) {
            received = handler;
            return this;
        }

        public void init() {
            // Only stores the handlers for callers to invoke: no device is registered and no push
            // ever arrives.
            openedHandler = opened;
            receivedHandler = received;
        }
    }
}
