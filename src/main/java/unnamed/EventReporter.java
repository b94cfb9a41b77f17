/*
 * Declares one callback that takes a context, an identifier and JSON properties.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public interface EventReporter {
  void report(Context context, String id, JSONObject properties);
}
