package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Defines a node in a tree
 */
public interface TreeNode extends Named, Visitable
{
    @NotNull
    TreeNode duplicate();

    /**
     * @return the parent node this node belongs to, or {@code null}.
     */
    @Nullable
    TreeNode findParent();

    <R, D> R accept(Visitor<R, D> pVisitor, D pData);
}
