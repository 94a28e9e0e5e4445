/*
 * Shows a horizontal progress dialog while one formula set is downloaded as a zip into the cache
 * directory and then unpacked into an images folder under the app's files directory.
 * downloadFormulas starts the transfer, and its success callback moves to the main thread, changes
 * the message and hands the file to extractImages. extractImages unzips on a background thread
 * and, on success, runs the callback it was given, which posts the dismissal and the caller's
 * callback back to the main thread. Failures reported by the downloader or the unzip end in
 * showError, which leaves the dialog open with the error text and a close button.
 */
package dalvovo.display2;

import android.app.ProgressDialog;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.time.Instant;
import java.util.Arrays;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.download.Downloader;
import dalvovo.formula.FormulaImageLoader;
import dalvovo.report.ErrorReporter;
import dalvovo.util3.AppLog;
import dalvovo.util3.BackgroundRunner;
import dalvovo.util3.ZipExtractor;

public class FormulaDownloadDialog
        extends ProgressDialog {
    private static final String logTag = "DownloadAllFormulasDial";
    private static int maxProgress = 100;
    public String encodedLabel = "Q29udGludWF0b3I=";
    public Integer pendingCount;
    private String formulaName;
    private String encodedValue = "QXV0aGVudGljYXRpb24=";
    private Downloader settings;

    public FormulaDownloadDialog(FragmentActivity activity, String str) {
        super(activity);
        this.settings = FormulaImageLoader.createImageProvider();
        this.formulaName = str;
        setTitle(R.string.download_all_formulas);
        setMessage(getContext().getString(R.string.message_download_all_formulas));
        // Style 1 is the horizontal bar that the percentage updates need; back presses and outside
        // touches are ignored, so the dialog stays up until it is dismissed in code or closed from
        // the error button.
        setProgressStyle(1);
        setMax(maxProgress);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private Long getLastSize() {
        return null;
    }

    private void extractImages(File file, Runnable runnable) {
        // For a formulaName of "abc" the target is abc/images inside the app's files directory.
        File file2 = new File(getContext().getFilesDir(), formulaName + "/images");
        BackgroundRunner.runInBackground(() -> {
            try {
                ZipExtractor.unzip(file, file2);
            } catch (Exception e) {
                AppLog.debugError(logTag, e);
                ErrorReporter.report(e);
                // The worker thread posts the error to the main thread because the dialog's views
                // may only be changed there.
                BackgroundRunner.runOnMainThread(() -> showError(e));
                return;
            }
            // The callback runs only when unzipping succeeded; otherwise the error is shown in the dialog.
            if (runnable != null) {
                runnable.run();
            }
        });
    }

    private void showError(Exception exc) {
        setMessage(exc.getClass().getSimpleName() + ": " + exc.getLocalizedMessage());
        // Button -1 is the positive button; it gives the user a way to close a dialog that cannot
        // be cancelled.
        setButton(-1, getContext().getString(R.string.button_close), (dialog, which) -> dialog.dismiss());
    }

    public Instant getStartTime() {
        return null;
    }

    public void downloadFormulas(Runnable runnable) {
        final File file = new File(getContext().getCacheDir(), "formulas_tmp.zip");
        final FormulaDownloadDialog formulaDownloadDialog = this;
        // The remote path is passed as segments, so "abc" gives formulas, abc, abc.zip, and every
        // download is written to the same cache file formulas_tmp.zip.
        this.settings.download(Arrays.asList(new String[]{"formulas", this.formulaName, this.formulaName + ".zip"}), file,
                downloadedFile -> BackgroundRunner.runOnMainThread(() -> {
                    try {
                        formulaDownloadDialog.setMessage("Extracting files");
                        // The callback passed to extractImages runs on the background thread, so
                        // dismissing and calling back are posted to the main thread again.
                        formulaDownloadDialog.extractImages(downloadedFile, () -> BackgroundRunner.runOnMainThread(() -> {
                            formulaDownloadDialog.dismiss();
                            runnable.run();
                        }));
                    } catch (Exception e) {
                        AppLog.debugError(logTag, e);
                        formulaDownloadDialog.showError(e);
                    }
                }),
                exc -> BackgroundRunner.runOnMainThread(() -> {
                    // The temp file is removed before the error is shown.
                    file.delete();
                    formulaDownloadDialog.showError(exc);
                }),
                (j, j2) -> BackgroundRunner.runOnMainThread(() -> {
                    // The download fills the bar up to 90%.
                    if (j > 0 && j2 > 0) {
                        // For 50 of 200 units, 0.25 × 90 = 22.5, which is stored as 22; the clamp
                        // keeps the value between 0 and maxProgress.
                        formulaDownloadDialog.setProgress((int) Math.max(0.0f, Math.min(maxProgress, j * 1.0f / j2 * 90.0f)));
                    }
                }));
    }
}
