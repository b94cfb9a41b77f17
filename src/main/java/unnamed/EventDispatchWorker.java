package unnamed;

import java.util.logging.Level;

/**
 * Queues the events it receives as an {@link EventListener} and dispatches them
 * to the host on the host's executor.
 */
public final class EventDispatchWorker implements Runnable, EventListener {

    public final EventBus host;

    public final TaskQueue queue;

    public volatile boolean running;

    public EventDispatchWorker(EventBus host){
        this.host = host;
        this.queue = new TaskQueue();
    }

    //called to dispatch the events within the TaskQueue
    //the loop only breaks iff throwable triggered or the queue is empty for 1000 ms
    @Override
    public void run() {
        try{
            for (;;) {
                Task task;
                //waits designated ms for the next task to dispatch
                if((task = this.queue.poll(1000)) == null){
                    //if no task exists exit the loop and stop worker. otherwise continue
                    synchronized (this) {
                        if ((task = this.queue.pollNow()) == null) {
                            this.running = false;
                            return;
                        }
                    }
                }
                this.host.dispatch(task);
            }
        }catch(InterruptedException e){
            this.host.getLogger().log(Level.WARNING, Thread.currentThread().getName() + " was interruppted", e);
            return;
        }finally{
            //whenever the control breaks from the loop the running flag should be false
            //this makes rescheduling easier
            this.running = false;
        }
    }

    @Override
    public void onEvent(EventType2 type, Object data) {
        final Task task = Task.of(type, data);
        //enqueueing and the running check are synchronized with the worker's exit check
        synchronized (this) {
            this.queue.enqueue(task);
            if (!this.running) {
                this.running = true;
                this.host.getExecutor().execute(this);
            }
        }
    }
}
