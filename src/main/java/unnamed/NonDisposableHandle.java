/*
 * A single shared, stateless handle that fills both the DisposableHandle and ChildHandle roles
 * without doing anything: dispose has no effect and childCancelled always returns false.
 */
package unnamed;

import kotlinx.coroutines.InternalCoroutinesApi;

import org.jetbrains.annotations.NotNull;

@InternalCoroutinesApi
public final class NonDisposableHandle
implements DisposableHandle, ChildHandle
{
    public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

    @Override
    public void dispose()
    {
    }

    @Override
    public boolean childCancelled(@NotNull Throwable cause)
    {
        return false;
    }

    @Override
    @NotNull
    public String toString()
    {
        return "NonDisposableHandle";
    }
}
