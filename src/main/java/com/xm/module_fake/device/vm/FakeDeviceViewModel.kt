/*
 * Gathers the device's display country, model, brand, manufacturer, total RAM and total
 * data-partition size into a DeviceInfo. loadDeviceInfo publishes it on the deviceInfo LiveData
 * for observers, and getDeviceInfo returns the same object directly to callers that need no
 * observer.
 */
package com.xm.module_fake.device.vm

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.text.format.Formatter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The device card's figures, as Android reports them. */
class DeviceInfo(
    private val region: String,
    private val model: String,
    private val brandName: String,
    private val manufacturer: String,
    private val totalMemory: Long,
    private val totalStorage: Long,
    private val memoryText: String
) {
    /**
     * phone() and getModel() both return the model; memory() gives the formatted text, while
     * getTotalMemory() gives the raw byte count it was formatted from.
     */
    fun location() = region
    fun phone() = model
    fun memory() = memoryText
    fun brand() = brandName
    fun getModel() = model
    fun getManufacturer() = manufacturer
    fun getTotalMemory() = totalMemory
    fun getTotalStorage() = totalStorage
}

/** Reads the device's region, model, brand, memory and storage for the lucky-star home tab and the web bridge. */
class FakeDeviceViewModel : ViewModel() {

    val deviceInfo = MutableLiveData<DeviceInfo>()

    fun loadDeviceInfo(activity: Activity) {
        // Setting value rather than posting it requires this call to run on the main thread.
        deviceInfo.value = getDeviceInfo(activity)
    }

    fun getDeviceInfo(activity: Activity): DeviceInfo {
        val memoryInfo = ActivityManager.MemoryInfo()
        (activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(memoryInfo)
        // This is the total size in bytes of the partition holding the data directory, not its
        // free space.
        val storage = StatFs(Environment.getDataDirectory().path).totalBytes
        // The region is the display name, in the user's language, of the first configured locale's
        // country, so it is empty when that locale has no country; memoryText is totalMem rounded
        // to a short size string.
        return DeviceInfo(
            activity.resources.configuration.locales[0].displayCountry,
            Build.MODEL,
            Build.BRAND,
            Build.MANUFACTURER,
            memoryInfo.totalMem,
            storage,
            Formatter.formatShortFileSize(activity, memoryInfo.totalMem)
        )
    }
}
