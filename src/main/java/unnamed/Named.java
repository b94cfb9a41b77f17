package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Something that has a name.
 */

public interface Named {
    @NotNull
    ClassOwner getName();
}
