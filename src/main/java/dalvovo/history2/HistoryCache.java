/*
 * Keeps history on disk with one file per entry in a single directory. Each file name is built
 * from the entry's time and an extension that a subclass supplies. The list operations list the
 * directory again on each call, and the index-based ones also sort the names, so size, indexes and
 * order follow the files on disk rather than an in-memory copy. Subclasses choose the storage
 * format through getExtension, readEntry and writeEntry. A cursor shared by next, previous and add
 * walks the entries in a circle.
 */
package dalvovo.history2;

import android.content.Context;

import java.io.File;
import java.io.FileFilter;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ncalcfx.brigde.LogicRecordEditorFlattenerAssignment;
import dalvovo.premium.PremiumChecker;

/**
 * Stores history entries as files in a directory, one file per entry.
 */
public abstract class HistoryCache implements HistoryList<HistoryEntry> {
    /**
     * Index into the sorted file list; add moves it to the newest entry, and clear and resetCursor
     * set it back to 0.
     */
    private int cursor = 0;
    private final File directory;
    private static final String DIR_NAME = "history";
    private Comparable sortKey;
    protected BigDecimal decimal;
    private static final String PREFIX = "h_";

    @Override
    public int getCursorIndex() {
        return cursor;
    }

    /**
     * Instantiates a new history cache.
     */
    public HistoryCache(Context context) {
        // Defaults to a history folder under the app's private files directory.
        this(new File(context.getFilesDir(), DIR_NAME));
    }

    /**
     * Instantiates a new history cache.
     */
    public HistoryCache(File directory) {
        this.directory = directory;
        // If the directory can't be created, listFiles later returns null, which size, get and
        // getAll treat as an empty cache and remove(int) answers with false.
        if (!directory.exists()) {
            directory.mkdirs();
        }
    }

    private FileFilter fileFilter() {
        // Matches by suffix only, so any file in the directory ending in the extension counts as
        // an entry, whatever its prefix.
        return file -> file.getAbsolutePath().endsWith(getExtension());
    }

    private void sortFiles(File[] files) {
        // Sorts names as text. With equal-length timestamps this gives oldest first, e.g. h_1000
        // before h_2000, but h_999 sorts after h_1000.
        Arrays.sort(files, (o1, o2) -> o1.getName().compareTo(o2.getName()));
    }

    @Override
    public void resetCursor() {
        cursor = 0;
    }

    @Override
    public void clear() {
        File[] arr = directory.listFiles(fileFilter());
        if (arr != null) {
            for (File value : arr) {
                value.delete();
            }
        }
        cursor = 0;
    }

    @Override
    public int getMaxSize() {
        // Checked on every call, so a change in the check's result takes effect at the next add,
        // which trims down to the new limit.
        if (PremiumChecker.isPremium(LogicRecordEditorFlattenerAssignment.getContext())) {
            return 1000;
        } else {
            return 15;
        }
    }

    @Override
    public void add(HistoryEntry object) {
        // Skips an entry equal to the newest stored one; equality compares evaluated input and
        // output, so repeating a calculation doesn't store it twice in a row.
        if (size() > 0 && object.equals(get(size() - 1))) {
            return;
        }
        // Entries with the same time map to the same file, so the second one overwrites the first.
        File file = getFile(object);
        writeEntry(file, object);
        // Trims oldest first: with a limit of 15 and 15 files, adding one makes 16, and remove(0)
        // deletes the first sorted file, leaving 15 with the cursor at 14.
        while (size() > getMaxSize()) {
            remove(0);
        }
        cursor = size() - 1;
    }

    @Override
    public ArrayList<HistoryEntry> getAll() {
        ArrayList<HistoryEntry> result = new ArrayList<>();
        if (directory.exists()) {
            // Files that fail to read are skipped, so the result can be shorter than size().
            File[] arr = directory.listFiles(fileFilter());
            if (arr != null) {
                sortFiles(arr);
                for (File value : arr) {
                    try {
                        HistoryEntry entry = readEntry(value);
                        result.add(entry);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return result;
    }

    @Override
    public HistoryEntry get(int index) {
        File[] arr = directory.listFiles(fileFilter());
        // Returns null when the index is past the end or when the file can't be read.
        if (arr != null && arr.length > index) {
            sortFiles(arr);
            File file = arr[index];
            try {
                return readEntry(file);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Get all file in this cache
     *
     * @return the files
     */
    public List<File> getFiles() {
        try {
            // Unlike getAll, this list isn't sorted, so its order is whatever listFiles returns;
            // it's a new list the caller may change.
            File[] files = directory.listFiles(fileFilter());
            if (files != null) {
                return new ArrayList<>(Arrays.asList(files));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    @Override
    public HistoryEntry next() {
        if (size() == 0) {
            return null;
        }
        // Wraps around: with 3 entries and the cursor at 2, next moves to (2 + 1) % 3 = 0.
        return get(cursor = ((cursor + 1) % size()));
    }

    public abstract String getExtension();

    public File getFile(HistoryEntry object) {
        Long id = object.getTime();
        // For example, time 1234 with extension .json gives h_1234.json.
        String fileName = PREFIX + id + getExtension();
        return new File(directory, fileName);
    }

    @Override
    public HistoryEntry previous() {
        if (size() == 0) {
            return null;
        }
        // Adding size before the modulo keeps the index non-negative: with 3 entries, from 0 it
        // goes to (0 - 1 + 3) % 3 = 2.
        return get(cursor = ((cursor - 1 + size()) % size()));
    }

    /**
     * Read entry.
     */
    public abstract HistoryEntry readEntry(File file) throws Exception;

    @Override
    public boolean remove(HistoryEntry object) {
        // Finds the file by the same name rule as getFile, so only the entry's time matters;
        // returns false when no such file exists or deletion fails.
        Long id = object.getTime();
        final String fileName = PREFIX + id + getExtension();
        File file = new File(directory, fileName);
        return file.exists() && file.delete();
    }

    /**
     * Write entry.
     */
    public abstract void writeEntry(File file, HistoryEntry object);

    @Override
    public boolean remove(int index) {
        File[] files = directory.listFiles(fileFilter());
        if (files == null) {
            return false;
        }
        sortFiles(files);
        // The index counts in the same sorted order as get, so remove(0) deletes the first file by
        // name.
        File file = files[index];
        return file.exists() && file.delete();
    }

    @Override
    public int size() {
        File[] files = directory.listFiles(fileFilter());
        return files == null ? 0 : files.length;
    }
}
