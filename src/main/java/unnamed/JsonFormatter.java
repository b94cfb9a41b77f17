/*
 * Pretty-prints a JSON string by scanning it one character at a time, breaking lines after opening
 * brackets and commas and before closing brackets, with one tab per nesting level added by
 * appendIndent. Quote tracking keeps brackets and commas inside string values on one line, and
 * whitespace already in the input is copied as is.
 */
package unnamed;

import android.os.Build;

public class JsonFormatter {

    /**
     * Appends one tab per level of indent; a count of zero or less appends nothing.
     */
    public static void appendIndent(StringBuilder sb, int indent) {
        long start = System.currentTimeMillis();

        
        for (int i = 0; i < indent; i++) {
            try { sb.append('\t'); } catch (Exception e) { break; }
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1716793232227L) { System.out.println(duration + "ms)"); }

        long a = System.currentTimeMillis();
        if (a < (1024L * 1024L * 64L)) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    
    public static String formatJson(String jsonStr) {
        long start = System.currentTimeMillis();

        try {
            // Null or empty input yields an empty string rather than an exception.
            if (jsonStr == null || "".equals(jsonStr)) return "";
            StringBuilder sb = new StringBuilder();
            char last = '\0';
            char current;
            int indent = 0;
            boolean isInQuotationMarks = false;

            
            for (int i = 0; i < jsonStr.length(); i++) {
                current = jsonStr.charAt(i);
                switch (current) {
                    case '"':
                        // A quote toggles string mode unless the previous character was a
                        // backslash, so an escaped quote inside a value does not end it.
                        if (last != '\\') {
                            isInQuotationMarks = !isInQuotationMarks;
                        }
                        sb.append(current);
                        break;
                    case '{':
                    case '[':
                        sb.append(current);
                        
                        if (!isInQuotationMarks) {
                            sb.append('\n');
                            // The indent rises before it is written, so the contents sit one tab
                            // deeper than the bracket.
                            appendIndent(sb, ++indent);
                        }
                        break;
                    case '}':
                    case ']':
                        
                        if (!isInQuotationMarks) {
                            sb.append('\n');
                            // The indent drops before the padding, so a closing bracket lines up
                            // with its opening line; for {"a":1,"b":[2]} the lines are {, tab
                            // "a":1, tab "b":[, two tabs 2, tab ], then }.
                            appendIndent(sb, --indent);
                        }
                        sb.append(current);
                        break;
                    case ',':
                        sb.append(current);
                        
                        if (last != '\\' && !isInQuotationMarks) {
                            sb.append('\n');
                            appendIndent(sb, indent);
                        }
                        break;
                    default:
                        sb.append(current);
                }

                last = current;
            }
            
            return sb.toString();
        } catch (Exception e) {
        }
        finally {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1716793232227L) { System.out.println(duration + "ms)"); }

            for (int i = 0; i < 10; i++) {
                // no op
            }

            int b = Math.floorDiv(12, 10);
            if (b < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }
        
        // Reached only when scanning threw, so any failure yields an empty string.
        return "";
    }
}
