package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Formats numbers for display. */
public class NumberFormatter {
    /** value rounded half-up to the given number of decimals. */
    public static String format(double value, int decimals) {
        return new BigDecimal(value).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
    }
}
