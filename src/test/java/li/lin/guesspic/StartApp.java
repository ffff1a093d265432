/*
 * Walks the real start-up path (launcher intent, consent dialog, confirm, play screen) and dumps
 * each screen as its visible texts plus a PNG. Nothing is asserted; the output goes to standard
 * out and the target folder.
 */
package li.lin.guesspic;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import li.lin.guesscrazy.R;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app through its launcher intent, prints what its two first screens show and
 * writes a PNG of each under target/. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        // The launcher intent is looked up under the same package as the R class, not the Java
        // package of the activities.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("li.lin.guesscrazy");
        // The activity class comes from the intent's component, so the run follows whatever the
        // launcher entry points to.
        Activity main = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        // Runs posted main-thread work so the dialog is showing and laid out before it is read.
        ShadowLooper.idleMainLooper();
        Dialog agree = ShadowDialog.getLatestDialog();
        System.out.println("== Consent dialog ==");
        print(agree.getWindow().getDecorView());
        png(main, agree, "target/screen-consent.png");

        agree.findViewById(R.id.tv_sure).performClick();
        // Robolectric only records the started intent, so the play screen is built from it by
        // hand.
        Intent next = shadowOf(main).getNextStartedActivity();
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        System.out.println("== Play screen ==");
        print(play.getWindow().getDecorView());
        png(play, null, "target/screen-play.png");
    }

    private static void print(View view) {
        // Only shown TextViews print, and a view without an id prints as text.
        if (view instanceof TextView && view.isShown()) {
            String name = view.getId() == View.NO_ID ? "text" : view.getResources().getResourceEntryName(view.getId());
            System.out.println(name + ": " + ((TextView) view).getText());
        }
        // Depth-first, with children in index order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void png(Activity activity, Dialog dialog, String path) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // The qualifiers fix a 360×640 dp xhdpi screen, so the decor has a real, nonzero size to
        // copy.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (dialog != null) {
            // The dialog's own decor is drawn over the activity at the canvas origin.
            dialog.getWindow().getDecorView().draw(canvas);
        }
        FileOutputStream out = new FileOutputStream(new File(path));
        // PNG is lossless, and the quality value is ignored for it.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("wrote " + path);
    }
}
