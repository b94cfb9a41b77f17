/*
 * Abstract holder of a public enabled flag read through isEnabled; ContentHolder adds a non-null
 * TypeRefiner content field.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class FlagHolder {

    public boolean enabled;

    public final boolean isEnabled() {
        return enabled;
    }

    public static final class ContentHolder extends FlagHolder {
        @NotNull
        public final TypeRefiner getContent() {
            return this.content;
        }

        @NotNull
        public TypeRefiner content;
    }
}
