/*
 * Hashes with MessageDigest and hex-encodes the result byte by byte. A null str throws
 * NullPointerException, and the checked exception is rethrown unchecked because every Java
 * platform must supply MD5.
 */
package com.dorsalor.sortingcenterdriver.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 工具
 */
public class MD5Tool {

    /**
     * 字符串按 UTF-8 取 MD5，返回 32 位小写十六进制
     */
    public static String encryptionStr(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // & 0xff turns byte -1 into 255, so it prints ff, and %02x pads 0x0f to 0f.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
