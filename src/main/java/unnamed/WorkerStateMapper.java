/*
 * Lookup table from each CoroutineScheduler.WorkerState to a switch case number from 1 to 5,
 * filled once in a static initializer.
 */
package unnamed;

import kotlinx.coroutines.scheduling.CoroutineScheduler;

/**
 * CoroutineScheduler.WorkerState 到 switch 分支序号的映射表
 */
public final class WorkerStateMapper {
    /**
     * Sized from values().length so each constant has one slot. Index it with ordinal(), and note
     * that unset slots hold 0.
     */
    public static final int[] WORKER_STATE_CASE = new int[CoroutineScheduler.WorkerState.values().length];

    static {
        WORKER_STATE_CASE[CoroutineScheduler.WorkerState.PARKING.ordinal()] = 1;
        WORKER_STATE_CASE[CoroutineScheduler.WorkerState.BLOCKING.ordinal()] = 2;
        WORKER_STATE_CASE[CoroutineScheduler.WorkerState.CPU_ACQUIRED.ordinal()] = 3;
        WORKER_STATE_CASE[CoroutineScheduler.WorkerState.DORMANT.ordinal()] = 4;
        WORKER_STATE_CASE[CoroutineScheduler.WorkerState.TERMINATED.ordinal()] = 5;
    }
}
