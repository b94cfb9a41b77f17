/*
 * Declares a tree element that can be run against a Query, compared, searched for related
 * AnnotationKey values, asked for its children and asked to resolve a key. The nested Elements
 * class holds static helpers that take the element as an explicit $this argument and null-check it
 * before acting.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Element extends TreeNode {

    @NotNull
    KotlinBuiltIns accept();

    @Nullable
    <T> T visit(@NotNull Query<T> query);

    boolean isEqualTo(@NotNull Element element);

    @NotNull
    Collection<AnnotationKey> findRelated(
        @NotNull AnnotationKey annotationKey,
        @NotNull Callback2<? super ClassOwner, Boolean> callback
    );

    @NotNull
    List<Element> getChildren();

    @NotNull
    Resolution resolve(@NotNull AnnotationKey element);

    final class Elements {

        /**
         * Hands the element and the caller's data to visitor.visitElement and returns that result
         * unchanged.
         */
        public static <R, D> R accept(@NotNull Element $this, @NotNull Visitor<R, D> visitor, D data) {
            NullChecks.checkNotNull($this, "this");
            NullChecks.checkNotNull(visitor, "visitor");
            return visitor.visitElement($this, data);
        }

        /**
         * Returns null for every element once the check passes, so no element has a parent through
         * this helper.
         */
        @Nullable
        public static TreeNode getParent(@NotNull Element $this) {
            NullChecks.checkNotNull($this, "this");
            return null;
        }
    }
}
