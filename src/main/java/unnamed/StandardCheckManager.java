/*
 * Keeps a fixed list of three linked items, each with a selected flag, in a lazily created shared
 * instance, and decides when to show a dialog listing them. checkAndShow records the time of its
 * first call. On a later call more than twenty seconds after that, it reads a stored flag. If the
 * flag is unset, it shows the dialog when any item is unselected and then stores the flag.
 * markSelected and isItemChecked find items by parent id.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.cyridor.yun.standard.CheckStandardDialog;

import java.util.ArrayList;
import java.util.List;

public class StandardCheckManager {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile StandardCheckManager instance;

    public List<StandardItem> items;

    /**
     * One list entry, whose parentId points at the itemId of the item before it in the chain.
     */
    public class StandardItem {
        public int itemId;

        public int parentId;

        public String title;

        public String summary;

        public boolean selected;

        public StandardItem(int itemId, int parentId, String title, String summary, boolean selected) {
            this.itemId = itemId;
            this.parentId = parentId;
            this.title = title;
            this.summary = summary;
            this.selected = selected;
        }

        public static int getParentId(StandardItem item) {
            return item.parentId;
        }

        public static boolean isSelected(StandardItem item) {
            return item.selected;
        }

        @Override
        public String toString() {
            StringBuffer sb = new StringBuffer();
            sb.append(itemId)
                    .append(StringDecoder.decode(""))
                    .append(title)
                    .append(StringDecoder.decode(""))
                    .append(StringDecoder.decode(selected ? "" : ""));
            // The summary is added on its own line only for unselected items.
            if (!selected) {
                sb.append("\n ").append(summary);
            }

            return sb.toString();
        }

        public void select() {
            this.selected = true;
        }
    }

    /**
     * -1 means no call has been timed yet; any value at or below zero makes the next call restart
     * the timer.
     */
    public long lastCheckTime = -1;

    /**
     * Once true, checkAndShow returns at once for the rest of the process.
     */
    public boolean agreed = false;

    public static StandardCheckManager getInstance() {
        if (instance == null) {
            synchronized (StandardCheckManager.class) {
                if (instance == null) {
                    instance = new StandardCheckManager();
                }
            }
        }

        return instance;
    }

    public StandardCheckManager() {

        items = new ArrayList<StandardItem>();
        // Ids form a chain: item 1 has parent 0, item 2 has parent 1, and item 3 has parent 2, so
        // markSelected(0) selects item 1.
        items.add(new StandardItem(1, 0, StringDecoder.decode(""), StringDecoder.decode(""), false));
        items.add(new StandardItem(2, 1, StringDecoder.decode(""), StringDecoder.decode(""), false));
        items.add(new StandardItem(3, 2, StringDecoder.decode(""), StringDecoder.decode(""), false));
    }

    public static void checkAndShow(Activity activity) {
        if (!AppInitHelper.isAdEnabled()) {
            return;
        }

        StandardCheckManager standardCheckManager = StandardCheckManager.getInstance();
        if (standardCheckManager.agreed) {
            return;
        }

        // The first call only records the time; the check runs once more than 20 seconds later
        if (standardCheckManager.lastCheckTime <= 0) {
            standardCheckManager.lastCheckTime = SystemClock.elapsedRealtime();
        } else {
            // For example, a first call at 5000 ms elapsed and another at 26000 ms gives 21000,
            // which is over 20000, so the check runs; a call at 24000 ms does nothing.
            if (SystemClock.elapsedRealtime() - standardCheckManager.lastCheckTime > 20 * 1000) {
                PreferenceStore preferenceStore = new PreferenceStore(activity.getApplicationContext(), StringDecoder.decode(""));
                standardCheckManager.agreed = preferenceStore.getBool(StringDecoder.decode(""));
                if (standardCheckManager.agreed) return;
                else standardCheckManager.agreed = true;
                if (!standardCheckManager.allSelected()) {
                    CheckStandardDialog checkStandardDialog = new CheckStandardDialog(activity);
                    checkStandardDialog.show(describeItems());
                }
                // The flag is stored whether or not the dialog appeared, so on later launches the
                // stored value ends the check early.
                preferenceStore.putBoolean(StringDecoder.decode(""), true);
            }
        }
    }

    /**
     * Returns the selected state of the first item whose parentId matches; if no item matches, as
     * with parentId 3, it returns true.
     */
    public static boolean isItemChecked(int parentId) {
        StandardCheckManager instance = getInstance();
        for (StandardItem item : instance.items) {
            if (StandardItem.getParentId(item) == parentId) {
                return StandardItem.isSelected(item);
            }
        }

        return true;
    }

    /**
     * Selects only the first item with a matching parentId; an id that matches nothing changes
     * nothing.
     */
    public static void markSelected(int parentId) {
        StandardCheckManager instance = getInstance();
        for (StandardItem item : instance.items) {
            if (StandardItem.getParentId(item) == parentId) {
                item.select();
                return;
            }
        }
    }

    /**
     * Puts a newline between entries, with none before the first entry or after the last.
     */
    public static String describeItems() {
        StandardCheckManager instance = getInstance();
        StringBuffer description = new StringBuffer();
        int index = 0;
        for (StandardItem item : instance.items) {
            if (index != 0) {
                description.append("\n");
            }

            description.append(item.toString());
            index++;
        }

        return description.toString();
    }

    /**
     * Reads the list through the static instance field and returns true when the list is empty.
     */
    public boolean allSelected() {
        for (StandardItem item : instance.items) {
            if (!StandardItem.isSelected(item))
                return false;
        }

        return true;
    }
}
