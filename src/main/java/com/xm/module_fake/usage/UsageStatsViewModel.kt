package com.xm.module_fake.usage

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.AndroidViewModel

/** The app-usage screen's model: names the installed apps the usage figures list. */
class UsageStatsViewModel(application: Application) : AndroidViewModel(application) {

    /** The app's label, or null when the package is not installed. */
    fun getAppName(context: Context, packageName: String): String? = try {
        val pm = context.packageManager
        pm.getApplicationInfo(packageName, 0).loadLabel(pm).toString()
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}
