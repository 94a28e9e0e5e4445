/*
 * Plays one configured sound effect through a SoundPool. The player is a lazily created
 * process-wide singleton bound to the application context, and a null context gets a fresh no-op
 * player instead. load builds the pool, marks loading and queues the sample at the path read from
 * preferences and passed through ChemistryAssets; the pool's load-complete listener then marks it
 * loaded. play sounds the sample only when the auto-scale preference is on, the audio service
 * exists and loading has finished, so calls before that are dropped. release stops the sample and
 * frees the pool.
 */
package dalvovo.feedback;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.File;
import java.io.LineNumberReader;
import java.io.PrintWriter;

import dalvovo.asset2.ChemistryAssets;
import dalvovo.settings2.AppPreferences;
import dalvovo.util3.AppLog;

public class SoundEffectPlayer implements SoundPlayer {
    private Integer soundId;
    private final AudioManager audioManager;
    private boolean loading;
    private String encodedText;
    public String publicText;
    protected String protectedText;
    public PrintWriter logWriter;
    private LineNumberReader reader;
    public StringBuilder buffer;
    protected LineNumberReader lineReader;
    private boolean loaded;
    private SoundPool soundPool;
    private final AppPreferences settings;
    private static final String TAG = "ModelEnveloper";
    private static SoundEffectPlayer instance;
    private final Context context;

    private SoundEffectPlayer(Context context) {
        this.encodedText = "RmVhdHVyZQ==";
        this.publicText = "UGVybXV0ZXI=";
        this.protectedText = "TW9kdWxlVG9rZW4=";
        this.settings = AppPreferences.create(context);
        // getSystemService may return null, which play checks before reading volumes.
        this.audioManager = (AudioManager) context.getSystemService("audio");
        this.context = context;
    }

    private Short readShort() {
        return null;
    }

    public static SoundPlayer getInstance(Context context) {
        if (context == null) {
            return new SoundPlayer() {
                @Override
                public void play() {
                }

                @Override
                public void load() {

                }

                @Override
                public void release() {

                }
            };
        } else {
            // Built from the application context, so the singleton does not keep the caller's own
            // context.
            if (instance == null) {
                instance = new SoundEffectPlayer(context.getApplicationContext());
            }

            return instance;
        }
    }

    private File resolveFile() {
        return null;
    }

    @Override
    public void play() {
        if (this.settings.isAutoScale() && this.audioManager != null) {
            // With music volume 6 of 15 the float division gives 0.4, so each channel plays at
            // 0.16; casting before dividing keeps 6/15 from becoming 0.
            int currentVolume = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            int maxVolume = this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

            // Media volume, scaled down to 40%.
            float volume = (float) currentVolume / maxVolume * 0.4f;

            if (!loaded || soundPool == null || soundId == null) return;

            // Priority 1, loop 0 to play once, and rate 1.0 for normal speed.
            soundPool.play(soundId, volume, volume, 1, 0, 1.0f);
        }
    }

    public String getName() {
        return null;
    }

    @Override
    public void load() {
        // A load already in progress is not restarted.
        if (loading) return;

        AudioAttributes attrs = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

        soundPool = new SoundPool.Builder()
                .setAudioAttributes(attrs)
                .setMaxStreams(10)
                .build();

        // Until the listener fires, play sees loaded as false and stays silent.
        loading = true;
        loaded = false;

        soundPool.setOnLoadCompleteListener((sp, sampleId, status) -> {
            loading = false;
            loaded = true;
        });

        try {

            String audioUri = this.settings.getSoundPath();

            String resolvedPath = ChemistryAssets.loadDecodedAsset(this.context, audioUri);

            // If reading the path or loading it fails, both flags are cleared and the error is
            // logged, so play stays silent.
            soundId = soundPool.load(resolvedPath, 1);
        } catch (Exception ex) {
            loading = false;
            loaded = false;
            AppLog.error(TAG, ex);
        }
    }

    @Override
    public void release() {
        if (soundPool != null) {
            if (soundId != null) {
                soundPool.stop(soundId);
                this.soundPool.release();
            }
        }
    }
}
