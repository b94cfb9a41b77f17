/*
 * Its only constructor throws a NullPointerException through throw null, so no instance is ever
 * created.
 */
package unnamed;

import androidx.annotation.NonNull;

public class NonInstantiable {
    public NonInstantiable(@NonNull Holder holder) {
        throw null;
    }

    public static class Holder {
    }
}
