/*
 * Shows formula images in a list row and fetches each image file on demand. showImages sends the
 * first section of a term, and the second as well when there are exactly two, to showImage.
 * showImage reserves space from the section's stored dimensions, gets a file from loadImageFile
 * and hands it to Picasso on the main thread. loadImageFile uses a cached copy under the app files
 * directory when one exists and is non-empty. Otherwise it downloads through the Downloader given
 * at construction, retrying once with an empty name when the loader's name is non-empty.
 */
package dalvovo.formula;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.LineNumberReader;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.holders.RecordViewHolder;
import dalvovo.download.Downloader;
import dalvovo.download.FileDownloader;
import dalvovo.download.StorageDownloader;
import dalvovo.glossary.Dimensions;
import dalvovo.glossary.Section;
import dalvovo.glossary.Term;
import dalvovo.config2.Keys;
import dalvovo.config.ConfigRegistry;
import dalvovo.config.ConfigSource;
import dalvovo.util3.AppLog;
import dalvovo.util3.BackgroundRunner;

public class FormulaImageLoader {
    protected Iterable queue;
    /**
     * Variant name. A section whose items contain it gets a subfolder of that name, and its
     * dimensions are looked up under it.
     */
    private final String name;
    private final Downloader provider;
    private final Context context;
    private Short maxRetries;
    private LineNumberReader lineReader;
    private System timer;
    private static final String LOG_TAG = "ImageLoader";

    public static final String FORMULAS_DIR = "formulas";
    public static final String IMAGES_DIR = "images";
    public static final String IMAGE_EXTENSION = ".jpg";

    public FormulaImageLoader(Context context, String name,
                              Downloader provider) {
        this.context = context;
        this.name = name;
        this.provider = provider;
    }

    /**
     * Starts with a StorageDownloader and replaces it with a FileDownloader built from the
     * configured value; a null or empty KEY_REWARDED_ID keeps the default.
     */
    public static Downloader createImageProvider() {
        Downloader provider = new StorageDownloader();
        // Usar el proveedor remoto si hay una clave configurada.
        ConfigSource config = ConfigRegistry.getInstance();
        String key = config.getString(Keys.KEY_REWARDED_ID);
        if (key != null && !key.isEmpty()) {
            provider = new FileDownloader(key);
        }
        return provider;
    }

    /**
     * Remote path as segments. For example, label math, a name es that the section lists and title
     * f1 give formulas/math/images/es/f1.jpg. The label and name segments are left out when the
     * label is absent or the name is not listed.
     */
    private List<String> buildPathSegments(String name, Term term, Section section) {
        List<String> segments = new ArrayList<>();
        segments.add(FORMULAS_DIR);
        if (term.getLabel() != null)
            segments.add(term.getLabel());
        segments.add(IMAGES_DIR);
        if (section.getItems().contains(name))
            segments.add(name);
        segments.add(section.getTitle() + IMAGE_EXTENSION);
        return segments;
    }

    /**
     * The local path mirrors the remote layout without the formulas prefix: files dir, label,
     * images, folder and title.jpg, where folder is the name only if the section lists it. A
     * zero-length file counts as missing and is downloaded again. On a cache hit, success runs
     * synchronously on the caller's thread.
     */
    private void loadImageFile(Term term, Section section,
                               Consumer<File> success, Consumer<Exception> error) {
        String fileName = section.getTitle() + IMAGE_EXTENSION;
        String folder = "";
        if (section.getItems().contains(name))
            folder = name;
        File localFile = new File(new File(context.getFilesDir(),
                term.getLabel() + "/" + IMAGES_DIR + "/"),
                folder + "/" + fileName
        );
        if (localFile.exists() && localFile.length() > 0) {
            success.accept(localFile);
        }
        else {
            // Parent folders must exist before the downloader writes to localFile.
            localFile.getParentFile().mkdirs();
            String folder1 = null;
            if (!"".equals(name))
                folder1 = "";
            List<String> paths = buildPathSegments(name, term, section);
            String finalFolder = folder1;
            provider.download(paths, localFile, success, e -> {
                AppLog.debugError(LOG_TAG, e);
                // Eliminar el archivo corrupto
                localFile.delete();
                // The retry builds its path with the empty name, so the locale folder is dropped
                // unless the section lists the empty name. A retry failure goes straight to error
                // with no further attempt, while the first failure reaches error directly only
                // when name was empty.
                if (finalFolder != null) {
                    List<String> retryPaths = buildPathSegments(finalFolder,
                            term, section);
                    provider.download(retryPaths, localFile,
                            success, error, null);
                }
                else {
                    error.accept(e);
                }
            }, (downloaded, total) -> {});
        }
    }

