package com.android.launcher3;

import android.database.ContentObserver;

/**
 * {@link ContentObserver} which marks {@link SettingsFlags} as changed whenever it is notified.
 */
public final class SettingsChangeObserver extends ContentObserver {

    public SettingsChangeObserver() {
        // With a null Handler, onChange runs on whichever thread delivers the notification.
        super(null);
    }

    @Override
    public final void onChange(boolean selfChange) {
        // selfChange is ignored; every notification sets the same flag.
        SettingsFlags.INSTANCE.set(true);
    }
}
