/*
 * Builds and shows the app's dialogs: a non-cancelable dialog of a caller-given size, and a
 * full-screen settings dialog. The settings dialog reads two flags from SharePreferenceUtil to
 * mark which label of each on/off pair is active. Each row's click flips its flag, repaints the
 * labels and saves the new value, and the background-music row also starts or stops SplashService
 * so playback follows the setting. Both dialogs are shown before returning, and only load_dialog
 * hands its Dialog back to the caller.
 */
package li.lin.guesspic.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import li.lin.guesscrazy.R;
import li.lin.guesspic.service.SplashService;

public class DialogUtil {
    public static Dialog load_dialog(Context context, int width, int height) {
        Dialog dialog = new Dialog(context, R.style.selectorDialog);
        View view = View.inflate(context, R.layout.sure_layout, null);
        // The back key does not cancel this dialog, so the caller must keep the returned Dialog to
        // dismiss it.
        dialog.setCancelable(false);
        dialog.setContentView(view);
        setFullScreenDialog(dialog, width, height);
        dialog.show();
        return dialog;
    }
    /**
     * Sets the window to exactly the width and height passed, in pixels; the dialog's window must
     * already exist.
     */
    public static void setFullScreenDialog(Dialog dialog, int width,
                                           int height) {
        WindowManager.LayoutParams params = dialog.getWindow()
                .getAttributes();
        params.height = height;
        params.width = width;
        dialog.getWindow().setAttributes(params);
    }

    public static void setting_dialog(final Activity context, final SharePreferenceUtil sharePreferenceUtil){
        final Dialog dialog=new Dialog(context,R.style.settingDialog);
        View view=View.inflate(context,R.layout.setting,null);
        ImageView iv_close=(ImageView)view.findViewById(R.id.iv_close);
        LinearLayout ll_bg_music=(LinearLayout)view.findViewById(R.id.ll_bg_music);
        TextView tv_txt_music=(TextView)view.findViewById(R.id.tv_txt_music);
        tv_txt_music.setText(context.getResources().getString(R.string.music_0) + "         "
                + context.getResources().getString(R.string.music_1));
        LinearLayout ll_music=(LinearLayout)view.findViewById(R.id.ll_music);
        final TextView tv_bg_music_open=(TextView)view.findViewById(R.id.tv_bg_music_open);
        final TextView tv_bg_music_close=(TextView)view.findViewById(R.id.tv_bg_music_close);
        final TextView tv_music_open=(TextView)view.findViewById(R.id.tv_music_open);
        final TextView tv_music_close=(TextView)view.findViewById(R.id.tv_music_close);
        // 0xfffebe28 marks the active choice and 0xffc0c0c0 the other, starting from the stored
        // flags.
        if(sharePreferenceUtil.getbg_music()){
            tv_bg_music_open.setBackgroundColor(0xfffebe28);
            tv_bg_music_close.setBackgroundColor(0xffc0c0c0);
        }else{
            tv_bg_music_open.setBackgroundColor(0xffc0c0c0);
            tv_bg_music_close.setBackgroundColor(0xfffebe28);
        }
        if(sharePreferenceUtil.get_music()){
            tv_music_open.setBackgroundColor(0xfffebe28);
            tv_music_close.setBackgroundColor(0xffc0c0c0);
        }else{
            tv_music_open.setBackgroundColor(0xffc0c0c0);
            tv_music_close.setBackgroundColor(0xfffebe28);
        }
        ll_bg_music.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean temp;
                    // The stored flag, not the labels, decides the new state: with music on, a
                    // click greys the open label, stops SplashService and saves false.
                    if(sharePreferenceUtil.getbg_music()){
                        tv_bg_music_open.setBackgroundColor(0xffc0c0c0);
                        tv_bg_music_close.setBackgroundColor(0xfffebe28);
                        temp=false;
                        Intent intent=new Intent(context, SplashService.class);
                        context.stopService(intent);
                    }else{
                        tv_bg_music_open.setBackgroundColor(0xfffebe28);
                        tv_bg_music_close.setBackgroundColor(0xffc0c0c0);
                        temp=true;
                        Intent intent=new Intent(context, SplashService.class);
                        context.startService(intent);
                    }
                sharePreferenceUtil.setbg_music(temp);

            }
        });
        ll_music.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean temp;
                    // This row only flips and saves its flag; nothing here plays or stops any
                    // sound.
                    if(sharePreferenceUtil.get_music()){
                        tv_music_open.setBackgroundColor(0xffc0c0c0);
                        tv_music_close.setBackgroundColor(0xfffebe28);
                        temp=false;
                    }else{
                        tv_music_open.setBackgroundColor(0xfffebe28);
                        tv_music_close.setBackgroundColor(0xffc0c0c0);
                        temp=true;
                    }
                sharePreferenceUtil.set_music(temp);

            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Animation animation=  AnimationUtils.loadAnimation(context, R.anim.dialog_enter);
        // The enter animation is started on the content view before it is set, so it runs as the
        // dialog appears.
        view.startAnimation(animation);
        dialog.setContentView(view);
        WindowManager.LayoutParams params=dialog.getWindow().getAttributes();
        // The window is sized to the full display in pixels.
        params.height=context.getResources().getDisplayMetrics().heightPixels;
        params.width=context.getResources().getDisplayMetrics().widthPixels;
        dialog.getWindow().setAttributes(params);
        dialog.show();
    }
}
