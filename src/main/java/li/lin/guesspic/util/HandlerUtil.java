/*
 * Shows text in tv_change at once, then after 2000 ms clears it and writes gold into tv_gold, both
 * on the handler's thread.
 */
package li.lin.guesspic.util;

import android.os.Handler;
import android.widget.TextView;

public class HandlerUtil {
    public static void updateNum(Handler mHandler,final int gold,final String text,final TextView tv_change,final TextView tv_gold){
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                tv_change.setText(text);
            }
        });
        // A second call within 2 seconds does not cancel this task, so the earlier one still
        // clears the newer text.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tv_change.setText("");
                tv_gold.setText(""+gold);
            }
        },2000);
    }
}
