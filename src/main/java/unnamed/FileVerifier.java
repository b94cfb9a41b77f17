package unnamed;

import androidx.annotation.NonNull;

import java.io.File;

public interface FileVerifier<T> {
    /**
     * Verifies the given file.
     */
    boolean verify(@NonNull T verifySource, @NonNull File downloadFile, @NonNull VerifyOptions options);
}
