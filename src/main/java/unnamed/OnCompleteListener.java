/*
 * A single-method callback that is handed a non-null TaskResult typed by TResult.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface OnCompleteListener<TResult> {
    void onComplete(@NonNull TaskResult<TResult> task);
}
