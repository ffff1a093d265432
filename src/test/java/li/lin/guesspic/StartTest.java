/*
 * Checks the launch screen: the music service starting or not by the stored flag, and the consent
 * dialog's confirm opening level 1. It also checks that both links open text pages which close
 * back to the still-open dialog, and that cancel closes the dialog without starting anything.
 */
package li.lin.guesspic;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import li.lin.guesscrazy.R;
import li.lin.guesspic.service.SplashService;
import li.lin.guesspic.util.SharePreferenceUtil;
import li.lin.guesspic.widget.AgreeDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private MainActivity main;
    private Dialog dialog;

    private void launch() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The dialog is shown in onCreate, so it is the latest one right after setup.
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgreeDialog && dialog.isShowing());
    }

    private String openPage(int link) {
        dialog.findViewById(link).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // The WebView is the only child of the content frame, because it is set directly as the
        // content view.
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        page.onBackPressed();
        assertTrue(page.isFinishing());
        assertTrue(dialog.isShowing());
        // Returns the HTML string handed to loadDataWithBaseURL.
        return shadowOf(webView).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void launchStartsMusicAndConfirmOpensTheGame() {
        launch();
        // The music flag defaults to true, so a fresh launch starts the service.
        assertEquals(SplashService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
        dialog.findViewById(R.id.tv_sure).performClick();
        assertFalse(dialog.isShowing());
        Intent intent = shadowOf(main).getNextStartedActivity();
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
        // The intent carries no level, and the game opens at level 1.
        assertEquals("第1关", ((TextView) play.findViewById(R.id.tv_level)).getText().toString());
    }

    @Test
    public void launchLeavesMusicOffWhenSetOff() {
        // The flag is written before launch because onCreate reads it once.
        new SharePreferenceUtil(RuntimeEnvironment.getApplication()).setbg_music(false);
        launch();
        assertNull(shadowOf(main).getNextStartedService());
    }

    @Test
    public void linksShowTheirTextAndCancelOpensNothing() {
        launch();
        String agreement = openPage(R.id.tv_user_agreement);
        assertTrue(agreement.contains("white-space:pre-wrap"));
        // Line breaks survive as raw newlines inside the pre block.
        assertTrue(agreement.contains("《用户许可使用协议》（以下简称“本协议”）中规定的多有权利和限制。\n\n我们一向尊重"));
        assertTrue(openPage(R.id.tv_privacy_policy).contains("隐私政策\n本应用尊重并保护"));
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
