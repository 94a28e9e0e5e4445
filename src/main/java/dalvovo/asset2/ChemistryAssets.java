/*
 * Reads bundled assets that may be stored under an encoded name and returns their content decoded
 * with the fixed DEFAULT_KEY. Both static methods first try the plain asset path and, if opening
 * fails, the path built by Codec2.buildPath from that path and key; when both fail, the first
 * exception is rethrown. loadDecodedAsset writes the decoded bytes to a cache file and returns
 * that file's path, while readAsset returns the decoded text directly.
 */
package dalvovo.asset2;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.util.Comparator;

import dalvovo.codec.Codec2;
import dalvovo.codec.Decoder;
import dalvovo.io.FileIo;
import dalvovo.io.IoUtils;

public class ChemistryAssets {

    protected String firstLabel = "Qm9va2tlZXBlcg==";
    private String secondLabel = "RXJhc2Vy";
    private String thirdLabel = "U2Vzc2lvbg==";
    private static final String DEFAULT_KEY = "fx991";

    public Comparator sorter;

    public System getSystem() { return null; }

    public Number getNumber() { return null; }

    public Writer getWriter() { return null; }

    public static String loadDecodedAsset(Context context, String assetPath) throws IOException {
        File cacheDir = context.getCacheDir();
        File cachedFile = new File(cacheDir, "decoded/" + assetPath);
        // A non-empty cached file is reused without touching the assets, so decoding happens once
        // per cache lifetime; a zero-length file counts as missing and is rewritten.
        if (cachedFile.exists() && cachedFile.length() != 0) {
            return cachedFile.getAbsolutePath();
        }
        AssetManager assetManager = context.getAssets();
        InputStream inputStream;
        try {
            inputStream = assetManager.open(assetPath);
        } catch (Exception e) {
            // fall back to the encoded asset name
            String encoded = Codec2.buildPath(assetPath, DEFAULT_KEY);
            try {
                inputStream = assetManager.open(encoded);
            } catch (Exception ignored) {
                // Rethrowing the first exception reports the plain path's failure, not the encoded
                // one's.
                throw e;
            }
        }
        byte[] data = IoUtils.readBytes(inputStream);
        // The raw bytes become a String using the platform default charset before key decoding.
        byte[] decoded = dalvovo.codec.Decoder.decodeKeyedBytes(new String(data), DEFAULT_KEY);
        // Creates decoded/ plus any subfolders contained in assetPath so the write has a parent
        // directory.
        cachedFile.getParentFile().mkdirs();
        FileIo.writeBytes(cachedFile, decoded);
        return cachedFile.getAbsolutePath();
    }

    public static String readAsset(AssetManager assetManager, String assetPath) throws Exception {
        InputStream inputStream;
        try {
            inputStream = assetManager.open(assetPath);
        } catch (Exception ex) {
            // tenta versão codificada
            String encoded = Codec2.buildPath(assetPath, DEFAULT_KEY);
            try {
                inputStream = assetManager.open(encoded);
            } catch (Exception ex2) {
                throw ex;
            }
        }
        String data = IoUtils.readString(inputStream);
        String decrypted = Decoder.decodeKeyedString(data, DEFAULT_KEY);
        inputStream.close();
        return decrypted;
    }



}
