/*
 * Marks a TreeNode that can return its non-null SourceFile.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface SourceProvider extends TreeNode {
    @NotNull
    SourceFile getSource();
}
