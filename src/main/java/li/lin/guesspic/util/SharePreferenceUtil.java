package li.lin.guesspic.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The player's stored state: gold, progress, sound settings and the last screenshot's path.
 */
public class SharePreferenceUtil {
    private SharedPreferences sp;

    public SharePreferenceUtil(Context context) {
        sp = context.getSharedPreferences("guesspic", Context.MODE_PRIVATE);
    }

    // A new player starts with 200 gold, enough to try both the tip and the clear.
    public int getGold() {
        return sp.getInt("gold", 200);
    }

    public void setGold(int gold) {
        sp.edit().putInt("gold", gold).apply();
    }

    // The highest cleared level, 0 before any.
    public int getbylevel() {
        return sp.getInt("bylevel", 0);
    }

    public void setBylevel(int level) {
        sp.edit().putInt("bylevel", level).apply();
    }

    // The number of riddles.
    public void setLevel(int level) {
        sp.edit().putInt("level", level).apply();
    }

    // Sound effects.
    public boolean get_music() {
        return sp.getBoolean("music", true);
    }

    public void set_music(boolean music) {
        sp.edit().putBoolean("music", music).apply();
    }

    // Background music.
    public boolean getbg_music() {
        return sp.getBoolean("bg_music", true);
    }

    public void setbg_music(boolean bg_music) {
        sp.edit().putBoolean("bg_music", bg_music).apply();
    }

    public String getScreenCaptureFile() {
        return sp.getString("screen_capture", "");
    }

    public void setScreenCaptureFile(String path) {
        sp.edit().putString("screen_capture", path).apply();
    }
}
