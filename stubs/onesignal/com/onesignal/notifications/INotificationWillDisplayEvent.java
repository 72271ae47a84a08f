// Stand-in for OneSignal's event type (see com.onesignal.OneSignal).
package com.onesignal.notifications;

public interface INotificationWillDisplayEvent {
    INotification getNotification();
}
