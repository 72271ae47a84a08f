/*
 * One process-wide boolean LiveData, starting false; the static field and its getter hand out the
 * same instance.
 */
package com.obnedor.megacampus.core.services.extras;

import androidx.lifecycle.MutableLiveData;

public final class Messages {
    public static final MutableLiveData<Boolean> newChatMessageArrived = new MutableLiveData<>(false);

    private Messages() {
    }

    public static MutableLiveData<Boolean> getNewChatMessageArrived() {
        return newChatMessageArrived;
    }
}
