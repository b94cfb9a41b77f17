/*
 * Decides whether two value trees match in structure, reading every detail through a
 * ComparisonContext. compare checks its arguments and calls compareNodes, which compares nodes by
 * their containers or by the two containers each key resolves to. compareContainers checks shape
 * and type, then recurses through non-leaf children back into compareNodes.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ValueComparator {

    @NotNull
    public static final ValueComparator INSTANCE = new ValueComparator();

    public final boolean compareNodes(ComparisonContext context, ValueNode nodeA, ValueNode nodeB) {
        if (nodeA == nodeB) {
            return true;
        }

        ValueContainer containerA = context.containerOf(nodeA);
        ValueContainer containerB = context.containerOf(nodeB);
        // If only one node has a container, the code falls through to the key check.
        if (containerA != null && containerB != null) {
            return compareContainers(context, containerA, containerB);
        }

        NodeKey keyA = context.keyOf(nodeA);
        NodeKey keyB = context.keyOf(nodeB);
        if (keyA != null && keyB != null) {
            // Both resolved pairs must match; && skips the second pair when the first differs.
            return compareContainers(context, context.resolveFirst(keyA), context.resolveFirst(keyB))
                    && compareContainers(context, context.resolveSecond(keyA), context.resolveSecond(keyB));
        }

        // Reached for mixed cases, e.g. a container node against a key-only node.
        return false;
    }

    public final boolean compareContainers(ComparisonContext context, ValueContainer containerA, ValueContainer containerB) {
        if (context.sizeOf(containerA) != context.sizeOf(containerB)
                || context.depthOf(containerA) != context.depthOf(containerB)
                || (context.parentOf(containerA) == null) != (context.parentOf(containerB) == null)
                || !context.sameType(context.typeOf(containerA), context.typeOf(containerB))) {
            return false;
        }

        // Runs after the shape checks, so the same reference returns true only when those checks
        // pass.
        if (context.sameRef(containerA, containerB)) {
            return true;
        }

        int size = context.sizeOf(containerA);
        for (int i = 0; i < size; i++) {
            ValueEntry childA = context.childAt(containerA, i);
            ValueEntry childB = context.childAt(containerB, i);

            // Leaf entries are matched only on being leaves; their contents are never compared.
            if (context.isLeaf(childA) != context.isLeaf(childB)) {
                return false;
            }

            // Non-leaf entries must match in kind and in their nested nodes
            if (!context.isLeaf(childA)) {
                if (context.kindOf(childA) != context.kindOf(childB)) {
                    return false;
                }

                if (!compareNodes(context, context.innerNode(childA), context.innerNode(childB))) {
                    return false;
                }
            }
        }

        return true;
    }

    public final boolean compare(@NotNull ComparisonContext context, @NotNull ValueNode nodeA, @NotNull ValueNode nodeB) {
        NullChecks.checkNotNull(context, "context");
        NullChecks.checkNotNull(nodeA, "a");
        NullChecks.checkNotNull(nodeB, "b");
        return compareNodes(context, nodeA, nodeB);
    }
}
