// Stand-in for Firebase Cloud Messaging's message (see FirebaseMessaging): the data pairs it carries.
package com.google.firebase.messaging;

import java.util.Map;

public final class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        // Gives back the map as passed, null included; Firebase's getData never returns null.
        return data;
    }
}
