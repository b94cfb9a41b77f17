/*
 * A key that writes its identity bytes into a MessageDigest, with UTF-8 as the shared charset and
 * equals and hashCode required.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface Key {

    Charset CHARSET = Charset.forName("UTF-8");
    void updateDigest(@NonNull MessageDigest digest);

    @Override
    boolean equals(Object o);

    @Override
    int hashCode();
}
