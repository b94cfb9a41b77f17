/*
 * Lists the four corners of an Element, in the order top-left, top-right, bottom-right,
 * bottom-left. A null receiver throws before accept() is called.
 */
package unnamed;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;

public final class RectKt {
    @NotNull
    public static final Collection<ConfigSource> corners(@NotNull Element r$receiver) {
        NullChecks.checkNotNullParameter(r$receiver, "<this>");
        return EmptyParameters.listOf(new Corner[]{r$receiver.accept()
                .topLeft(), r$receiver.accept().topRight(), r$receiver.accept().bottomRight(), r$receiver.accept().bottomLeft()});
    }
}
