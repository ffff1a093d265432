/*
 * Drives PlayActivity under Robolectric through its level, answer, tip, clear, share and settings
 * controls. It checks the views, stored gold and progress, sounds played, dialogs, toasts, and
 * started or stopped services. The helpers find tiles and answer slots by walking the selector
 * rows and the answer row, pick tiles by whether their character belongs to the riddle's answer,
 * and read private fields such as the sound pool by reflection. Each start call builds a fresh
 * activity while the preferences persist within a test, so later steps see the gold and progress
 * left by earlier ones.
 */
package li.lin.guesspic;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import li.lin.guesscrazy.R;
import li.lin.guesspic.service.SplashService;
import li.lin.guesspic.util.FileUtil;
import li.lin.guesspic.util.SharePreferenceUtil;
import li.lin.guesspic.vo.RiddleInfo;
import li.lin.guesspic.widget.MyDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayScreenTest {
    /**
     * This is the same preference file the activity writes, read from the application context;
     * Robolectric resets it between tests, so each test begins at the default 200 gold.
     */
    private final SharePreferenceUtil prefs = new SharePreferenceUtil(RuntimeEnvironment.getApplication());
    private PlayActivity play;

    private void start(int level) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class);
        // click_level picks the level, and the previous activity is simply replaced in the field.
        play = Robolectric.buildActivity(PlayActivity.class, intent.putExtra("click_level", level)).setup().get();
    }

    private RiddleInfo riddle(int level) {
        // Levels count from 1 and the list from 0.
        return FileUtil.getRiddle(FileUtil.getString(play, "miyu.txt")).get(level - 1);
    }

    private String text(int id) {
        return ((TextView) play.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        play.findViewById(id).performClick();
    }

    /**
     * Collects, row by row and child by child, the view with the given id inside each child.
     */
    private List<TextView> views(int[] rows, int id) {
        List<TextView> list = new ArrayList<TextView>();
        for (int row : rows) {
            ViewGroup group = (ViewGroup) play.findViewById(row);
            for (int i = 0; i < group.getChildCount(); i++) {
                list.add((TextView) group.getChildAt(i).findViewById(id));
            }
        }
        return list;
    }

    private List<TextView> tiles() {
        return views(new int[]{R.id.ll_selector_0, R.id.ll_selector_1, R.id.ll_selector_2, R.id.ll_selector_3},
                R.id.tv_single_item);
    }

    private List<TextView> slots() {
        return views(new int[]{R.id.ll_answer}, R.id.tv_answer);
    }

    /** The first shown tile whose character is (or, with inAnswer false, is not) in the answer. */
    private TextView tile(String answer, String ch, boolean inAnswer) {
        for (TextView tile : tiles()) {
            String t = tile.getText().toString();
            // A null ch matches any character; inAnswer true picks a tile of the answer, false a
            // decoy. Hidden tiles are skipped, which is how a repeated character reaches its
            // second copy.
            if (tile.getVisibility() == View.VISIBLE && (ch == null || t.equals(ch)) && answer.contains(t) == inAnswer) {
                return tile;
            }
        }
        return null;
    }

    private void answerRight(int level) {
        String answer = riddle(level).getAnswer();
        for (int i = 0; i < answer.length(); i++) {
            // Taps the answer's characters in order, filling the slots left to right.
            tile(answer, answer.substring(i, i + 1), true).performClick();
        }
    }

    private int soundsPlayed() {
        Object soundPool = ReflectionHelpers.getField(play, "soundPool");
        return ReflectionHelpers.<List<?>>getField(shadowOf((android.media.SoundPool) soundPool), "playedSounds").size();
    }

    /** Taps the right-answer dialog's next button and lets its 100 ms delay pass. */
    private void next() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_next).performClick();
        idle(100);
    }

    private long shownTiles() {
        return tiles().stream().filter(t -> t.getVisibility() == View.VISIBLE).count();
    }

    private void idle(long ms) {
        // Advances the main looper's clock so that delayed posts falling due in that time run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void opensAtTheGivenLevel() {
        start(3);
        RiddleInfo riddle = riddle(3);
        assertEquals("第3关", text(R.id.tv_level));
        // No gold is stored yet, so the default shows.
        assertEquals("200", text(R.id.tv_gold));
        assertEquals(riddle.getContent(), text(R.id.tv_content));
        assertEquals(riddle.getAnswer().length(), slots().size());
        for (TextView slot : slots()) {
            assertEquals("", slot.getText().toString());
        }
        // The four selector rows hold 24 tiles in all.
        assertEquals(24, tiles().size());
        for (char ch : riddle.getAnswer().toCharArray()) {
            assertNotNull(tile(riddle.getAnswer(), String.valueOf(ch), true));
        }
    }

    @Test
    public void rightAnswerMovesOnAndPaysOnlyForANewLevel() {
        start(1);
        answerRight(1);
        // The level 1 answer is a single character, so one tap completes it and two sounds play.
        assertEquals(2, soundsPlayed());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MyDialog && dialog.isShowing());
        next();
        assertFalse(dialog.isShowing());
        assertEquals("第2关", text(R.id.tv_level));
        assertEquals(riddle(2).getContent(), text(R.id.tv_content));
        // A first clear of a level pays 30 gold and records the level as the highest cleared.
        assertEquals("230", text(R.id.tv_gold));
        assertEquals("+30", text(R.id.tv_change));
        assertEquals(230, prefs.getGold());
        assertEquals(1, prefs.getbylevel());
        idle(2000);
        // The +30 label is emptied once two seconds have passed.
        assertEquals("", text(R.id.tv_change));

        start(1);
        answerRight(1);
        next();
        assertEquals("第2关", text(R.id.tv_level));
        // Replaying a cleared level still advances, but pays nothing and leaves the record at 1.
        assertEquals("230", text(R.id.tv_gold));
        assertEquals(1, prefs.getbylevel());

        int last = FileUtil.getRiddle(FileUtil.getString(play, "miyu.txt")).size();
        start(last);
        answerRight(last);
        next();
        // Clearing the last riddle wraps back to level 1.
        assertEquals("第1关", text(R.id.tv_level));
        assertEquals(riddle(1).getContent(), text(R.id.tv_content));
    }

    @Test
    public void wrongAnswerShowsNoDialogAndASlotGivesItsTileBack() {
        start(1);
        String answer = riddle(1).getAnswer();
        TextView wrong = tile(answer, null, false);
        wrong.performClick();
        assertEquals(View.INVISIBLE, wrong.getVisibility());
        assertEquals(wrong.getText(), slots().get(0).getText());
        // A wrong full answer plays the same two sounds as a right one but opens no dialog.
        assertEquals(2, soundsPlayed());
        assertNull(ShadowDialog.getLatestDialog());
        TextView other = tile(answer, null, false);
        other.performClick();
        // With the only slot full, a further tap does nothing.
        assertEquals(View.VISIBLE, other.getVisibility());

        slots().get(0).performClick();
        assertEquals("", slots().get(0).getText().toString());
        // Tapping a filled slot empties it and shows the tile it came from again.
        assertEquals(View.VISIBLE, wrong.getVisibility());
    }

    @Test
    public void tipFillsOneSlotForAHundredGold() {
        start(6);
        String answer = riddle(6).getAnswer();
        click(R.id.iv_tip);
        click(R.id.iv_tip);
        // Two tips from 200 gold leave 0, so each costs 100.
        assertEquals("0", text(R.id.tv_gold));
        assertEquals(0, prefs.getGold());
        int filled = 0;
        for (int i = 0; i < answer.length(); i++) {
            String slot = slots().get(i).getText().toString();
            if (!slot.isEmpty()) {
                // Each tip fills a slot with the answer character at that position.
                assertEquals(answer.substring(i, i + 1), slot);
                filled++;
            }
        }
        assertEquals(2, filled);
        // Each tip hides the tile it used: 24 − 2 = 22.
        assertEquals(22, shownTiles());
        click(R.id.iv_tip);
        assertEquals(play.getString(R.string.tool_tips), ShadowToast.getTextOfLatestToast());
        // With too little gold the tip only shows a toast.
        assertEquals("0", text(R.id.tv_gold));

        prefs.setGold(200);
        start(1);
        tile(riddle(1).getAnswer(), null, false).performClick();
        click(R.id.iv_tip);
        // With every slot taken by a wrong tile, the tip fills nothing and charges nothing.
        assertEquals("200", text(R.id.tv_gold));
        slots().get(0).performClick();
        click(R.id.iv_tip);
        assertEquals(riddle(1).getAnswer(), slots().get(0).getText().toString());
        next();
        assertEquals("第2关", text(R.id.tv_level));
        // 200 − 100 for the tip + 30 for the new level = 130.
        assertEquals(130, prefs.getGold());

        // A second tile with the answer's first character; the first one goes into the wrong slot.
        start(3);
        String two = riddle(3).getAnswer();
        String first = two.substring(0, 1);
        TextView copy = tile(two, null, false);
        // The private all_list entry at the tile's index and the tile's text are both set, so the
        // activity and the screen agree on the new character.
        ReflectionHelpers.<List<String>>getField(play, "all_list").set(tiles().indexOf(copy), first);
        copy.setText(first);
        // The second character goes into slot 0, then a first-character tile into slot 1; emptying
        // slot 0 afterwards leaves one copy of the first character visible.
        tile(two, two.substring(1), true).performClick();
        tile(two, first, true).performClick();
        slots().get(0).performClick();
        long shown = shownTiles();
        click(R.id.iv_tip);
        assertEquals(first, slots().get(0).getText().toString());
        // The tip puts the first character in slot 0 and hides exactly one tile, the visible copy.
        assertEquals(shown - 1, shownTiles());
    }

    @Test
    public void clearHidesAWrongTileForFortyGold() {
        start(1);
        String answer = riddle(1).getAnswer();
        click(R.id.iv_clear);
        // A clear costs 40 gold: 200 − 40 = 160.
        assertEquals("160", text(R.id.tv_gold));
        assertEquals(160, prefs.getGold());
        for (TextView tile : tiles()) {
            assertTrue(tile.getVisibility() == View.VISIBLE || !answer.contains(tile.getText()));
        }
        assertEquals(23, shownTiles());

        prefs.setGold(30);
        start(1);
        click(R.id.iv_clear);
        // 30 gold is below the 40 a clear costs, so only the toast appears.
        assertEquals(play.getString(R.string.tool_clear), ShadowToast.getTextOfLatestToast());
        assertEquals("30", text(R.id.tv_gold));
    }

    @Test
    public void backClosesTheScreen() {
        start(1);
        click(R.id.iv_back);
        assertTrue(play.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareSendsAJpegOfTheScreen() throws Exception {
        start(1);
        click(R.id.iv_share);
        // The share goes through a chooser that wraps the actual send intent.
        Intent chooser = shadowOf(play).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", share.getType());
        byte[] jpeg = Files.readAllBytes(new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).toPath());
        // The stream is a file URI whose path is read from disk, and the JPEG's width must match
        // the window's.
        assertEquals(play.getWindow().getDecorView().getWidth(), BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getWidth());
    }

    @Test
    public void settingsFlipMusicAndSoundEffects() {
        start(1);
        click(R.id.iv_setting);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // 0xfffebe28 marks the selected option; music starts on, so the open side is marked.
        assertEquals(0xfffebe28, ((ColorDrawable) dialog.findViewById(R.id.tv_bg_music_open).getBackground()).getColor());
        dialog.findViewById(R.id.ll_bg_music).performClick();
        assertFalse(prefs.getbg_music());
        // Turning music off stops SplashService, and turning it on starts it again.
        assertEquals(SplashService.class.getName(), shadowOf(play).getNextStoppedService().getComponent().getClassName());
        assertEquals(0xfffebe28, ((ColorDrawable) dialog.findViewById(R.id.tv_bg_music_close).getBackground()).getColor());
        dialog.findViewById(R.id.ll_bg_music).performClick();
        assertTrue(prefs.getbg_music());
        assertEquals(SplashService.class.getName(), shadowOf(play).getNextStartedService().getComponent().getClassName());

        dialog.findViewById(R.id.ll_music).performClick();
        assertFalse(prefs.get_music());
        assertEquals(0xfffebe28, ((ColorDrawable) dialog.findViewById(R.id.tv_music_close).getBackground()).getColor());
        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());
        tile(riddle(1).getAnswer(), null, false).performClick();
        click(R.id.iv_tip);
        // With sound effects off, a tile tap and a tip play nothing.
        assertEquals(0, soundsPlayed());
    }

    @Test
    public void musicServiceLoopsTheTrackUntilDestroyed() {
        // Every data source gets a 2000 ms length, so the shadow player can prepare and start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        ServiceController<SplashService> service = Robolectric.buildService(SplashService.class).create();
        MediaPlayer player = ReflectionHelpers.getField(service.get(), "mediaPlayer");
        assertTrue(player.isPlaying() && player.isLooping());
        service.destroy();
        // END is the player's state after release.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
