/*
 * Hides image files by XOR-ing every byte with XOR_CONST and restores them for display. XOR with
 * the same value undoes itself, so encrImg and readBitmap share one constant: 0x89 becomes 0xA0
 * and 0xA0 becomes 0x89 again. encryBitmap runs encrImg on each file of one folder and names each
 * output after the SimpleCrypto encryption of the source name under seed.
 */
package li.lin.guesspic.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class EncriptImg {
    public static final int XOR_CONST = 0x29;
    public static String seed="SEED_PLACEHOLDER";
    // 加密
    public static void encrImg(File fin, File fout) throws Exception {
        try (FileInputStream fis = new FileInputStream(fin);
             FileOutputStream fos = new FileOutputStream(fout)) {
            int value;
            while ((value = fis.read()) > -1) { // 只要没有读到末尾则一直读
                fos.write((byte) (value ^ XOR_CONST)); // 将读到的字节和异或值异或，再输出到加密文件中
            }
            fos.flush();
        }
    }
    /**
     * The whole file is read into memory before decoding; the result is null if reading fails or
     * BitmapFactory cannot decode the bytes.
     */
    public static Bitmap readBitmap(Context context,String path) {
        Bitmap bitmap = null;
        List<Byte> list = new ArrayList<Byte>();
        int value;
        FileInputStream fis;
        try {
            fis = new FileInputStream(path);
            while ((value = fis.read()) > -1) { // 只要没有读到末尾则一直读
                list.add((byte) (value ^ XOR_CONST)); // 将读到的字节和异或值异或，还原原始字节
            }
            byte[] buf = new byte[list.size()];
            int i = 0;
            for (byte b : list) {
                buf[i++] = b;
            }

            bitmap = BitmapFactory.decodeByteArray(buf, 0, buf.length);
            fis.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
    /** 加密
     * 把/mnt/sdcard/chengyu/里的明文图像全部加一层xor转化为加密图像，存入/mnt/sdcard/temp/
     */
    public static void encryBitmap(){

        try {
            File temp=new File("/mnt/sdcard/temp/");
            if(!temp.exists()){
                temp.mkdir();
            }
            File f=new File("/mnt/sdcard/chengyu/");
            File[] files=f.listFiles();
            for(int i=0;i<files.length;i++){
                String s=files[i].getAbsolutePath();
                File fin=new File(s);
                // Output names are encrypted, so finding an image again needs the same seed to
                // rebuild its name.
                File fout=new File("/mnt/sdcard/temp/"+SimpleCrypto.encrypt(seed,files[i].getName()));
                encrImg(fin,fout);

                System.out.println("i:"+i);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
