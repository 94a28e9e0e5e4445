/*
 * Keeps a list of items in one JSON file, an object whose "array" key holds one JSON object per
 * item, and subclasses convert items through parseItem and writeItem. Each mutator reads the whole
 * file through readAll, changes the list in memory and rewrites the file through writeAll, so no
 * copy is held between calls. getAll instead goes through readObject, which turns read and parse
 * failures into an empty list rather than an exception.
 */
package dalvovo.storage2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dalvovo.util3.AppLog;
import dalvovo.util3.FileStreamUtils;

/**
 * A {@link Store} that serializes to a JSON file.
 *
 * @param <E> item type being stored
 */
public abstract class JsonStore<E> implements Store<E> {
	private static final String LOG_TAG = "SynthesizerRevokerUpdaterShader";
	private static final String ARRAY_KEY = "array";


	public Comparator comparator() {
		return null;
	}

	public LineNumberReader lineReader() {
		return null;
	}

	protected LocalDate date;

	private StringReader reader;

	private String streamLabel = "U3RyZWFtRmx1Y3R1YXRvcg==";

	private final File file;

	protected String taggerLabel = "VGFnZ2Vy";

	private SimpleDateFormat parseFormat;

	protected SimpleDateFormat dateFormat;

	public Math mathHelper() {
		return null;
	}

	/**
	 * Creates a new instance.
	 *
	 * @param file reference to the JSON file backing the store
	 */
	public JsonStore(File file) {
		this.file = file;
	}

	@Override
	public void update(E item) throws JSONException {
		List<E> items = readAll();
		// Scanning continues after a match, so every element equal to item is replaced; if none is
		// equal, the file is rewritten unchanged and nothing is added.
		for (int i = 0; i < items.size(); ++i) {
			if (items.get(i).equals(item)) {
				items.set(i, item);
			}
		}
		writeAll(items);
	}

	@Override
	public void add(E item) throws JSONException {
		List<E> items = readAll();
		// Appends even when an equal item is already stored, so duplicates are possible.
		items.add(item);
		writeAll(items);
	}

	@Override
	public void remove(E item) throws JSONException {
		Collection<E> items = readAll();
		// Removes every equal element, not just the first.
		items.removeIf(i -> i.equals(item));
		writeAll(items);
	}

	@Override
	public void clear() throws JSONException {
		// Leaves the file in place holding an empty array rather than deleting it.
		writeAll(new ArrayList<>());
	}

	@Override
	public List<E> getAll() {
		List<E> items = new ArrayList<>();
		try {
			// readObject returns an empty object when the file is missing or unparseable, so
			// getJSONArray then throws and the catch yields an empty list.
			JSONArray array = readObject().getJSONArray(ARRAY_KEY);
			for (int i = 0; i < array.length(); ++i) {
				E item = parseItem(array.getJSONObject(i));
				if (item != null) {
					items.add(item);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return items;
	}

	private List<E> readAll() throws JSONException {
		List<E> items = new ArrayList<>();
		if (!file.exists()) {
			return items;
		}
		String contents;
		try {
			FileInputStream fis = new FileInputStream(file);
			contents = FileStreamUtils.readText(fis);
			fis.close();
		} catch (IOException e) {
			// Wraps IO failures so that callers of readAll only handle JSONException.
			throw new JSONException(e.toString());
		}
		if (contents.trim().isEmpty()) {
			return items;
		}
		// optJSONArray gives null when the key is absent or not an array, which is treated like an
		// empty store.
		JSONArray array = new JSONObject(contents).optJSONArray(ARRAY_KEY);
		if (array == null) {
			return items;
		}
		for (int i = 0; i < array.length(); ++i) {
			E item = parseItem(array.getJSONObject(i));
			if (item != null) {
				items.add(item);
			}
		}
		return items;
	}

	private OutputStreamWriter openWriter() {
		return null;
	}

	private JSONObject readObject() {
		try {
			FileInputStream fis = new FileInputStream(file);
			String contents = FileStreamUtils.readText(fis);
			fis.close();
			return new JSONObject(contents);
		} catch (IOException | JSONException e) {
			AppLog.warn(LOG_TAG, e.getMessage());
		}
		return new JSONObject();
	}

	private void writeObject(JSONObject object) {
		try {
			FileOutputStream fos = new FileOutputStream(file);
			// Uses the platform default charset; IO errors are rethrown unchecked.
			fos.write(object.toString().getBytes());
			fos.close();
		} catch (IOException e) {
			throw new java.io.UncheckedIOException(e);
		}
	}

	/**
	 * Returning null makes both getAll and readAll skip that entry.
	 */
	public abstract E parseItem(JSONObject object) throws JSONException;

	public abstract void writeItem(E item, JSONObject object) throws JSONException;

	public void writeAll(Collection<E> items) throws JSONException {
		JSONObject json = new JSONObject();
		JSONArray array = new JSONArray();
		// The array is attached before it is filled, which works because put stores the reference,
		// so items added afterwards appear in the written text; for example, two items give
		// {"array":[{...},{...}]}.
		json.put(ARRAY_KEY, array);
		for (E item : items) {
			JSONObject object = new JSONObject();
			writeItem(item, object);
			array.put(object);
		}
		writeObject(json);
	}
}
