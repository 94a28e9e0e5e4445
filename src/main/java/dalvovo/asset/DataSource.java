/*
 * Declares a source of content that can be opened for byte or character reading and writing, or
 * identified by a Uri; implementations may refuse some operations.
 */
package dalvovo.asset;

import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;

public interface DataSource {
    InputStream openStream() throws IOException;
    Reader openReader() throws IOException;
    Writer openWriter() throws IOException;
    OutputStream openOutput() throws FileNotFoundException;
    Uri toUri();
}
