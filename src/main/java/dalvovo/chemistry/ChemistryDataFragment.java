/*
 * Shows a progress bar while filling chemistry/data.json under the app's files directory, then
 * tells the hosting activity through onDataLoaded. onViewCreated binds the two views and calls
 * startLoading, which resets the bar to 0 of 100 and runs startDownload; that method unzips and
 * copies on a new thread and posts UI updates back through the fragment's Handler. isDataReady
 * lets callers check the same file without a fragment. A second path, fetchDataFile, downloads the
 * file from Firebase Storage into the same location and is the only code that sets the static
 * loading flag that startLoading checks.
 */
package dalvovo.chemistry;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.time.LocalDate;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import scientific.calculator.es991.es115.es300.chemistry.PathAlignerBasebandTrimmerEraserActivity;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import dalvovo.encoding.ByteString;
import dalvovo.asset2.ChemistryAssets;
import dalvovo.io.FileIo;
import dalvovo.popup.AutoCloseDialogHandler;
import dalvovo.util3.AppLog;
import dalvovo.util3.ZipExtractor;

public class ChemistryDataFragment extends Fragment {

    private static final ByteString LOG = new ByteString(new byte[]{});

    /**
     * Returns true only for a file that exists and has nonzero length, so an empty leftover counts
     * as missing; any exception while building the path or checking the file yields false instead
     * of propagating.
     */
    public static boolean isDataReady(Context context) {
        try {
            File chemistryDir = new File(context.getFilesDir(), "chemistry");
            File dataFile = new File(chemistryDir, "data.json");
            return dataFile.exists() && dataFile.length() != 0;
        } catch (Exception e) {
            return false;
        }
    }
    public LocalDate date;

    /**
     * Static, so the flag is shared by every instance of this fragment in the process; while it is
     * true startLoading does nothing.
     */
    private static final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the fragment; the worker thread in startDownload uses it to get back to that thread before
     * touching views.
     */
    private Handler handler = new Handler();
    private ProgressBar progressBar;
    private TextView messageView;
    protected String title = "";
    private String subtitle = "";
    protected String footer = "";
    private StringBuilder log;

    protected Runnable retryAction;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(scientific.calculator.es991.es115.es300.R.layout.assigner_implementer_component_bufferer_controller_characterizer, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both views must be bound before startLoading, which writes to progressBar at once and
        // whose callbacks later use messageView.
        progressBar = view.findViewById(scientific.calculator.es991.es115.es300.R.id.latcher_resonator_attribute_riskanalyzer);
        messageView = view.findViewById(scientific.calculator.es991.es115.es300.R.id.recommender_feeder_matcher_attributor);

        try {
            // An exception thrown synchronously while starting is printed and shown in a dialog
            // titled with the error string, unless the fragment has no activity; failures inside
            // the worker thread are handled in startDownload instead.
            startLoading();
        } catch(Exception e) {
            e.printStackTrace();
            if (getActivity() == null) return;
            new AutoCloseDialogHandler(getActivity()).showMessage(getActivity().getString(scientific.calculator.es991.es115.es300.R.string.error), e.getMessage());
        }
    }

    private void startLoading() throws Exception {
        // Skips the whole start, including the bar reset, while a fetchDataFile download has the
        // flag set.
        if (loading.get()) return;

        progressBar.setVisibility(View.VISIBLE);
        progressBar.setMax(100);
        progressBar.setProgress(0);

        startDownload();
    }

