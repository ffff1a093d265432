/*
 * Renders the current window into a bitmap and writes it as a JPEG, then stores the file path
 * where getScreenCaptureFile returns it.
 */
package li.lin.guesspic.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ScreenCapture {
    /**
     * Draws the activity's window into a JPEG in the app's external files folder and records
     * its path in SharePreferenceUtil.
     */
    public void GetandSaveCurrentImage(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // The decor must already be laid out, because a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(),
                Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The name is fixed, so each capture replaces the last one.
        File file = new File(activity.getExternalFilesDir(null), "screen_capture.jpg");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.close();
            // Reached only after a full write; on IOException the previously stored path is kept.
            new SharePreferenceUtil(activity).setScreenCaptureFile(file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
