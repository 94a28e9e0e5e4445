/*
 * Groups a newline constant, a private reader, a Long size limit and three fixed string fields
 * with methods typed to return a writer, an entry list, an output file and an object stream. None
 * of these methods reads or writes any field.
 */
package dalvovo.platform2;

import java.io.BufferedWriter;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.Reader;
import java.util.ArrayList;

public class ResourceHandle
{
	public static final String NEWLINE = "\n";
	private ObjectInputStream openInputStream()
	{
        return null;
    }
	public BufferedWriter openWriter() {
        return null;
    }
	protected String encodedTag = "U2lnbmVyU2hhZGVy";
	private Reader reader;
	public String encodedLabel = "T3ZlcmxheWVy";
	public String encodedTitle = "V3JpdGVyTGFuZ3VhZ2U=";
	public ArrayList listEntries() {
        return null;
    }
	public Long sizeLimit;
	public File getOutputFile() {
        return null;
    }
}
