package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface DataSource2 extends BaseSource{

  /**
   * A factory for creating {@link DataSource2} instances.
   */
  interface Factory {

    /**
     * Creates a {@link DataSource2} instance.
     *
     * @return The created {@link DataSource2}.
     */
    DataSource2 createDataSource();

  }

  /**
   * Adds a {@link u79ebu6af8u796bu73c8u6994}.
   *
   * @param transferListener The listener to be added.
   */
  void addTransferListener(u79ebu6af8u796bu73c8u6994 transferListener);

  /**
   * Opens the source to read the specified data.
   *
   * @param dataSpec Defines the data to be read.
   * @throws IOException If an error occurs opening the source.
   */
  long open(DataSpec dataSpec) throws IOException;

  @Nullable
  Uri getUri();

  /**
   * Closes the source.
   * */
  void close() throws IOException;

  Map<String, List<String>> getResponseHeaders();

}
