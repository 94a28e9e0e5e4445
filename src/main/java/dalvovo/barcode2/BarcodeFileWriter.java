package dalvovo.barcode2;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import dalvovo.barcode.BarcodeFileName;

/**
 * object that can save an image into a file
 */

public final class BarcodeFileWriter {
    public BarcodeFileWriter() {

    }

    public static final BarcodeFileWriter instance = new BarcodeFileWriter();

    /**
     * Save a barcode image into the cache directory
     * @param context the context providing access to the file system
     * @param bitmap the image to save
     * @param fileName the name of the file for the saved image
     * @return the location of the file
     * @throws IOException if unable to save the barcode image
     */
    public Uri saveToCache(@NonNull Context context, @NonNull Bitmap bitmap,
                           @NonNull BarcodeFileName fileName) throws IOException {
        // Get the cache directory
        File cacheDir = new File(context.getCacheDir(), "images");
        // The result is ignored; if the directory cannot be made, the stream below fails with an
        // IOException instead.
        cacheDir.mkdirs();

        // Create the file
        String fileNameString = fileName.getPrefix()
                + "_"
                + fileName.getBaseName()
                + "_"
                + fileName.getSuffix()
                + ".png";
        // A name that matches an existing image overwrites it, so prefix, base name and suffix
        // must differ to keep several images.
        File imageFile = new File(cacheDir, fileNameString);

        // Save the bitmap to the file
        FileOutputStream outputStream = new FileOutputStream(imageFile);
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        // If compress throws, the stream is not closed here; close sits on the success path only.
        outputStream.flush();
        outputStream.close();

        // Get the content URI using FileProvider
        return FileProvider.getUriForFile(
                context,
                context.getPackageName() + ".fileprovider",
                imageFile
        );
    }
}
