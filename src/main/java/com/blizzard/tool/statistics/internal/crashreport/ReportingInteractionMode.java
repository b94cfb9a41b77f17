package com.blizzard.tool.statistics.internal.crashreport;

/** How a crash is told to the user: not at all, by a toast, or by a notification that opens the report. */
public enum ReportingInteractionMode {
    SILENT, TOAST, NOTIFICATION
}
