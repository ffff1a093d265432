/*
 * Returns the MD5 digest of a string's default-charset bytes as lowercase hex, two digits per byte
 * and 32 characters in all.
 */
package li.lin.guesspic.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    public static String digest(String sourceStr) {
        String digest = "";
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digestBytes = md5.digest(sourceStr.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte digestByte : digestBytes) {
                String temp = Integer.toHexString(digestByte & 0xFF);
                // toHexString drops leading zeros, so the byte 0x0a gives "a" and is padded here
                // to "0a".
                if (temp.length() == 1) {
                    sb.append("0" + temp);
                } else {
                    sb.append(temp);
                }
            }
            digest = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
        return digest;
    }

}
