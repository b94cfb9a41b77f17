package unnamed;

import android.app.Activity;

import java.util.Calendar;

public class ActivityTimer {

    public static final String keyPrefix = StringDecoder.decode("");

    public static final String keySuffix = StringDecoder.decode("");

    public static final String keyJoin = StringDecoder.decode("");

    /**
     * 不计入的活动类名（统计时忽略这些活动）
     */
    public static final String[] excludedNames = new String[0];

    // 目标活动名称（只统计某个具体活动页面）
    public final String targetActivityName;
    // 调度器，周期性执行统计任务
    public TaskScheduler scheduler;

    // 偏好存储对象，用于保存统计数据
    public PreferenceStore prefs;
    // 在主线程重新开始计时的 Runnable
    public final Runnable checkTask;

    // 记录本次会话开始的时间戳
    public long lastStartTime;
    // 本次会话已统计的毫秒数
    public long elapsedMillis;
    // 当天计数（跨天时重置）
    public int dayCount;
    // 记录上次更新的天（dayOfYear）
    public int dayOfYear;

    // 控制是否应当重置本次会话开始时间（当应用进入后台时使用）
    public boolean resetPending;

    /**
     * 构造器：初始化内部字段
     *
     * @param targetActivityName 目标活动类名（完整类名）
     */
    public ActivityTimer(String targetActivityName) {
        this.targetActivityName = targetActivityName;
        this.checkTask = () -> runDailyCheck();
        this.lastStartTime = 0;
        this.elapsedMillis = 0;
        this.resetPending = false;
        loadPreferences();
    }

    /**
     * checkTask 的执行体：重新开始计时
     */
    private void runDailyCheck() {
        StringDecoder.decode("");
        startTimer();
    }

    /**
     * 周期性任务（内部类封装）
     * 任务职责：
     * 1. 统计当前会话并记录（刷新统计）
     * 2. 在主线程重新开始计时
     */
    public class CheckTask implements Runnable {
        public CheckTask() {
        }

        @Override
        public void run() {
            ActivityTimer.refreshSession(ActivityTimer.this);
            HandlerUtils.runOnMainThread(ActivityTimer.getCheckTask(ActivityTimer.this));
        }
    }

    /**
     * 统计当前会话并记录（静态方法）
     */
    public static void refreshSession(ActivityTimer timer) {
        timer.reportSession();
    }

    /**
     * 返回在主线程重新开始计时的任务
     *
     * @return Runnable checkTask
     */
    public static Runnable getCheckTask(ActivityTimer timer) {
        return timer.checkTask;
    }

    /**
     * 统计当前会话并更新本地状态与持久化
     * 步骤：
     * 1. 计算本次会话耗时
     * 2. 更新按天累加器
     * 3. 持久化至 PreferenceStore
     * 4. 异步记录一次使用情况
     */
    public final void reportSession() {
        elapsedMillis = computeElapsed();
        updateDayCount(false);
        savePreferences();
        ThreadPool.submit(new UsageRecord(elapsedMillis, dayCount));
    }

    /**
     * 以秒为单位返回已记录的总时长（向下取整）
     *
     * @return 已记录秒数
     */
    public final int getElapsedSeconds() {
        return (int) (elapsedMillis / 1000);
    }

    /**
     * 更新按天累加器（跨天时重置）
     *
     * @param increment true 表示需要对当天计数 +1
     */
    public final void updateDayCount(boolean increment) {
        Calendar cal = Calendar.getInstance();
        int today = cal.get(Calendar.DAY_OF_YEAR);
        if (this.dayOfYear != today) {
            // 跨天：重置计数并记录新是一年中的哪一天
            this.dayCount = 1;
            this.dayOfYear = today;
        } else {
            // 同天：按需递增
            if (increment) dayCount += 1;
        }
    }

    /**
     * 开始当前会话计时逻辑
     * - 如果 resetPending 为 true，则将 lastStartTime 置 0 并清除该标记
     * - 否则以当前时间为本次会话开始时间
     */
    public final void startTimer() {
        if (resetPending) {
            lastStartTime = 0;
            resetPending = false;
        } else {
            lastStartTime = System.currentTimeMillis();
        }
        elapsedMillis = 0;
    }

    /**
     * 从 PreferenceStore 加载持久化数据（天数累加器与当天标识）
     */
    public final void loadPreferences() {
        prefs = new PreferenceStore(AppInitHelper.getApp(), StringDecoder.decode(""));
        dayCount = prefs.getInt(StringDecoder.decode(""));
        dayOfYear = prefs.getInt(StringDecoder.decode(""));
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (dayOfYear != today) {
            dayCount = 0;
            dayOfYear = today;
        }
    }

