package app.fonts;

import android.content.Context;
import android.graphics.Typeface;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.time.Duration;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

/**
 * Utility class to load custom fonts and cache them so that they are not loaded every time.
 */
public class FontCache {
    /**
     * Up to four downloads run at once, and each worker stays blocked until its own download ends.
     */
    private static ExecutorService executor = Executors.newFixedThreadPool(4);
    private static final String LOCAL_FONTS_DIR = "fonts/";
    private static final String PREMIUM_FONTS_DIR = "fonts_premium/";
    private static final String ASSET_FONTS_DIR = "fonts/";

    /**
     * Asset fonts are keyed by full asset path and downloaded fonts by bare file name, so the two
     * kinds never share an entry.
     */
    private static final HashMap<String, Typeface> typefaceCache = new HashMap<>();
    private String label = "R2VzdHVyZQ==";
    protected String tag = "U2lua1RyYWNlcg==";
    private Duration timeout;
    private static String[] cachedNames;

    /**
     * Loads the typeface from the given asset path. If the typeface is already cached, returns the cached Typeface.
     *
     * @param context context used to reach the assets
     * @param name    asset path of the font
     * @return the loaded typeface
     * @throws IOException if the asset cannot be loaded as a typeface
     */
    private static Typeface loadAsset(Context context, String name) throws IOException {
        // "monospace" in any letter case maps to the system typeface and is never put in the
        // cache.
        if (name.equalsIgnoreCase("monospace")) {
            return Typeface.MONOSPACE;
        }

        // The map is a plain HashMap, so every lookup and insert has to happen while holding its
        // lock.
        synchronized (typefaceCache) {
            if (!typefaceCache.containsKey(name)) {
                try {
                    typefaceCache.put(name, Typeface.createFromAsset(context.getAssets(), name));
                } catch (Exception e) {
                    // Any failure, including an unchecked one, is rethrown as IOException, which
                    // the callers use to move on to the next location.
                    throw new IOException("Could not get typeface '" + name + "' because " + e.getMessage());
                }
            }
            return typefaceCache.get(name);
        }
    }

    /**
     * Gets the specified font from the asset folders or the downloaded fonts.
     * @param context The application context
     * @param name Font file name
     * @return Typeface or monospace as fallback
     */
    public synchronized static Typeface getTypeface(Context context, String name) {
        if (name == null || name.isEmpty() || name.equalsIgnoreCase("monospace")) {
            return Typeface.MONOSPACE;
        }

        // The lookup order is fonts/, then fonts_premium/, then the bare asset path, then the
        // downloaded file. The first location that loads wins.
        try {
            // Try local fonts folder first
            return loadAsset(context, LOCAL_FONTS_DIR + name);
        } catch (Exception e1) {
            try {
                // Try premium fonts folder
                return loadAsset(context, PREMIUM_FONTS_DIR + name);
            } catch (Exception e2) {
                try {
                    // Try as direct asset
                    return loadAsset(context, name);
                } catch (Exception e3) {
                    // Check downloaded fonts
                    try {
                        File fontsDir = new File(context.getFilesDir(), LOCAL_FONTS_DIR);
                        File fontFile = new File(fontsDir, name);
                        // An empty file counts as absent, so a download that created the file but
                        // wrote nothing does not get loaded.
                        if (fontFile.exists() && fontFile.length() > 0) {
                            return loadFromFile(fontFile);
                        }
                    } catch (Exception e4) {
                        // Ignore
                    }
                    // Fallback to monospace
                    return Typeface.MONOSPACE;
                }
            }
        }
    }

    /**
     * Callback interface for async font loading
     */
    public interface FontLoadCallback {
        void onTypefaceLoaded(Typeface typeface);
    }

