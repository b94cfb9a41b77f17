/*
 * Builds the safety check's list of checks: one DetectItem per title in the app's string array
 * safe_detect_items.
 */
package unnamed;

import com.calvevan.major.base.utils.CommonApp;
import com.xm.wifi.R;
import com.xm.wifi.safedetect.data.DetectItem;

import java.util.ArrayList;
import java.util.List;

/** The safety check's state: the checks it runs. */
public class AdStateHolder {
    public List<DetectItem> getDetectItems() {
        List<DetectItem> items = new ArrayList<>();
        // The strings are read anew on each call, so every call returns fresh items in the array's
        // order.
        for (String title : CommonApp.getInstance().getContext().getResources().getStringArray(R.array.safe_detect_items)) {
            items.add(new DetectItem(title));
        }
        return items;
    }
}
