package com.xm.wifi.safedetect.data;

/** One check of the safety scan: its title and whether it has been checked. */
public class DetectItem {
    public final String title;
    public boolean checked;

    public DetectItem(String title) {
        this.title = title;
    }
}
