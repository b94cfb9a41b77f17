package unnamed;

/** Told by SettingsObserver when the settings value it watches (its slot and name) changes. */
public interface SettingsChangeListener {
    void onSettingsChanged(int slot, String name);
}
