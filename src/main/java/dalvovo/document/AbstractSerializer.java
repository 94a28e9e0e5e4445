/*
 * Declares a package-private abstract base whose five methods return a fixed null or 0 and never
 * read their arguments, so any result a caller needs must come from a subclass override; none of
 * its fields is set by the code here.
 */
package dalvovo.document;

import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.io.RandomAccessFile;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.ByteOrder;
import java.text.DateFormat;

import dalvovo.model.Converter;
import dalvovo.events.ChangeListener;
import dalvovo.ownership.OwnerRef;
import dalvovo.Ic.ImpliedMultiplicationDialog;
import dalvovo.Ic.PercentSettingsDialog;

abstract class AbstractSerializer {
	private ChangeListener descriptor;

	static private ImpliedMultiplicationDialog factory;
	public Converter source;

    public static OwnerRef createDescriptor()
	{
		return null;
	}
	public ImpliedMultiplicationDialog createFormatter(ObjectOutputStream lineDiffSet_out, RandomAccessFile fileout, StringWriter outputString)
	{
		return null;
	}
	/**
	 * Yields 0 for any label and byte, null included, because neither argument is consulted.
	 */
	public short encodeShort(CharSequence classLabel, Byte appropiateParty)
	{
        return 0;
    }
	public DateFormat createDateFormat(Short cycleduration)
	{
		return null;
	}
	public PercentSettingsDialog createDialog(Long PayLoad_Payload, InputStreamReader _originalStream, ByteOrder isfromstring_byteorder, StringReader sr)
	{
		return null;
	}
	public AbstractSerializer()
	{
	}
}