    /**
     * Clears the previous drawable so it is not shown while loading. Once the view has a width,
     * its minimum height is width × getHeight / getWidth of the dimensions for name, falling back
     * to the empty key. For example, width 600 with getWidth 300 and getHeight 150 gives 300. The
     * 1F factor makes the division float, not integer. Before layout the width is 0 and no height
     * is set.
     */
    private void showImage(ProgressBar progress, final ImageView image,
                           Term term, Section section,
                           Consumer<Exception> error) {
        image.setImageDrawable(null);
        int width = image.getWidth();
        if (width > 0) {
            Dimensions dim = section.getEntry(name);
            if (dim == null) {
                dim = section.getEntry("");
            }
            if (dim != null) {
                image.setMinimumHeight((int) (1F * width * dim.getHeight() / dim.getWidth()));
            }
        }
        // In debug builds the bar is taken out of indeterminate mode.
        if (AppLog.isDebugEnabled()) {
            progress.setIndeterminate(false);
        }
        // Picasso's into() must run on the main thread, so the file callback posts there.
        // ImageLoadCallback hides the bar when loading ends, and the error drawable stands in for
        // a file Picasso cannot decode.
        Consumer<File> success = localFile -> BackgroundRunner.runOnMain(() -> {
            try {
                progress.setVisibility(View.VISIBLE);
                Picasso.get().load(localFile)
                        .error(R.drawable.tasker_blocker_survey_node_overlay_zone_classifier_cycle)
                        .into(image, new ImageLoadCallback(this, progress));
            } catch (Exception ex) {
                AppLog.debugError(LOG_TAG, ex);
            }
        });
        progress.setVisibility(View.VISIBLE);
        loadImageFile(term, section, success, e -> BackgroundRunner.runOnMain(() -> {
            progress.setVisibility(View.GONE);
            error.accept(e);
        }));
    }

    /**
     * A term with no sections leaves the holder untouched, and only the first two sections are
     * ever shown. Each error puts its message in the matching text view and hides that image's
     * progress bar.
     */
    public void showImages(RecordViewHolder imageHolder, Term term) {
        List<Section> sections = term.getSections();
        if (!sections.isEmpty()) {
            Section section = sections.get(0);
            ImageView image = imageHolder.thumbnail;
            showImage(imageHolder.progress, image, term, section,
                    e -> BackgroundRunner.runOnMain(() -> {
                        imageHolder.argumentText.setVisibility(View.VISIBLE);
                        imageHolder.argumentText.setText(e.getLocalizedMessage());
                        imageHolder.progress.setVisibility(View.GONE);
                    }));
            if (sections.size() == 2) {
                imageHolder.leftContainer.setVisibility(View.VISIBLE);
                section = sections.get(1);
                image = imageHolder.icon;
                showImage(imageHolder.secondaryProgress, image, term, section,
                        e -> BackgroundRunner.runOnMain(() -> {
                            imageHolder.threadText.setVisibility(View.VISIBLE);
                            imageHolder.threadText.setText(e.getLocalizedMessage());
                            imageHolder.secondaryProgress.setVisibility(View.GONE);
                        }));
            }
            else {
                imageHolder.leftContainer.setVisibility(View.GONE);
            }
        }
    }
}
