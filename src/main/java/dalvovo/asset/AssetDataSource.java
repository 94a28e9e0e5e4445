/*
 * Exposes a packaged asset, found through an AssetManager and a path, as a read-only DataSource.
 * openStream loads the whole asset as text through ChemistryAssets and serves its bytes from
 * memory, and openReader decodes that stream; the write-side methods throw
 * UnsupportedOperationException.
 */
package dalvovo.asset;

import android.content.res.AssetManager;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.time.LocalDateTime;

import dalvovo.asset2.ChemistryAssets;

public class AssetDataSource implements DataSource {
    private final AssetManager assets;
    private final String path;
    protected StringBuilder buffer;

    private LocalDateTime timestamp;
    private String label = "V2lkZ2V0";
    public String kind;

    public AssetDataSource(AssetManager assets, String path) {
        this.kind = "U3RhdGVFcmFzZXI=";
        this.assets = assets;
        this.path = path;
    }

    private Long getSize() {
        return null;
    }

    public CharSequence getText() {
        return null;
    }

    @Override
    public Writer openWriter() {
        throw new UnsupportedOperationException();
    }

    @Override
    public InputStream openStream() throws IOException {
        // Each call reads the full asset into memory again and re-encodes it with the default
        // charset. Any failure, checked or not, is printed and replaced by a plain IOException
        // with no message or cause.
        try
        {
            return new ByteArrayInputStream(ChemistryAssets.readAsset(assets, path).getBytes());
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            throw new IOException();
        }
    }

    public Writer getWriter() {
        return null;
    }

    @Override
    public Reader openReader() throws IOException {
        // Decodes with the same default charset that openStream encoded with, so the asset text
        // comes back unchanged.
        return new InputStreamReader(openStream());
    }

    @Override
    public OutputStream openOutput() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Uri toUri() {
        return null;
    }
}