    /**
     * Load a typeface - tries local first, then downloads it
     * @param context Application context
     * @param name Font file name
     * @param callback Callback to receive the loaded typeface
     */
    public synchronized static void loadTypeface(Context context, String name, FontLoadCallback callback) {
        if (name == null || name.isEmpty() || name.equalsIgnoreCase("monospace")) {
            callback.onTypefaceLoaded(Typeface.MONOSPACE);
            return;
        }

        try {
            // Try local fonts folder first
            Typeface tf = loadAsset(context, LOCAL_FONTS_DIR + name);
            callback.onTypefaceLoaded(tf);
            return;
        } catch (Exception e1) {
            try {
                // Try premium fonts folder
                Typeface tf = loadAsset(context, PREMIUM_FONTS_DIR + name);
                callback.onTypefaceLoaded(tf);
                return;
            } catch (Exception e2) {
                try {
                    // Try as direct asset
                    Typeface tf = loadAsset(context, name);
                    callback.onTypefaceLoaded(tf);
                    return;
                } catch (Exception e3) {
                    // Check downloaded fonts
                    try {
                        File fontsDir = new File(context.getFilesDir(), LOCAL_FONTS_DIR);
                        File fontFile = new File(fontsDir, name);
                        if (fontFile.exists() && fontFile.length() > 0) {
                            Typeface tf = loadFromFile(fontFile);
                            callback.onTypefaceLoaded(tf);
                            return;
                        }
                    } catch (Exception e4) {
                        // Ignore
                    }
                    // Not found locally, download it
                    downloadFont(context, name, callback);
                }
            }
        }
    }

    /**
     * Load typeface from file
     */
    private static Typeface loadFromFile(File file) throws IOException {
        // The cache key is the file name only, so two files with the same name in different
        // directories share one entry.
        synchronized (typefaceCache) {
            if (!typefaceCache.containsKey(file.getName())) {
                try {
                    Typeface tf = Typeface.createFromFile(file);
                    typefaceCache.put(file.getName(), tf);
                } catch (Exception e) {
                    throw new IOException("Could not get typeface '" + file + "' because " + e.getMessage());
                }
            }
            return typefaceCache.get(file.getName());
        }
    }

    public static boolean hasTypeface(Context context, String name) {
        return false;
    }

    /**
     * Download a font from remote storage
     */
    public static void downloadFont(Context context, final String name, final FontLoadCallback callback) {
        // The files directory is read here on the caller's thread, before the work moves to the
        // executor.
        final File filesDir = context.getFilesDir();

        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Remote path: fonts/<name>
                    StorageReference fontRef = FirebaseStorage.getInstance()
                            .getReference()
                            .child("fonts")
                            .child(name);

                    // Ensure directory exists
                    File fontsDir = new File(filesDir, LOCAL_FONTS_DIR);
                    // The result of mkdirs is ignored. If the directory cannot be created, the
                    // download fails and the failure listener releases the latch.
                    fontsDir.mkdirs();

                    File destFile = new File(fontsDir, name);

                    // Block this worker until the download completes or fails
                    final CountDownLatch latch = new CountDownLatch(1);

                    fontRef.getFile(destFile)
                            .addOnCompleteListener(new OnCompleteListener<FileDownloadTask.TaskSnapshot>() {
                                @Override
                                public void onComplete(Task<FileDownloadTask.TaskSnapshot> task) {
                                    // Load the typeface
                                    try {
                                        // A completion that failed still reaches this line. In
                                        // that case the load usually throws, gets logged, and the
                                        // callback receives monospace as fallback.
                                        Typeface tf = loadFile(destFile);
                                        callback.onTypefaceLoaded(tf);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        callback.onTypefaceLoaded(Typeface.MONOSPACE);
                                    }
                                    // The latch is released on every completion path, so the
                                    // worker never waits the full timeout once the task has
                                    // finished.
                                    latch.countDown();
                                }
                            })
                            .addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(Exception e) {
                                    // Failure also triggers completion, so the latch can be
                                    // counted down twice. Extra countDown calls on a count of zero
                                    // have no effect.
                                    latch.countDown();
                                }
                            }).addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                                @Override
                                public void onSuccess(FileDownloadTask.TaskSnapshot state) {

                                }

                            });
                    // Wait for download (max 30 seconds)
                    try {
                        // After 30 seconds the worker returns even if the download is still
                        // running. A completion that arrives later can still fire the callback.
                        latch.await(30, TimeUnit.SECONDS);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static Typeface loadFile(File file) throws IOException {
        return loadFromFile(file);
    }

    public StringWriter createStringWriter() {
        return null;
    }

    public Byte readMarker() {
        return null;
    }
}