    // Unpacks the bundled archive into the cache and copies the data entry to files/chemistry/data.json
    private void startDownload() {
        // The context is read once on the calling thread and captured by the worker, so the thread
        // keeps using it even if the fragment detaches; a null context means nothing starts.
        Context context = getContext();
        if (context == null) return;
        File chemistryDir = new File(context.getFilesDir(), "chemistry");
        // Created before the worker runs so the copy target's directory exists; mkdirs returns
        // false when it already exists, which is ignored.
        chemistryDir.mkdirs();
        File dataFile = new File(chemistryDir, "data.json");

        ByteString dataEntryName = new ByteString(new byte[]{});
        ByteString archiveName = new ByteString(new byte[]{});

        new Thread(() -> {
            try {
                // The returned string is used as the archive's path; the archive is unzipped into
                // formulas/chemistry under the cache directory, and only the entry named by
                // dataEntryName is then copied to the files directory.
                String archivePath = ChemistryAssets.loadDecodedAsset(context, archiveName.get());
                File extractedDir = new File(context.getCacheDir(), "formulas/chemistry");
                extractedDir.mkdirs();
                ZipExtractor.unzip(new File(archivePath), extractedDir);
                File extractedData = new File(extractedDir, dataEntryName.get());
                FileIo.copy(extractedData, dataFile);
                // Runs on the handler's thread; getActivity may be null by then, and since
                // instanceof is false for null, a detached fragment or a different host activity
                // gets no callback.
                handler.post(() -> {
                    FragmentActivity activity = getActivity();
                    if (activity instanceof PathAlignerBasebandTrimmerEraserActivity) {
                        PathAlignerBasebandTrimmerEraserActivity formulaSearchActivity = (PathAlignerBasebandTrimmerEraserActivity) activity;
                        formulaSearchActivity.onDataLoaded();
                    }
                });
            } catch(Exception e) {
                AppLog.warnErrorFor(LOG, e);
                // Deleting the possibly partial copy keeps isDataReady from reporting it as ready.
                dataFile.delete();
                // View changes are posted because this catch runs on the worker thread.
                handler.post(() -> {
                    progressBar.setVisibility(View.GONE);
                    messageView.setText(scientific.calculator.es991.es115.es300.R.string.unexpected_error);
                });
            }
        }).start();
    }

    private void fetchDataFile() {

        Context context = getContext();
        if (context == null) return;
        // Points at chemistry/chemistry_data.json in the default Firebase Storage bucket and
        // downloads straight into the same data.json that isDataReady checks.
        StorageReference downloadTask = FirebaseStorage.getInstance().getReference().child("chemistry").child("chemistry_data.json");

        File chemistryDir = new File(context.getFilesDir(), "chemistry");
        chemistryDir.mkdirs();
        File dataFile = new File(chemistryDir, "data.json");

        AtomicLong totalBytesRead = new AtomicLong(0);
        // On failure the flag is cleared so startLoading can run again and the partial file is
        // removed; an exception from updating the views is printed rather than thrown.
        downloadTask.getFile(dataFile).addOnFailureListener(failure -> {
            loading.set(false);
            dataFile.delete();
            try {
                progressBar.setVisibility(View.GONE);
                messageView.setText(scientific.calculator.es991.es115.es300.R.string.unexpected_error);
            } catch(Exception e) {
                e.printStackTrace();
            }
        }).addOnProgressListener(bytesWritten -> {
            long bytesRead = bytesWritten.getBytesTransferred();
            // Each report with a positive count is added to totalBytesRead and turned into a
            // percentage of the expected size; for example a total of 1714422 gives 1714422 /
            // 6857687 * 100 ≈ 25.0000036, which the int cast truncates to 25.
            if (bytesRead > 0) {
                totalBytesRead.addAndGet(bytesRead);
                try {
                    // 6857687 is the expected size of the data file in bytes
                    progressBar.setProgress((int) (totalBytesRead.get() / 6857687.0f * 100.0f));
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }).addOnCompleteListener(task -> {
            // Runs whether the download succeeded or failed, so both paths clear the flag and hide
            // the bar before the host activity is notified.
            loading.set(false);
            try {
                progressBar.setVisibility(View.GONE);
            } catch(Exception e) {
                e.printStackTrace();
            }

            FragmentActivity activity = getActivity();
            if (activity instanceof PathAlignerBasebandTrimmerEraserActivity) {
                PathAlignerBasebandTrimmerEraserActivity formulaSearchActivity = (PathAlignerBasebandTrimmerEraserActivity) activity;
                formulaSearchActivity.onDataLoaded();
            }
        });
        // Set after the task and its listeners are created, so startLoading ignores further calls
        // until the failure or completion listener clears it.
        loading.set(true);
    }

    private Runnable createRetryTask() {
        return null;
    }

}
