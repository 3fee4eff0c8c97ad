package com.tortevio.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DesCipherTest {
    @Test
    public void decryptGivesBackWhatEncryptHid() {
        DesCipher cipher = new DesCipher();
        String encrypted = cipher.encrypt("bimat123", "mật khẩu wifi");

        assertNotEquals("mật khẩu wifi", encrypted);
        assertEquals("mật khẩu wifi", cipher.decrypt("bimat123", encrypted));
    }
}
