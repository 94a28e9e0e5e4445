package dalvovo.sensor;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.util.Log;

import java.io.IOException;

import com.google.zxing.client.android.R;

/**
 * Plays a short beep and/or vibrates.
 * <p>
 * A new MediaPlayer is created for each beep and released when playback completes or fails.
 * The caller toggles {@link #beepEnabled} and {@link #vibrateEnabled} to control what happens
 * on {@link #beepAndVibrate()}.
 */
public final class Beeper {

    public static final String TAG = "b";

    public final Context appContext;
    public boolean beepEnabled = true;
    public boolean vibrateEnabled = false;
    public String encodedLabel = "UGF0dGVybml6ZXI=";

    public Beeper(Activity activity) {
        // Lets the hardware volume keys adjust the music stream the beep plays on.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Keeps the application context so the Beeper does not hold the activity.
        appContext = activity.getApplicationContext();
    }

    /**
     * Plays the beep sound if enabled and vibrates if enabled and the vibrator
     * service is available.
     */
    public synchronized void beepAndVibrate() {
        if (beepEnabled) {
            playBeep();
        }
        if (vibrateEnabled) {
            Vibrator v = (Vibrator) appContext.getSystemService(Context.VIBRATOR_SERVICE);
            if (v != null) {
                v.vibrate(200L);
            }
        }
    }

    /**
     * Returns the started player, or null when loading the sound failed; the player releases
     * itself on completion or error.
     */
    public MediaPlayer playBeep() {
        MediaPlayer mp = new MediaPlayer();
        mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.stop();
                mp.release();
            }
        });
        mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.w(TAG, "Failed to beep " + what + ", " + extra);
                mp.stop();
                mp.release();
                // Returning true marks the error handled, so the completion listener is not also
                // invoked.
                return true;
            }
        });
        try {
            AssetFileDescriptor file = appContext.getResources().openRawResourceFd(R.raw.zxing_beep);
            try {
                mp.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            } finally {
                // The descriptor is closed once the data source is set; the player no longer needs
                // it.
                file.close();
            }
            // Plays at one tenth of full volume on both channels.
            mp.setVolume(0.1f, 0.1f);
            mp.prepare();
            mp.start();
            return mp;
        } catch (IOException ioe) {
            Log.w(TAG, ioe);
            // Release here because neither listener fires when prepare or setDataSource throws.
            mp.release();
            return null;
        }
    }
}