    /**
     * 将当前累加器保存到 PreferenceStore
     */
    public final void savePreferences() {
        prefs.putInt(StringDecoder.decode(""), dayCount);
        prefs.putInt(StringDecoder.decode(""), dayOfYear);
    }

    /**
     * 判断给定 Activity 是否为我们需要统计的目标 Activity
     *
     * @param activity 要检查的 Activity 实例
     * @return true 表示是目标 Activity
     */
    public final boolean isTargetActivity(Activity activity) {
        final String name = activity.getClass().getCanonicalName();
        return name.equals(targetActivityName);
    }

    /**
     * 根据 lastStartTime 与当前时间计算本次会话的时长（毫秒）
     *
     * @return 本次会话时长（毫秒），未在计时（lastStartTime 为 0）时为 0
     */
    public final long computeElapsed() {
        return lastStartTime == 0 ? 0 : System.currentTimeMillis() - lastStartTime;
    }

    /**
     * 当某个 Activity resumed 时被调用
     * 主要逻辑：
     * 1. 如果是 targetActivityName 且 scheduler 尚未创建，则初始化并启动周期任务
     * 2. 如果 scheduler 存在，开始或继续计时
     *
     * @param activity 当前可见的 Activity
     */
    public void onActivityResumed(Activity activity, int someField) {
        if (scheduler == null && isTargetActivity(activity)) {
            // 第一次进入目标活动：初始化 scheduler 并启动周期任务
            scheduler = new TaskScheduler();
            scheduler.schedule(new CheckTask(), 60_000L, 180_000L);
            String msg = StringDecoder.decode("");
        }

        // 如果 scheduler 已启动：按需开始或重启计时
        if (hasScheduler()) {
            String msg = StringDecoder.decode("");
            if (lastStartTime != 0) {
                // 已有未完成的计时，计算 elapsed
                elapsedMillis = computeElapsed();
                msg = StringDecoder.decode("").concat(String.valueOf(getElapsedSeconds())).concat(StringDecoder.decode(""));
            } else {
                // 没有正在的计时：需要先判断当前 Activity 是否在排除列表中
                final String simpleName = activity.getClass().getSimpleName();
                if (isExcludedName(simpleName)) {
                    // 如果是排除名，不启动正式计时
                    msg = StringDecoder.decode("").concat(String.valueOf(simpleName));
                } else {
                    // 开始计时并通知调度器
                    lastStartTime = System.currentTimeMillis();
                    if (scheduler != null) scheduler.postNext();
                    msg = StringDecoder.decode("");
                }
            }
        }
    }

    /**
     * 当某个 Activity paused 时被调用
     * 主要逻辑：
     * - 如果 scheduler 不存在则忽略（说明尚未进入目标活动）
     * - 计算本次会话的 elapsed，若 someField == 0 则标记 resetPending 并控制 scheduler
     *
     * @param activity 被 paused 的 Activity
     */
    public void onActivityPaused(Activity activity, int someField) {
        if (!hasScheduler()) return;

        // 先计算本次会话已记录的时长
        elapsedMillis = computeElapsed();

        if (someField == 0) {
            // 如果 paused 的是排除列表中的 Activity，则不做 pause 逻辑
            final String simpleName = activity.getClass().getSimpleName();
            if (isExcludedName(simpleName)) {
                String msg = StringDecoder.decode("").concat(String.valueOf(activity.getClass().getSimpleName()));
                return;
            }
            // 标记需要在下一次开始计时时将 lastStartTime 置 0
            String msg = StringDecoder.decode("");
            resetPending = true;
            scheduler.cancelPending();
        }

        String msg = StringDecoder.decode("").concat(String.valueOf(getElapsedSeconds())).concat(StringDecoder.decode(""));
    }

    /**
     * 辅助方法：判断 scheduler 是否已创建（表示进入过目标页面）
     *
     * @return true 表示已创建 scheduler
     */
    public final boolean hasScheduler() {
        return scheduler != null;
    }

    /**
     * 当某个 Activity destroyed 时被调用
     * 如果是目标 Activity，则更新天数统计并持久化
     *
     * @param activity 被销毁的 Activity
     */
    public void onActivityDestroyed(Activity activity) {
        if (!isTargetActivity(activity)) return;
        updateDayCount(true);
        savePreferences();
    }

    /**
     * 检查给定类名是否属于排除列表（部分匹配即可）
     *
     * @param name 要检查的类名（不带包名）
     * @return true 表示在排除列表中
     */
    public final boolean isExcludedName(String name) {
        for (String excluded : excludedNames) {
            if (name.contains(excluded)) return true;
        }
        return false;
    }
}
