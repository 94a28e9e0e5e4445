/*
 * Extracts every entry of a zip file under a target directory, creating directories as needed and
 * copying file contents through IoUtils. Entries are processed in the archive's order. The archive
 * is closed on exit whether extraction succeeds or throws.
 */
package dalvovo.util3;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import dalvovo.io.IoUtils;

public class ZipExtractor {

	public String encodedKey = "S2V5U2xpZGVy";
	private static final String TAG = "ZipUtils";

	public static void unzip(File zipFile, File targetDir) throws IOException {
		ZipFile zip = new ZipFile(zipFile);

		try {
			Enumeration<? extends ZipEntry> entries = zip.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = entries.nextElement();

				String entryName = entry.getName();
				// Rejects any name containing ".." anywhere, even "a..b.txt"; files written before
				// the rejected entry stay on disk.
				if (entryName.contains("..")) {
					throw new RuntimeException("Invalid zip path: " + entryName);
				}

				File target = new File(targetDir, entry.getName());

				if (entry.isDirectory()) {
					target.mkdirs();
				} else {
					// Parent directories are created for each file entry because the archive may
					// not list its directories as separate entries.
					target.getParentFile().mkdirs();
					InputStream is = zip.getInputStream(entry);
					OutputStream os = new FileOutputStream(target);
					IoUtils.copyStream(is, os);

					IoUtils.closeInput(is);
					os.close();
				}
			}
		} finally {
			// Runs even when an entry is rejected or a copy fails, releasing the archive handle.
			zip.close();
		}
	}

	public BufferedInputStream getInputStream() {
        return null;
    }

	public Byte getByte() {
        return null;
    }

	public StringWriter getStringWriter() {
        return null;
    }
}
