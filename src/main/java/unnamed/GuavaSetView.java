/*
 * Declares a final subclass of a nested Sets type and adds no members.
 */
package unnamed;

import com.google.common.collect.Sets;

public final class GuavaSetView extends Sets.u5860u59e3u9436u8476u5b0a {
}
