/*
 * On each creation, starts SplashService when the background-music flag is set, then shows an
 * AgreeDialog in the selectorDialog style. Its next callback launches PlayActivity with a bare
 * intent, so no level extra is passed.
 */
package li.lin.guesspic;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import li.lin.guesscrazy.R;
import li.lin.guesspic.service.SplashService;
import li.lin.guesspic.util.SharePreferenceUtil;
import li.lin.guesspic.widget.AgreeDialog;

/**
 * 启动界面: starts the background music when it is on and shows the consent dialog, whose
 * confirm opens the game.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag defaults to true, so a first launch plays music.
        if (new SharePreferenceUtil(this).getbg_music()) {
            startService(new Intent(this, SplashService.class));
        }
        AgreeDialog agreeDialog = new AgreeDialog(this, R.style.selectorDialog);
        agreeDialog.setOnNextListener(new AgreeDialog.OnNextListener() {
            @Override
            public void OnNext() {
                startActivity(new Intent(MainActivity.this, PlayActivity.class));
            }
        });
        agreeDialog.show();
    }
}
