package dalvovo.download;

import java.io.File;
import java.util.List;
import java.util.function.Consumer;

/**
 * Abstraction for downloading files from a remote source.
 */
public interface Downloader {

    interface ProgressListener {
        void onProgress(long bytesRead, long totalBytes);
    }

    /**
     * Download the resource identified by the given path segments to the given dest File.
     * @param pathSegments  service-specific path
     * @param dest          local file to write to
     * @param onSuccess     called on success (file already written)
     * @param onError       called on failure
     * @param progress      called periodically with download progress
     */
    void download(List<String> pathSegments, File dest,
                  Consumer<File> onSuccess,
                  Consumer<Exception> onError,
                  ProgressListener progress);
}
