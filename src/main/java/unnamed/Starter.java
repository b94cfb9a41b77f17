/*
 * Describes how ad loading is set up: a Factory makes a LoaderBuilder from a position key and app
 * or extra identifiers, the builder takes a timeout, and load returns a Starter that is run
 * through start().
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface Starter {

    interface LoaderBuilder {
        @NonNull
        LoaderBuilder setTimeout(long timeoutMs);

        @NonNull
        Starter load(@Nullable LoadOptions loadOption);
    }

    interface Factory {
        @NonNull
        LoaderBuilder newBuilder(@NonNull String adPositionKey, @NonNull String appId, @NonNull String appName);

        @NonNull
        LoaderBuilder newBuilderWith(@NonNull String adPositionKey, @NonNull String extraId);

        void prefetch(@NonNull PrefetchRequest request);

        @NonNull
        Starter create(@Nullable AdParams params);
    }

    void start();
}
