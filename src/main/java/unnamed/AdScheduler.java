/*
 * Coordinates a group of ad tasks: it keeps them in a list and waits until every task reports
 * done. It then takes each ready task's loader as a candidate and hands the one with the highest
 * getEcpm() to the main task, which is started, or stopped if there is no candidate. Integer-coded
 * events go out to the tasks: type 1 destroys the non-main tasks, type 2 forwards an int and a
 * double read from a Bundle (only the first time), and type 3 forwards an AdLoader to every task.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

public class AdScheduler implements AdManager2 {
    /**
     * Insertion order matters: if several tasks report isMain(), the last one wins, and on equal
     * getEcpm() the earliest candidate wins.
     */
    public final List<AdEventListener2> tasks = new ArrayList<>();
    public String pageId;
    /**
     * Set by the first type-2 event and never cleared here, so every later type-2 event is
     * ignored.
     */
    public boolean busy = false;
    public String name;
    public boolean ready = false;

    public AdScheduler(String name) {
        this.name = name;
    }

    @Override
    public void load(AdEventListener2 observer) {
        tryLoad(observer, true);
    }

    @Override
    public void retry(AdEventListener2 observer) {
        tryLoad(observer, false);
    }

    @Override
    public void setPageId(String id) {
        pageId = id;
    }

    @Override
    public void addTask(AdEventListener2 action) {
        // Duplicates are allowed; a task added twice is visited twice by every loop, and
        // removeTask drops only the first equal entry.
        tasks.add(action);
    }

    @Override
    public void removeTask(AdEventListener2 action) {
        tasks.remove(action);
    }

    /**
     * 处理广告事件
     *
     * @param eventType 事件类型
     * @param data      事件数据
     * @param callback  回调通知
     */
    @Override
    public <T> void dispatchEvent(int eventType, T data, ResultCallback3<T> callback) {
        String text = StringDecryptor.decrypt("") + describeEvent(eventType);

        handleAction(eventType, data, callback);
    }

    /**
     * 所有任务完成后，把 getEcpm() 最大的候选加载器交给主任务
     */
    public final void tryLoad(AdEventListener2 eager, boolean force) {
        String text = StringDecryptor.decrypt("") + eager.name() + StringDecryptor.decrypt("")
                + StringDecryptor.decrypt(force ? "" : "");
        // Nothing is attached until all tasks are done, so load or retry has to be called again
        // after the last task finishes for selection to happen.
        if (!isAllReady()) {
            text = StringDecryptor.decrypt("");
            return;
        }

        text = StringDecryptor.decrypt("");
        AdEventListener2 single = null;
        List<Candidate> list = new ArrayList<>();

        // A task counts as a candidate only if it is ready and its loader is non-null; done but
        // not ready tasks are skipped.
        for (AdEventListener2 task : tasks) {
            if (task.isMain()) {
                single = task;
            }
            if (task.state().isReady() && task.state().loader() != null) {
                Candidate item = new Candidate();
                item.task = task;
                item.loader = task.state().loader();
                list.add(item);

                String text2 = StringDecryptor.decrypt("") + task.name() + StringDecryptor.decrypt("") + item.loader.getAdId() + StringDecryptor.decrypt("") + item.loader.getEcpm() + StringDecryptor.decrypt("");
            } else if (!task.state().isReady()) {
                String text3 = StringDecryptor.decrypt("") + task.name() + StringDecryptor.decrypt("");
            } else {
                String text3 = StringDecryptor.decrypt("") + task.name() + StringDecryptor.decrypt("");
            }
        }

        // With no main task the collected candidates are discarded, and nothing is started or
        // stopped.
        if (single == null) {
            text = StringDecryptor.decrypt("");
            return;
        }

        text = StringDecryptor.decrypt("");
        // Example: candidates with getEcpm() of 1.5 and 2.0 give the 2.0 loader to the main task,
        // even when that loader belongs to another task.
        Candidate selected = selectBest(list);
        if (selected != null) {
            String text4 = StringDecryptor.decrypt("") + selected.loader.getSource() + StringDecryptor.decrypt("") + selected.loader.getAdId() + StringDecryptor.decrypt("") + selected.loader.getEcpm();
            // The loader is attached before start() so that the main task starts with the chosen
            // loader.
            single.attach(selected.loader);
            single.start();
        } else {
            text = StringDecryptor.decrypt("");
            single.stop();
        }
    }

    /**
     * This checks isDone(), not isReady(). An empty list returns true, and tryLoad then stops at
     * the missing main task.
     */
    public final boolean isAllReady() {
        for (AdEventListener2 task : tasks) {
            if (!task.state().isDone()) {
                String text = StringDecryptor.decrypt("") + task.name() + StringDecryptor.decrypt("");
                return false;
            }
        }

        return true;
    }

    /**
     * 处理广告事件
     *
     * @param eventType 事件类型
     * @param data      事件数据
     * @param callback  回调通知
     * @param <T>       事件数据类型
     */
    public <T> void handleAction(int eventType, T data, ResultCallback3<T> callback) {
        if (eventType == 1) {
            forEachPending(AdEventListener2::destroy);
        } else if (eventType == 2) {
            if (busy) {
                return;
            }
            // The flag is set before forwarding, so a second type-2 event arriving during the loop
            // also returns early.
            busy = true;
            forEachTask(ads -> {
                // The cast runs once per task, so data that is not a Bundle throws on the first
                // task. Missing keys read as 0 and 0.0.
                Bundle bundle = (Bundle) data;
                int reason = bundle.getInt(StringDecryptor.decrypt(""));
                double price = bundle.getDouble(StringDecryptor.decrypt(""));
                ads.onEvent(reason, price);
            });
        } else if (eventType == 3) {
            // The same loader object goes to every task, main task included; data must be an
            // AdLoader or the cast throws.
            forEachTask(ads -> ads.onLoaded((AdLoader) data));
        }
    }

    /**
     * 遍历非主广告
     *
     * @param callback 回调通知
     */
    public final <T> void forEachPending(ResultCallback3<AdEventListener2> callback) {
        StringDecryptor.decrypt("");
        for (AdEventListener2 task : tasks) {
            if (!task.isMain()) {
                callback.onResult(task);
            }
        }
    }

    /**
     * 遍历所有广告
     *
     * @param callback 回调通知
     */
    public final <T> void forEachTask(ResultCallback3<AdEventListener2> callback) {
        StringDecryptor.decrypt("");
        for (AdEventListener2 task : tasks) {
            callback.onResult(task);
        }
    }

    /**
     * 选择 getEcpm() 最大的候选广告加载器
     *
     * @param candidates 候选广告加载器列表
     * @return 候选广告加载器，无候选时返回null
     */
    @Nullable
    public final Candidate selectBest(List<Candidate> candidates) {
        Candidate best = null;
        // A null or empty list yields null. The strict less-than keeps the earlier candidate on
        // ties.
        if (candidates != null && candidates.size() > 0) {
            for (Candidate candidate : candidates) {
                if (best == null) {
                    best = candidate;
                } else if (best.loader.getEcpm() < candidate.loader.getEcpm()) {
                    best = candidate;
                }
            }
        }

        return best;
    }

    /**
     * Codes other than 1, 2 and 3 give an empty string.
     */
    public final String describeEvent(int eventType) {
        String name = "";
        if (eventType == 1) {
            name = StringDecryptor.decrypt("");
        } else if (eventType == 2) {
            name = StringDecryptor.decrypt("");
        } else if (eventType == 3) {
            name = StringDecryptor.decrypt("");
        }

        return name;
    }

    /**
     * 候选项
     */
    public static final class Candidate {
        public AdEventListener2 task;
        public AdLoader loader;
    }

    public static final String EMPTY = StringDecryptor.decrypt("");
}
