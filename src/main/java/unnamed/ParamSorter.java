package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/** Puts a request's parameters in key order, the order that their sign is made over. */
public class ParamSorter {
    public static void sort(JSONObject params) throws JSONException {
        List<String> keys = new ArrayList<>();
        for (Iterator<String> it = params.keys(); it.hasNext(); ) {
            keys.add(it.next());
        }
        Collections.sort(keys);
        List<Object> values = new ArrayList<>();
        for (String key : keys) {
            values.add(params.remove(key));
        }
        for (int i = 0; i < keys.size(); i++) {
            params.put(keys.get(i), values.get(i));
        }
    }
}
