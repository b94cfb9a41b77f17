/*
 * Forwards each content change to a listener, along with the slot and name fixed at construction.
 */
package unnamed;

import android.database.ContentObserver;

public class SettingsObserver extends ContentObserver {
    public SettingsChangeListener listener;
    public int slot;
    public String name;

    public SettingsObserver(SettingsChangeListener listener, int slot, String name) {
        // A null Handler makes onChange run on the thread that delivers the notification.
        super(null);
        this.listener = listener;
        this.slot = slot;
        this.name = name;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (listener != null) listener.onSettingsChanged(slot, name);
    }
}
