/*
 * Runs each validator over accepted and rejected inputs and compares one Y/n string, so a failure
 * shows every result at once.
 */
package com.cyvolio.tool.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValidationUtilTest {

    /** Phone: 11 digits from 1; password: 6-15 letters and digits with both; SMS code: 4-6 digits. */
    @Test
    public void phonePasswordAndCodeRules() {
        StringBuilder got = new StringBuilder();
        for (String phone : new String[] {"13800138000", "19912345678", "23800138000", "1380013800", "138001380001", "1380013800a", "", null}) {
            got.append(ValidationUtil.isValidPhone(phone) ? 'Y' : 'n');
        }
        got.append(' ');
        for (String pw : new String[] {"abc123", "A1b2C3d4E5f6G7h", "abc12", "abc123abc123abc1", "abcdef", "123456", "abc 123", "abc12!", null}) {
            got.append(ValidationUtil.isValidPassword(pw) ? 'Y' : 'n');
        }
        got.append(' ');
        for (String code : new String[] {"1234", "123456", "123", "1234567", "12a4", ""}) {
            got.append(ValidationUtil.isValidSmsCode(code) ? 'Y' : 'n');
        }
        // Rejected, in order. Phones: a leading 2, 10 and 12 digits, a letter, empty, null.
        // Passwords: 5 and 16 long, letters only, digits only, a space, a symbol, null. Codes: 3
        // and 7 digits, a letter, empty.
        assertEquals("YYnnnnnn YYnnnnnnn YYnnnn", got.toString());
    }
}
