/*
 * Single callback that receives a non-null Payload to process.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ScaleHandler {
  void handle(@NonNull Payload payload);
}
