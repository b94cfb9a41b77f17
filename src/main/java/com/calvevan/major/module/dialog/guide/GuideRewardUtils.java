package com.calvevan.major.module.dialog.guide;

/** Whether the new-user guide has been gone through. */
public class GuideRewardUtils {
    public static boolean finished;

    public static boolean isFinishGuide() {
        return finished;
    }
}
