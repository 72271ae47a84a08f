// Stand-in for OneSignal (com.onesignal:OneSignal 5, not served here): a push service that is not
// rebuilt. It keeps the members the app calls; the notification manager keeps the listeners the app
// registers so that a run can deliver a notification through the app's own handlers (deliver/click).
package com.onesignal;

import android.content.Context;

import com.onesignal.notifications.INotification;
import com.onesignal.notifications.INotificationClickEvent;
import com.onesignal.notifications.INotificationClickListener;
import com.onesignal.notifications.INotificationLifecycleListener;
import com.onesignal.notifications.INotificationWillDisplayEvent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class OneSignal {
    public static final NotificationsManager Notifications = new NotificationsManager();
    public static final UserManager User = new UserManager();
    private static String appId;

    public static void initWithContext(Context context, String appId) {
        OneSignal.appId = appId;
    }

    public static UserManager getUser() {
        return User;
    }

    public static final class UserManager {
        public final Map<String, String> tags = new LinkedHashMap<>();

        public void addTag(String key, String value) {
            tags.put(key, value);
        }
    }

    public static final class NotificationsManager {
        private final List<INotificationClickListener> clickListeners = new ArrayList<>();
        private final List<INotificationLifecycleListener> lifecycleListeners = new ArrayList<>();
        public final List<Integer> removed = new ArrayList<>();
        public boolean permissionRequested;

        public boolean requestPermission(boolean fallbackToSettings) {
            permissionRequested = true;
            return false;
        }

        public void addClickListener(INotificationClickListener listener) {
            clickListeners.add(listener);
        }

        public void addForegroundLifecycleListener(INotificationLifecycleListener listener) {
            lifecycleListeners.add(listener);
        }

        public void removeNotification(int id) {
            removed.add(id);
        }

        /** Hands a notification arriving in the foreground to the registered listeners. */
        public void deliver(INotification notification) {
            INotificationWillDisplayEvent event = () -> notification;
            for (INotificationLifecycleListener l : new ArrayList<>(lifecycleListeners)) l.onWillDisplay(event);
        }

        /** Hands the user's click on a notification to the registered listeners. */
        public void click(INotification notification) {
            INotificationClickEvent event = () -> notification;
            for (INotificationClickListener l : new ArrayList<>(clickListeners)) l.onClick(event);
        }
    }
}
