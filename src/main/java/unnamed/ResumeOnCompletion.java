/*
 * A job completion handler that resumes a suspended continuation with Unit when the job completes,
 * whatever the completion cause.
 */
package unnamed;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ResumeOnCompletion extends JobNode<Job> {
    public final Continuation<Unit> continuation;

    public ResumeOnCompletion(@NotNull Job job, @NotNull Continuation<? super Unit> continuation) {
        super(job);
        // The cast is sound because the continuation is only ever resumed with Unit.
        this.continuation = (Continuation<Unit>) continuation;
    }

    @Override
    public void resume(@Nullable Throwable cause) {
        continuation.resumeWith(Unit.INSTANCE);
        
    }

    @Override
    public Object invoke(Object o) {
        resume((Throwable)o);
        return Unit.INSTANCE;
    }
    @Override
    @NotNull
    public String toString() {
    return "ResumeOnCompletion[" + continuation + "]";
    

    }
}
