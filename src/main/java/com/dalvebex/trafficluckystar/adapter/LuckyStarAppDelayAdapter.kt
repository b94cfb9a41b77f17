/*
 * Lists AppDelay entries as padded plain-text rows, one per entry, each showing the name and the
 * delay followed by "ms". setData replaces the whole list and redraws every row.
 */
package com.dalvebex.trafficluckystar.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.xm.module_fake.appdelay.AppDelay

/** The detail page's grid: one cell per installed app, its name and its latency. */
class LuckyStarAppDelayAdapter : RecyclerView.Adapter<LuckyStarAppDelayAdapter.Holder>() {

    private val data = mutableListOf<AppDelay>()

    fun setData(list: List<AppDelay>) {
        // Copies the elements into the adapter's own list, so later changes to the caller's list
        // only show after another setData.
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context).apply {
        setPadding(24, 24, 24, 24)
    })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = data[position]
        // For example an entry named A with delay 42 shows "A  42ms", with two spaces.
        holder.text.text = "${item.name}  ${item.delay}ms"
    }

    override fun getItemCount() = data.size

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)
}
