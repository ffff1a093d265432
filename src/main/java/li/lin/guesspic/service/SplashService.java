/*
 * Plays a looping audio track from the app's assets for as long as this started service lives:
 * onCreate starts playback and onDestroy stops and releases the player. DialogUtil starts and
 * stops it from the background-music toggle, and onBind returns null, so it is started rather than
 * bound.
 */
package li.lin.guesspic.service;

import android.app.Service;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.IBinder;

import java.io.FileDescriptor;

import li.lin.guesspic.util.SharePreferenceUtil;

public class SplashService extends Service {
    private MediaPlayer mediaPlayer;
    private SharePreferenceUtil sharePreferenceUtil;
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sharePreferenceUtil = new SharePreferenceUtil(this);
        PlayAudio();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        pauseAudio();

    }
    private void PlayAudio() {
        try {
            mediaPlayer = new MediaPlayer();
            // mediaPlayer is assigned before this open, so if the asset cannot be opened or
            // prepared the exception is only printed and pauseAudio still finds a non-playing
            // player to release.
            AssetFileDescriptor descriptor = getAssets().openFd("backgroud.png");
            FileDescriptor fileDescriptor = descriptor.getFileDescriptor();
            mediaPlayer.setLooping(true);
            mediaPlayer.setDataSource(fileDescriptor, descriptor.getStartOffset(),
                    descriptor.getLength());
            descriptor.close();

            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    private void pauseAudio() {
        // Pause happens only while the player is playing; release always.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        mediaPlayer.release();

    }

}
