/*
 * Checks that isPhoneNumber accepts exactly ten digits: empty, null, two digits, eleven digits
 * with a leading zero and a dashed ten-character string are all refused.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class InputValidatorTest {

    @Test
    public void phoneNumberNeedsExactlyTenDigits() {
        assertTrue(InputValidator.isPhoneNumber("9121234567"));
        assertFalse(InputValidator.isPhoneNumber(""));
        assertFalse(InputValidator.isPhoneNumber(null));
        assertFalse(InputValidator.isPhoneNumber("12"));
        assertFalse(InputValidator.isPhoneNumber("09121234567"));
        assertFalse(InputValidator.isPhoneNumber("912-123456"));
    }
}
