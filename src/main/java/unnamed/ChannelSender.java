/*
 * Sending side of a channel, with a static helper that fills in the default for close's cause.
 */
package unnamed;

import kotlinx.coroutines.ExperimentalCoroutinesApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ChannelSender<E> {

	@Nullable
	Object send(E element, @NotNull Continuation<? super Unit> continuation);

	boolean offer(E element);

	boolean close(@Nullable Throwable cause);

	@ExperimentalCoroutinesApi
	void invokeOnClose(@NotNull Callback2<? super Throwable, Unit> handler);

	final class SenderDefaults {

		/**
		 * Bit 1 of mask marks the cause as omitted. For example, mask 1 calls sender.close(null)
		 * and mask 0 forwards the given cause. A non-null last argument is rejected with an
		 * exception.
		 */
		public static boolean close(ChannelSender sender, Throwable cause, int mask, Object ignored) {
			if (ignored != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: close");
			} else {
				if ((mask & 1) != 0) {
					cause = null;
				}
				return sender.close(cause);
			}
		}
	}
}
