package com.xm.module_fake.appdelay

import android.app.Application
import android.content.pm.PackageManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlin.concurrent.thread
import kotlin.random.Random

/** An app that a latency page supports. */
class AppItem(val name: String, val packageName: String)

/** One installed app's latency, in ms. */
data class AppDelay(val name: String, val packageName: String, val delay: Int)

/**
 * Latency of the installed apps of one category (0 games, 1 video, 2 shopping, 3 news), for the lucky-star
 * detail page and the web page's bridge. Like the other lucky-star figures, the latency is drawn at random
 * (20..99 ms); which apps are installed is what Android's package manager reports.
 */
class AppDelayViewModel(application: Application) : AndroidViewModel(application) {

    private val delayList = MutableLiveData<List<AppDelay>>()

    fun delayListLiveData(): LiveData<List<AppDelay>> = delayList

    fun appsFor(type: Int): List<AppItem> = when (type) {
        0 -> listOf(AppItem("王者荣耀", "com.tencent.tmgp.sgame"), AppItem("和平精英", "com.tencent.tmgp.pubgmhd"), AppItem("原神", "com.miHoYo.Yuanshen"))
        1 -> listOf(AppItem("抖音", "com.ss.android.ugc.aweme"), AppItem("快手", "com.smile.gifmaker"), AppItem("哔哩哔哩", "tv.danmaku.bili"), AppItem("腾讯视频", "com.tencent.qqlive"))
        3 -> listOf(AppItem("今日头条", "com.ss.android.article.news"), AppItem("腾讯新闻", "com.tencent.news"), AppItem("网易新闻", "com.netease.newsreader.activity"))
        else -> listOf(AppItem("淘宝", "com.taobao.taobao"), AppItem("京东", "com.jingdong.app.mall"), AppItem("拼多多", "com.xunmeng.pinduoduo"))
    }

    /** Measures the given apps off the main thread and posts the installed ones to delayListLiveData. */
    fun loadApps(apps: List<AppItem>) {
        thread { delayList.postValue(delaysOf(apps)) }
    }

    fun loadAppDelays(type: Int): List<AppDelay> = delaysOf(appsFor(type))

    private fun delaysOf(apps: List<AppItem>): List<AppDelay> {
        val pm = getApplication<Application>().packageManager
        return apps.filter { isInstalled(pm, it.packageName) }
            .map { AppDelay(it.name, it.packageName, Random.nextInt(80) + 20) }
    }

    private fun isInstalled(pm: PackageManager, packageName: String) = try {
        pm.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
