/*
 * Computes a SHA-1 digest of a string and renders it as lowercase hexadecimal, two characters per
 * byte, so the result is 40 characters.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {
    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();


    public static String sha1Hex(String text) throws UnsupportedEncodingException, NoSuchAlgorithmException {

        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");

            // ISO-8859-1 gives one byte per char, so text.length() equals the byte count fed to
            // the digest.
            digest.update(text.getBytes("iso-8859-1"), 0, text.length());

            return toHex(digest.digest());
        } catch (Throwable throwable) {
            // Every failure, including a NullPointerException for null text, is rethrown
            // unchanged.
            throw sneakyThrow(throwable);
        }
    }

    public static String toHex(byte[] b) {
        StringBuilder sb = new StringBuilder();

        int i = 0;

        while (i < b.length) {

            // The & 0x0f keeps the high nibble in 0..15 despite sign extension; for byte 0xA5 the
            // inner loop emits 'a' then '5'.
            int m = (b[i] >>> 4) & 0x0f;

            int j = 0;
            while (true) {
                if (m >= 0 && m <= 9) sb.append((char) (m + '0'));

                else
                    sb.append((char) (m - 10 + 'a'));
                m = b[i] & 0x0f;

                j++;
                if (j >= 2) break;
            }

            i++;

        }

        return sb.toString();
    }

    // Rethrows the original throwable unchanged, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable propagates as is.
        throw (T) thrown;
    }
}
