package com.blizzard.tool.statistics.internal.crashreport;

/** How CrashHandler tells the user of a crash: not at all, by a toast, or by a notification on the next start. */
public enum ReportingInteractionMode {
    SILENT,
    TOAST,
    NOTIFICATION
}
