/*
 * Reverses a byte shift: each byte becomes its value minus one modulo 256, so 0x42 becomes 0x41
 * and 0x00 becomes 0xFF. The first method applies this to an asset file and decodes the bytes as
 * UTF-8; the second applies it to a string's bytes.
 */
package li.lin.guesspic.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class DectryptUtil {
   public static String decrypt(Context mContext, String assetFilePath)throws Exception{
       InputStream in = mContext.getAssets().open(assetFilePath);
       ByteArrayOutputStream baos = new ByteArrayOutputStream();
       int BUFFER_SIZE = 1024*1;
       byte[] inByte = new byte[BUFFER_SIZE];
       byte[] outByte = new byte[BUFFER_SIZE];
       long available = in.available();
       int mod = (int) (available % BUFFER_SIZE);
       // The block count is the length in 1024-byte blocks, rounded up: 2500 bytes give 2 full
       // blocks and mod 452, so len is 3. It relies on available() reporting the whole asset
       // length.
       int len = (int) (available >> 10);
       if (mod != 0) {
           len++;
       }
       for (int i = 1; i <= len; i++) {
           int readLen = in.read(inByte);
           if (readLen <= 0) {
               break;
           }
           // The last block is cut to mod bytes, so no more than the counted length is written.
           if (mod != 0 && i == len) {
               readLen = mod;
           }
           for (int j = 0; j < readLen; j++) {
               byte b = inByte[j];
               // 解密
               if (b == 0) {
                   b = (byte) 0xff;
               } else {
                   b -= 1;
               }
               outByte[j] = b;
           }
           baos.write(outByte, 0, readLen);
       }
       String txt = new String(baos.toByteArray(), "utf-8");
       baos.close();
       in.close();
       return txt;
   }
    /**
     * The encoded text's default-charset bytes get the same shift, and the result is decoded as
     * GBK.
     */
    public static String decrypt(String encrypted)throws Exception{
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // getBytes uses the platform default charset while the output is decoded as GBK, so the
        // result depends on both.
        byte[] inByte =encrypted.getBytes();
        byte[] outByte = new byte[inByte.length];

        for (int i = 0; i < inByte.length; i++) {
            byte b = inByte[i];
            // 解密
            if (b == 0) {
                b = (byte) 0xff;
            } else {
                b -= 1;
            }
            outByte[i] = b;
        }
            baos.write(outByte, 0, inByte.length);
        String txt = new String(baos.toByteArray(), "gbk");
        baos.close();
        return txt;
    }
}
