package li.lin.guesspic.util;

import android.app.Activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class DbUtil {

    /**
     * 从assets中将数据库导入手机内存的方法
     */
    public static void assetsToRom(Activity mActivity) {
        // Copies only once. An existing file is never overwritten, so a changed asset does not
        // replace an earlier copy. The copy is written beside it and renamed only when complete,
        // so a failed copy leaves no database file and is tried again on the next call.
        try {
            String packageName = mActivity.getPackageName();
            File file = new File("//data//data//" + packageName
                    + "//orgin_2.0_tw.db");
            if (!file.exists()) {
                File part = new File(file.getPath() + ".part");
                try (InputStream is = mActivity.getAssets().open("orgin_2.0_tw.db");
                     FileOutputStream fos = new FileOutputStream(part)) {
                    byte[] buffer = new byte[1024];
                    int count = 0;
                    while ((count = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, count);
                    }
                }
                part.renameTo(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
