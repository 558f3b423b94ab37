/*
 * Pins the input rules of PhoneTool and the output of MD5Tool with fixed examples. A phone number
 * must be eleven digits starting with 1; a "12" prefix, letters, spaces and a country prefix are
 * refused. A password must be 6 to 12 letters or digits. MD5 gives lower-case hex.
 */
package com.dorsalor.sortingcenterdriver.util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The phone and password rules and the MD5 the login and the signature rest on. */
public class ToolsTest {

    @Test
    public void phoneAndPasswordRules() {
        assertTrue(PhoneTool.isPhoneLegal("13800000001"));
        assertTrue(PhoneTool.isPhoneLegal("19912345678"));
        // null and empty input return false rather than throwing. Ten and twelve digits, the
        // prefixes "12" and "2", a letter, a space and "+86" are all refused.
        for (String bad : new String[]{null, "", "1380000000", "138000000012", "12800000001", "23800000001",
                "1380000000a", "138 0000000", "+8613800000001"}) {
            assertFalse(bad, PhoneTool.isPhoneLegal(bad));
        }
        for (String good : new String[]{"abc123", "123456", "ABCdef", "abcdef123456"}) {
            assertTrue(good, PhoneTool.isValid(good));
        }
        // "abc12" has five characters and "abcdef1234567" has thirteen, just outside the accepted
        // 6 to 12. A symbol, a space or a Chinese character also fails.
        for (String bad : new String[]{null, "", "abc12", "abcdef1234567", "abc12!", "abc 123", "密码abcd12"}) {
            assertFalse(bad, PhoneTool.isValid(bad));
        }
    }

    @Test
    public void md5IsLowerCaseHexOfUtf8() {
        assertEquals("e99a18c428cb38d5f260853678922e03", MD5Tool.encryptionStr("abc123"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5Tool.encryptionStr(""));
        // Non-ASCII input pins the character set used for hashing; a different charset would give
        // a different digest.
        assertEquals("a7bac2239fcdcb3a067903d8077c4a07", MD5Tool.encryptionStr("中文"));
    }
}
