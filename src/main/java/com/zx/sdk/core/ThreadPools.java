/*
 * Four single-thread executors, named log, io, callback and task, built together in the
 * constructor of one lazily created shared instance. Each has one core thread and one maximum
 * thread, an unbounded LinkedBlockingQueue, and its own thread factory. That factory names the
 * thread and sends uncaught exceptions to Logger3 together with the thread's name. Tasks given to
 * one executor run one after another in submission order, while the four executors run alongside
 * each other.
 */
package com.zx.sdk.core;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import unnamed.StringDecoder;

public class ThreadPools {

    /**
     * These fields are public and not final, so any code can replace an executor after
     * construction.
     */
    public ThreadPoolExecutor logExecutor;

    public ThreadPoolExecutor ioExecutor;

    public ThreadPoolExecutor callbackExecutor;

    public ThreadPoolExecutor taskExecutor;

    /**
     * Class initialization of Holder creates the instance once, on first access to
     * Holder.instance, even when several threads get there together.
     */
    public static class Holder {
        public static final ThreadPools instance = new ThreadPools();
    }

    public ThreadPools() {
        // Core and maximum are both 1 and the queue is unbounded, so extra tasks wait in the
        // queue, execute is not rejected before shutdown, and the keep-alive of 0 does not retire
        // the core thread.
        ioExecutor = new ThreadPoolExecutor(1, 1,
                0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(),
                new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        Thread thread = new Thread(r);
                        thread.setName(StringDecoder.decode(""));
                        // The handler only logs; the pool then starts a new worker from this
                        // factory for later tasks. Exceptions from tasks given through submit stay
                        // in their Future and never reach it.
                        thread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                            @Override
                            public void uncaughtException(Thread t, Throwable ex) {
                                Logger3.logException(LogBuilder.create(StringDecoder.decode("")).append(t.getName()).toString(), ex);
                            }
                        });
                        return thread;
                    }
                });

        // Same configuration as ioExecutor, with its own factory, so its thread takes the name set
        // inside it.
        taskExecutor = new ThreadPoolExecutor(1, 1,
                0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(),
                new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        Thread thread = new Thread(r);
                        thread.setName(StringDecoder.decode(""));
                        thread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                            @Override
                            public void uncaughtException(Thread t, Throwable ex) {
                                Logger3.logException(LogBuilder.create(StringDecoder.decode("")).append(t.getName()).toString(), ex);
                            }
                        });
                        return thread;
                    }
                });

        // Same configuration again; log tasks queue behind each other on this one thread, apart
        // from the IO and task work.
        logExecutor = new ThreadPoolExecutor(1, 1,
                0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(),
                new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        Thread thread = new Thread(r);
                        thread.setName(StringDecoder.decode(""));
                        thread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                            @Override
                            public void uncaughtException(Thread t, Throwable ex) {
                                Logger3.logException(LogBuilder.create(StringDecoder.decode("")).append(t.getName()).toString(),
                                        ex);
                            }
                        });
                        return thread;
                    }
                });

        // Callbacks run one at a time on this thread, in the order they were queued.
        callbackExecutor = new ThreadPoolExecutor(1, 1,
                0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(),
                new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        Thread thread = new Thread(r);
                        thread.setName(StringDecoder.decode(""));
                        thread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                            @Override
                            public void uncaughtException(Thread t, Throwable ex) {
                                Logger3.logException(LogBuilder.create(StringDecoder.decode("")).append(t.getName()).toString(),
                                        ex);
                            }
                        });
                        return thread;
                    }
                });
    }
}
