package unnamed;

/**
 * 可查询、可重置的信号量辅助类。
 *
 * <p>基于 Object 的 wait/notifyAll 实现。
 *
 * <p>{@link #await()} 抛出 {@link InterruptedException}，
 * 调用方有机会响应中断。
 */
public class SignalFlag {

    public final Clock clock;

    public boolean signaled;

    /** 使用默认时钟的构造器 */
    public SignalFlag() {
        this(Clock.SYSTEM);
    }

    public SignalFlag(Clock clock) {
        this.clock = clock;
    }

    /** 信号量之前未触发时返回 true，重复触发幂等 */
    public synchronized boolean set() {
        if (signaled) {
            return false;
        }
        signaled = true;
        notifyAll();
        return true;
    }

    /** 重置信号量并返回重置前的状态 */
    public synchronized boolean consume() {
        final boolean was = signaled;
        signaled = false;
        return was;
    }

    /** 阻塞调用线程直到信号量被触发（可被中断） */
    public synchronized void await() throws InterruptedException {
        while (!signaled) {
            wait();
        }
    }

    /** 查询信号量是否已被触发 */
    public synchronized boolean isSignaled() {
        return signaled;
    }

    /** 不可中断的阻塞等待，结束后恢复中断标记 */
    public synchronized void awaitUninterruptibly() {
        boolean interrupted = false;
        while (!signaled) {
            try {
                wait();
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }
}
