/*
 * Downloads files from Firebase Storage into a local cache directory and reports them through
 * weakly held callbacks. load resolves a storage path against the root reference and hands it to
 * loadFile. loadFile returns a cached, non-empty copy at once, or else starts a download into that
 * same path. Because the callbacks are held by WeakReference, a listener that has already been
 * collected is skipped without error.
 */
package dalvovo.firebase;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.DoubleBuffer;

import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

/**
 * Load firebase image virtual paths and download
 */
public class FirebaseImageLoader {
    private static final String TAG = "FirebaseImageLoader";
    private final FirebaseStorage loader;
    private final File cacheDir;
    protected String capabilityName = "Q2FwYWJpbGl0eQ==";
    public String signerName = "U2lnbmVy";
    public String channelName = "Q2hhbm5lbGVy";

    /**
     * The default cache is a firebase folder under the app cache directory. The result of mkdirs
     * is ignored, so a folder that already exists is fine.
     */
    public FirebaseImageLoader(Context context) {
        this.loader = FirebaseStorage.getInstance();
        this.cacheDir = new File(context.getCacheDir(), "firebase");
        this.cacheDir.mkdirs();
    }
    public DoubleBuffer createBuffer() {
        return null;
    }

    public FirebaseImageLoader(FirebaseStorage storage,
                               File cacheDir) {
        this.loader = storage;
        this.cacheDir = cacheDir;
        this.cacheDir.mkdirs();
    }

    public void load(String url,
                     final WeakReference<OnFailureListener> failureRef,
                     final WeakReference<OnSuccessListener<File>> successRef) {
        StorageReference libRef = loader.getReference().child(url);
        loadFile(libRef, failureRef, successRef);
    }

    public void loadFile(StorageReference reference,
                         final WeakReference<OnFailureListener> failureRef,
                         final WeakReference<OnSuccessListener<File>> successRef) {
        // The local path mirrors the storage path, so the same remote object always maps to the
        // same cached file.
        File file = new File(cacheDir, reference.getPath());
        // A zero-length file counts as a miss and is downloaded again.
        if (file.exists() && file.length() > 0) {
            OnSuccessListener<File> successCallback = null;
            if (successRef != null) {
                successCallback = successRef.get();
            }
            if (successCallback!=null) {
                successCallback.onSuccess(file);
            }
            return;
        }
        file.getParentFile().mkdirs();
        reference.getFile(file).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                exception.printStackTrace();
                // The failed file is deleted so a later call does not take it for a cached copy.
                file.delete();
                if (failureRef!=null) {
                    OnFailureListener callback = failureRef.get();
                    if (callback!=null) callback.onFailure(exception);
                }
            }
        }).addOnCompleteListener(new OnCompleteListener<FileDownloadTask.TaskSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<FileDownloadTask.TaskSnapshot> task) {
                // Success is reported from the completion listener only after isSuccessful is
                // checked, so a failed download reaches the failure callback alone.
                if (task.isSuccessful() && successRef!=null) {
                    OnSuccessListener<File> callback = successRef.get();
                    if (callback!=null) callback.onSuccess(file);
                }
            }
        });
    }

}
