/*
 * A SharingStarted strategy that ignores the subscriber count and emits a single START command, so
 * sharing begins at once.
 */
package unnamed;

import kotlinx.coroutines.flow.SharingCommand;

import org.jetbrains.annotations.NotNull;

public final class SharingStartedEagerly implements SharingStarted {
 @Override
 @NotNull
 public Flow<SharingCommand> command(@NotNull StateFlow<Integer> subscriptionCount) {
  return SharingStartedCompanion.commandFlow(SharingCommand.START);
 }

 @Override
 @NotNull
 public String toString() {
  return "SharingStarted.Eagerly";
 }
}
