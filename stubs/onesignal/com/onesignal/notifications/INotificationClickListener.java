// Stand-in for OneSignal's listener type (see com.onesignal.OneSignal).
package com.onesignal.notifications;

public interface INotificationClickListener {
    void onClick(INotificationClickEvent event);
}
