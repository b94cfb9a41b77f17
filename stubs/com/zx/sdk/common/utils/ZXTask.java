package com.zx.sdk.common.utils;

/*
 * Stand-in for ZXTask of the host's common library (com.zx.sdk.common, not served by any registry):
 * one runnable that runs the given tasks in order on the caller's thread.
 */
public class ZXTask implements Runnable {
    private final Runnable[] tasks;

    public ZXTask(Runnable... tasks) {
        this.tasks = tasks;
    }

    @Override
    public void run() {
        for (Runnable task : tasks) {
            task.run();
        }
    }
}
