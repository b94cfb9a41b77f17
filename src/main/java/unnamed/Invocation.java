/*
 * Describes a call with arguments, an optional ecpm and source, and paused and repeatable states.
 */
package unnamed;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Invocation extends Annotated {

  @NotNull
  public Collection<Argument> getArguments();

  @Nullable
  public NumericValue getEcpm();

  @Nullable
  public Cause getSource();

  public boolean isPaused();

  public boolean isRepeatable();

  public static final class AdCacheHolder {
    /**
     * Both checks ignore the invocation passed in and return false for every input.
     */
    public static boolean isCacheable(@NotNull Invocation invocation) {
      return false;
    }

    public static boolean isCacheValid(@NotNull Invocation invocation) {
      return false;
    }
  }
}
