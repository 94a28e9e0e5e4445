/*
 * Reads and writes values on an Android Parcel and groups written data into keyed blocks, each
 * starting with a header that holds a length and a key. beginBlock records where a block's header
 * starts and writes a zero length, and patchLength later overwrites that length once the block's
 * data is written. Because beginBlock only closes the previous block, a caller must call
 * patchLength itself after the last block. On the reading side, seekKey walks those headers
 * between readPosition and endPosition, and nest hands out a writer bounded to the block just
 * found.
 */
package dalvovo.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import java.lang.reflect.Method;

import dalvovo.collection.LookupMap;

public class ParcelWriter extends ParcelEncoder {
    public final Parcel parcel;
    public final int startPosition;
    /**
     * Key of the last block header read by seekKey; it is -1 before any header has been read.
     */
    public int currentKey = -1;
    /**
     * Block headers are read only while readPosition is below this parcel position.
     */
    public final int endPosition;
    /**
     * Grows by two spaces with each nest call.
     */
    public final String prefix;
    /**
     * Maps key to starting parcel position.
     */
    public final SparseIntArray offsets = new SparseIntArray();
    /**
     * Parcel position of the next block header to read; it starts at startPosition and moves past
     * each block that seekKey skips or finds.
     */
    public int readPosition;
    /**
     * Key of the block whose length is still a zero placeholder; while it is -1 (no block begun
     * yet), patchLength does nothing.
     */
    public int pendingKey = -1;

    /**
     * Reads from the parcel's current position up to its data size and starts with empty lookup
     * maps.
     */
    public ParcelWriter(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new LookupMap<>(), new LookupMap<>(), new LookupMap<>());
    }

    public ParcelWriter(Parcel parcel, int startPosition, int endPosition, String prefix, LookupMap<String, Method> readers, LookupMap<String, Method> writers, LookupMap<String, Class> readersByClass) {
        super(readers, writers, readersByClass);
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.readPosition = startPosition;
        this.prefix = prefix;
    }

    @Override
    public void writeBytes(byte[] arg) {
        if (arg != null) {
            // The length goes first so readBytes can size its array before readByteArray fills it;
            // -1 marks a null array.
            parcel.writeInt(arg.length);
            parcel.writeByteArray(arg);
        } else
            parcel.writeInt(-1);
    }

    @Override
    public void writeCharSequence(CharSequence cs) {
        TextUtils.writeToParcel(cs, parcel, 0);
    }

    @Override
    public void writeInt(int arg) {
        parcel.writeInt(arg);
    }

    @Override
    public void writeParcelable(Parcelable arg) {
        parcel.writeParcelable(arg, 0);
    }

    @Override
    public void writeString(String arg) {
        parcel.writeString(arg);
    }

    /**
     * Writes the size of the block opened by the last {@link #beginBlock(int)} into its header.
     */
    @Override
    public void patchLength() {
        // The stored offset points at the header's length slot. For example, a header written at
        // 100 followed by 12 bytes of data leaves the position at 120, so 20 is written; that
        // count includes the 8-byte header and is what seekKey adds to reach the next header.
        if (pendingKey >= 0) {
            int lengthPosition = offsets.get(pendingKey);
            int realPosition = parcel.dataPosition();
            parcel.setDataPosition(lengthPosition);
            parcel.writeInt(realPosition - lengthPosition);
            // Restores the position so later writes append after the block instead of overwriting
            // data.
            parcel.setDataPosition(realPosition);
        }
    }

    @Override
    public ParcelEncoder nest() {
        // Starts at the current data position. If seekKey has moved readPosition, that value is
        // the end of the block just found, so the nested writer cannot read past it; otherwise it
        // keeps the outer end. It shares the lookup maps.
        return new ParcelWriter(parcel, parcel.dataPosition(), readPosition == startPosition ? endPosition : readPosition, prefix + "  ", readers, writers, readersByClass);
    }

    @Override
    public boolean readBoolean() {
        // Any non-zero int reads as true, which matches the 1/0 written by writeBoolean.
        return parcel.readInt() != 0;
    }

    @Override
    public byte[] readBytes() {
        int arraySize = parcel.readInt();
        byte[] res;
        // A negative size, which writeBytes writes for null, gives null.
        if (arraySize >= 0) {
            res = new byte[arraySize];
            parcel.readByteArray(res);
        } else res = null;
        return res;
    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    /**
     * Skips blocks until the one with the given key; stops early once the
     * current key sorts after the requested one as a string.
     */
    @Override
    public boolean seekKey(int key) {
        // Each pass reads a header's length and key and moves readPosition past the whole block,
        // so on a match the parcel sits at the block's data. When current key is 2, a seek for 10
        // returns false at once, because "2" sorts after "10"; reaching endPosition without a
        // match also gives false.
        while (readPosition < endPosition && currentKey != key) {
            if (String.valueOf(currentKey).compareTo(String.valueOf(key)) > 0) return false;
            parcel.setDataPosition(readPosition);
            int length = parcel.readInt();
            currentKey = parcel.readInt();
            readPosition += length;
        }
        return currentKey == key;
    }

    @Override
    public int readInt() {
        return parcel.readInt();
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        // Resolves the stored Parcelable class through the class loader of this writer's runtime
        // class.
        return parcel.readParcelable(getClass().getClassLoader());
    }

    @Override
    public String readString() {
        return parcel.readString();
    }

    @Override
    public void beginBlock(int key) {
        // Closes the previous block before recording this one, so blocks written one after another
        // each get their length without a separate call.
        patchLength();
        pendingKey = key;
        offsets.put(key, parcel.dataPosition());
        // Placeholder length, overwritten later by patchLength.
        writeInt(0);
        writeInt(key);
    }

    @Override
    public void writeBoolean(boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }
}
