/*
 * Combines several loaders for one model. handles is true if any loader handles the model, and
 * buildLoadData wraps the fetchers of every handling loader that returns non-null load data in a
 * MultiFetcher. MultiFetcher runs those fetchers one at a time in list order, moving on when one
 * fails or delivers null. After the last one fails, it reports one GlideException holding the
 * collected exceptions. A pool supplies and takes back the exception list, which loadData acquires
 * and cleanup releases.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pools;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A {@link ModelLoader} that combines multiple {@link ModelLoader}s for the same model and data
 * types.
 *
 * @param <Model> The type of the model.
 * @param <Data>  The type of the data.
 */
public class MultiModelLoader<Model, Data> implements ModelLoader<Model, Data> {
    public final List<ModelLoader<Model, Data>> modelLoaders;
    public final Pools.Pool<List<Throwable>> listPool;

    public MultiModelLoader(@NonNull List<ModelLoader<Model, Data>> modelLoaders
            , @NonNull Pools.Pool<List<Throwable>> listPool) {
        this.modelLoaders = modelLoaders;
        this.listPool = listPool;
    }

    @Override
    public String toString() {
        return "MultiModelLoader{" + "modelLoaders=" + Arrays.toString(modelLoaders.toArray()) + '}';
    }

    @Override
    public boolean handles(@NonNull Model model) {
        for (ModelLoader<Model, Data> modelLoader : modelLoaders) {
            if (modelLoader.handles(model)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public LoadData<Data> buildLoadData(@NonNull Model model, int width, int height, @NonNull Options options) {
        int size = modelLoaders.size();
        List<DataFetcher<Data>> fetchers = new ArrayList<>(size);
        // The key kept is the one from the last loader that returned load data; null load data
        // from a handling loader is skipped.
        Key sourceKey = null;
        for (int i = 0; i < size; i++) {
            ModelLoader<Model, Data> modelLoader = modelLoaders.get(i);
            if (modelLoader.handles(model)) {
                LoadData<Data> loadData = modelLoader.buildLoadData(model, width, height, options);
                if (loadData != null) {
                    sourceKey = loadData.sourceKey;
                    fetchers.add(loadData.fetcher);
                }
            }
        }

        // Returns null when no loader contributed a fetcher, so the caller sees this loader as
        // unable to load the model.
        return !fetchers.isEmpty() && sourceKey != null ?
                new LoadData<>(sourceKey, new MultiFetcher<>(fetchers, listPool)) : null;
    }

    public static class MultiFetcher<Data> implements DataFetcher<Data>, DataFetcher.DataCallback<Data> {
        public final List<DataFetcher<Data>> fetchers;
        public final Pools.Pool<List<Throwable>> exceptionPool;

        /**
         * Index into fetchers of the one currently loading; only startNextOrFail changes it, and
         * only upward.
         */
        public int currentIndex;
        public Priority priority;
        public DataCallback<? super Data> callback;
        @Nullable
        public List<Throwable> exceptions;
        public boolean cancelled;

        public MultiFetcher(@NonNull List<DataFetcher<Data>> fetchers, @NonNull Pools.Pool<List<Throwable>> exceptionPool) {
            this.exceptionPool = exceptionPool;
            Preconditions2.checkNotNull(fetchers);
            this.fetchers = fetchers;
            currentIndex = 0;
        }


        @Override
        public void cancel() {
            cancelled = true;
            for (DataFetcher<Data> fetcher : fetchers) {
                fetcher.cancel();
            }
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            // Reports the first fetcher's source; with an empty list, get(0) throws
            // IndexOutOfBoundsException.
            return fetchers.get(0).getDataSource();
        }

        /**
         * With three fetchers, a failure at index 0 or 1 starts the next one with the saved
         * priority and callback, while a failure at index 2 sends the callback a GlideException
         * with a copy of the collected exceptions. Does nothing once cancelled.
         */
        public final void startNextOrFail() {
            if (cancelled) {
                return;
            }

            if (currentIndex < fetchers.size() - 1) {
                currentIndex++;
                loadData(priority, callback);
            } else {
                Preconditions2.requireNonNull(exceptions);
                callback.onLoadFailed(new GlideException("Fetch failed", new ArrayList<>(exceptions)));
            }
        }

        @Override
        public void onLoadFailed(@NonNull Exception e) {
            // This object is the callback each child fetcher gets, so child failures land here and
            // are recorded before moving on.
            Preconditions2.requireNonNull(exceptions).add(e);
            startNextOrFail();
        }

        @NonNull
        @Override
        public Class<Data> getDataClass() {
            return fetchers.get(0).getDataClass();
        }

        @Override
        public void onDataReady(@Nullable Data data) {
            // Null data counts as a miss and moves on to the next fetcher instead of being passed
            // to the callback.
            if (data != null) {
                callback.onDataReady(data);
            } else {
                startNextOrFail();
            }
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Data> callback) {
            // Priority and callback are saved so startNextOrFail can restart with them on the next
            // fetcher.
            this.priority = priority;
            this.callback = callback;
            // A pooled list collects failures; cleanup returns it to the pool.
            exceptions = exceptionPool.acquire();
            fetchers.get(currentIndex).loadData(priority, this);

            // If cancel() ran while this load was starting, cancel the fetcher just started too.
            if (cancelled) {
                cancel();
            }
        }

        @Override
        public void cleanup() {
            // The null check stops a second release when cleanup runs again after exceptions was
            // set to null.
            if (exceptions != null) {
                exceptionPool.release(exceptions);
            }
            exceptions = null;
            for (DataFetcher<Data> fetcher : fetchers) {
                fetcher.cleanup();
            }
        }
    }
}
