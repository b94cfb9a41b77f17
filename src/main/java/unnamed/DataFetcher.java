package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

/**
 * A class that can retrieve the data represented by a model and report the result through a
 * {@link DataCallback}.
 *
 * @param <T> The type of data that will be retrieved.
 */
public interface DataFetcher<T> {

    /**
     * Fetch data from which a resource can be decoded.
     *
     * @param priority The priority with which this request should be run relative to other requests.
     * @param callback The callback to use when the request is complete object and the data has been
     *                 retrieved.
     */
    void loadData(@NonNull Priority priority, @NonNull DataCallback<? super T> callback);

    /**
     * Cleanup or recycle any resources used by this data fetcher.
     */
    void cleanup();

    /**
     * Cancels the running request.
     */
    void cancel();

    /**
     * Returns a class of the data that this fetcher will attempt to obtain.
     */
    @NonNull
    Class<T> getDataClass();

    /**
     * Returns the {@link DataSource} that this fetcher will attempt to
     * fetch data from.
     */
    @NonNull
    DataSource getDataSource();

    /**
     * A callback used by a {@link DataFetcher} to signal success or failure.
     *
     * @param <T> The type of data that was retrieved.
     */
    interface DataCallback<T> {

        /**
         * Called with the loaded data.
         *
         * @param data A data object representing the model, may be {@code null}.
         */
        void onDataReady(@Nullable T data);

        /**
         * Called when the load fails.
         *
         * @param e a non-null {@link Exception} indicating why the load failed.
         */
        void onLoadFailed(@NonNull Exception e);
    }
}
