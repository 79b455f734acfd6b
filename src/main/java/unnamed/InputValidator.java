/*
 * Static format checks for a ten-digit phone number and a USSD code; both reject null or empty
 * input.
 */
package unnamed;

import android.text.TextUtils;

public class InputValidator {

    public static boolean isPhoneNumber(String cellPhoneNumber) {
        final boolean result;
        if (TextUtils.isEmpty(cellPhoneNumber)) {
            result = false;
        } else {
            // The pattern accepts digits only, so 1234567890 passes, while 123456789 fails on
            // length and +123456789 fails on the plus sign.
            result = cellPhoneNumber.length() == 10 && cellPhoneNumber.matches("\\d+(\\d+)?");
        }
        return result;
    }

    public static boolean isUssdCode(String ussdCode) {
        final boolean result;
        if (TextUtils.isEmpty(ussdCode)) {
            result = false;
        } else {
            // Accepts digits and asterisks with at most one trailing #: *123# passes, 12 is too
            // short, and *1#2 fails.
            result = ussdCode.length() > 2 && ussdCode.matches("[0-9*]+([#])?");
        }
        return result;
    }
}
