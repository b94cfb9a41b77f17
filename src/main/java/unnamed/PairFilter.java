/*
 * Tests one node against a starting node; AcceptAll is a shared, stateless instance that passes
 * both arguments to NullChecks and then returns true for every pair.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Node过滤器
 */
public interface PairFilter {

    /**
     * @param what 需要判断的node
     * @param from 从node出发
     */
    boolean matches(@NotNull TreeNode what, @NotNull TreeNode from);


    final class AcceptAll implements PairFilter {

        @NotNull
        public static final AcceptAll INSTANCE = new AcceptAll();

        @Override
        public boolean matches(@NotNull TreeNode what, @NotNull TreeNode from) {
            NullChecks.checkParameterNotNull(what, "what");
            NullChecks.checkParameterNotNull(from, "from");
            return true;
        }
    }



}
