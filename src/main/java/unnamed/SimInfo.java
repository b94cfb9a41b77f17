package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

/** The SIM's operator code (MCC+MNC), empty without a SIM. */
public class SimInfo {
    public static String getSimOperator(Context ctx) {
        TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
        String op = tm == null ? null : tm.getSimOperator();
        return op == null ? "" : op;
    }
}
