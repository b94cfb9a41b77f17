package unnamed;

import com.alibaba.fastjson.JSON;

/** Formats a bean as readable JSON for the debug log. */
public class TextFormatter {
    public static String format(Object value) {
        return JSON.toJSONString(value, true);
    }
}
