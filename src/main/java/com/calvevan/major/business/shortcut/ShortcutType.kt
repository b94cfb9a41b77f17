package com.calvevan.major.business.shortcut

/** Where a shortcut, widget or notification click comes from; ShortcutIntents dispatches on it. */
enum class ShortcutType {
    NOTIFY_IMAGE,
    NOTIFY_FLOW,
    WIDGET_SCANNER,
    WIDGET_WIFI,
    WIDGET_SCANNER_RED_PACKET,
    WIDGET_TRAFFIC_RED_PACKET,
    WIDGET_WIFI_LINK,
    WIDGET_GREEN_INFO,
    WIDGET_PACKET,
    WIDGET_RISK,
    WIDGET_WIFI_CONNECT,
    WIDGET_WAKE,
    SHORTCUT_SCANNER,
    SHORTCUT_WIFI,
    SHORTCUT_RED_PACKET,
    PIN_SHORT_WIFI
}
