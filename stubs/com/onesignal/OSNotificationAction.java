// Stand-in for OneSignal's OSNotificationAction: how a notification was opened, and the button's id.
package com.onesignal;

public class OSNotificationAction {
    public ActionType type;
    public String actionID;

    public enum ActionType {
        ActionTaken
    }
}
