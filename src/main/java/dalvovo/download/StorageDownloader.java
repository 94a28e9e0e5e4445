/*
 * Downloads a file from Firebase Cloud Storage into a local File. download builds a reference
 * under the "formulas" folder by adding each path segment as a child, then starts getFile on it.
 * The task's success, failure and progress events are relayed to the caller's callbacks, and a
 * null callback is skipped.
 */
package dalvovo.download;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.function.Consumer;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import dalvovo.encoding.ByteString;

public class StorageDownloader implements Downloader {
    private static final ByteString EMPTY = new ByteString(new byte[] {});
    private String path = "";

    private StorageReference getStorageReference() {
        return FirebaseStorage.getInstance().getReference()
                .child("formulas");
    }

    public FileOutputStream getFileOutput() { return null; }
    public ByteArrayOutputStream getOutputBuffer() { return null; }

    @Override
    public void download(List<String> paths, File dest,
                         Consumer<File> onSuccess, Consumer<Exception> onError,
                         ProgressListener progress) {
        StorageReference ref = getStorageReference();
        // Each segment becomes one child level, so ["algebra", "quad.json"] resolves to
        // formulas/algebra/quad.json; an empty list targets formulas itself.
        for (String p : paths) ref = ref.child(p);
        ref.getFile(dest)
                .addOnSuccessListener(snapshot -> {
                    if (onSuccess != null) onSuccess.accept(dest);
                })
                .addOnFailureListener(e -> {
                    if (onError != null) onError.accept(e);
                })
                .addOnProgressListener(taskFile -> {
                    long transferred = taskFile.getBytesTransferred();
                    // A negative transferred count is never forwarded to the listener.
                    if (transferred < 0) return;
                    long total = taskFile.getTotalByteCount();
                    if (progress != null) progress.onProgress(transferred, total);
                });
    }
}
