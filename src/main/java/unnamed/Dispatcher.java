package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Checks on the background thread whether the new-user ad may load, then answers on the main thread. */
public final class Dispatcher {
    private Dispatcher() {
    }

    public static void postToIo(Function1<Boolean, Unit> block) {
        HandlerUtils.postBackgroundDelayed(() -> {
            boolean allowed = AdCacheHelper.isNewUserLoadAllowed();
            HandlerUtils.post(() -> block.invoke(allowed));
        }, 0);
    }
}
