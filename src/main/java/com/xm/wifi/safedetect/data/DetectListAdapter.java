/*
 * Holds a list of DetectItems and, unless it was built as already checked, runs a timed scan over
 * them on the main thread. Each item is reported to the listener when its check starts, marked
 * checked after CHECK_MILLIS, and redrawn before the next one begins. When the scan passes the
 * last item, the listener's startDetectAnimation is called.
 */
package com.xm.wifi.safedetect.data;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xm.wifi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The safety scan's checklist. Given its items, it checks them one after another (CHECK_MILLIS each),
 * telling the listener which item it is on, and when the last is done it asks for the completion animation.
 */
public class DetectListAdapter extends RecyclerView.Adapter<DetectListAdapter.Holder> {
    /**
     * The time per item in milliseconds. Three items are reported at 0, 1500 and 3000 ms, and the
     * completion animation starts at 4500 ms.
     */
    public static final long CHECK_MILLIS = 1500;

    public interface ItemStatusListener {
        void startDetectAnimation();

        void updateItemStatus(int position, String title);
    }

    public final boolean checked;
    public final ItemStatusListener listener;
    public final List<DetectItem> data = new ArrayList<>();
    /**
     * Bound to the main looper, so every step of the scan and every notify call runs on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** @param checked the items are shown as already checked, with no scan */
    public DetectListAdapter(boolean checked, ItemStatusListener listener) {
        this.checked = checked;
        this.listener = listener;
    }

    public void setData(List<DetectItem> items) {
        // Dropping pending steps stops a scan already running on the old list from marking or
        // redrawing items of the new one.
        handler.removeCallbacksAndMessages(null);
        data.clear();
        data.addAll(items);
        // This writes to the caller's own DetectItem objects, since the list copies only
        // references.
        for (DetectItem item : data) item.checked = checked;
        notifyDataSetChanged();
        // An empty list goes straight to startDetectAnimation.
        if (!checked) check(0);
    }

    public List<DetectItem> getData() {
        return data;
    }

    private void check(int position) {
        // Running past the end is what ends the scan and starts the completion animation.
        if (position >= data.size()) {
            listener.startDetectAnimation();
            return;
        }
        // The listener hears about an item when its check begins, 1500 ms before it is shown as
        // safe.
        listener.updateItemStatus(position, data.get(position).title);
        handler.postDelayed(() -> {
            data.get(position).checked = true;
            notifyItemChanged(position);
            // The next step is scheduled only after this one has run, so the items are checked one
            // at a time and in order.
            check(position + 1);
        }, CHECK_MILLIS);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_safe_detect, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DetectItem item = data.get(position);
        holder.title.setText(item.title);
        // An unchecked item shows the checking text; a checked one shows the safe text.
        holder.status.setText(item.checked ? R.string.safe_detect_item_safe : R.string.safe_detect_item_checking);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView status;

        public Holder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.detect_item_title);
            status = itemView.findViewById(R.id.detect_item_status);
        }
    }
}
