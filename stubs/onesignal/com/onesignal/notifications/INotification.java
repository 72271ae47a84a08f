// Stand-in for OneSignal's notification (see com.onesignal.OneSignal): what the app reads of one.
package com.onesignal.notifications;

import org.json.JSONObject;

public interface INotification {
    String getNotificationId();

    String getBody();

    JSONObject getAdditionalData();
}
