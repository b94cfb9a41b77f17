/*
 * Compares two ConfigSource values with a shallow and a deep check. DEFAULT is fetched once, from
 * PairCheckers.provider, when the interface is initialized.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface PairChecker {

    PairChecker DEFAULT = PairCheckers.provider.getDefault();

    boolean matches(@NotNull ConfigSource left, @NotNull ConfigSource right);

    boolean matchesDeep(@NotNull ConfigSource left, @NotNull ConfigSource right);


    interface Matcher2 {

        boolean realMatches(@NotNull TypeConstructor left, @NotNull TypeConstructor right);
    }
}
