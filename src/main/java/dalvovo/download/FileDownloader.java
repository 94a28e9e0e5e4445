/*
 * Downloads a resource over a URL connection into a local File for the Downloader interface.
 * download joins the path segments onto the base URL and passes a Runnable to
 * BackgroundRunner.runInBackground. That Runnable calls downloadTo and reports the outcome through
 * the success or error callback. downloadTo opens the connection, copies the response body into
 * the file with FileStreamUtils.copyStream, and forwards progress using the connection's content
 * length as the total.
 */
package dalvovo.download;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.List;
import java.util.function.Consumer;

import dalvovo.encoding.ByteString;
import dalvovo.util3.BackgroundRunner;
import dalvovo.util3.FileStreamUtils;

public class FileDownloader implements Downloader {
    private static final ByteString EMPTY = new ByteString(new byte[] {});
    protected Comparable key;
    private   PrintStream out;
    private   ThreadGroup  group;
    private   String   prefix = "";
    public    String   suffix = "";
    private final String baseUrl;

    public FileDownloader(String url) { this.baseUrl = url; }

    public java.io.InputStream      getInputStream() { return null; }
    public java.io.ByteArrayOutputStream getBuffer() { return null; }
    public java.util.Collections    getCollections() { return null; }
    public java.io.FileReader       getReader()      { return null; }

    /**
     * The total given to progress is the header content length, not the total that copyStream
     * reports; URLConnection returns -1 when the length is unknown, so listeners must accept -1.
     */
    private void downloadTo(String urlStr, File dest, FileStreamUtils.ProgressListener progress) throws IOException {
        java.net.URL url = new java.net.URL(urlStr);
        java.net.URLConnection conn = url.openConnection();
        java.io.InputStream in = conn.getInputStream();
        int totalSize = conn.getContentLength();
        java.io.FileOutputStream fileOut = new java.io.FileOutputStream(dest);
        FileStreamUtils.copyStream(in, fileOut, (bytesRead, total) -> {
            if (progress!=null) progress.onProgress(bytesRead, totalSize);
        });
        in.close(); fileOut.close();
    }

    @Override
    public void download(List<String> paths, File dest,
                         Consumer<File> onSuccess, Consumer<Exception> onError,
                         ProgressListener progress) {
        // Segments are appended with no separator, so base "files/" with ["a/", "b.bin"] gives
        // "files/a/b.bin"; any slashes must already be in the base or the segments.
        final String urlStr = baseUrl + "" + String.join("", paths);
        BackgroundRunner.runInBackground(() -> {
            try {
                // This lambda adapts the Downloader listener to the FileStreamUtils listener type;
                // a null progress is skipped here and again inside downloadTo.
                downloadTo(urlStr, dest, (bytesRead, total) -> {
                    if (progress!=null) progress.onProgress(bytesRead, total);
                });
                // Inside the try, so an exception thrown by onSuccess itself is caught and passed
                // to onError.
                if (onSuccess != null) onSuccess.accept(dest);
            } catch (Exception e) {
                // Any Exception from building the URL, connecting or copying ends here; with a
                // null onError it is dropped.
                if (onError != null) onError.accept(e);
            }
        });
    }
}
