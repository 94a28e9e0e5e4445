/*
 * String constants that name bundle, preference and intent-extra keys for converter state: the
 * selected category and source unit, the search query, favorites, history, and the target unit
 * code, initial value, tool and activity class extras. Writers and readers must use the same
 * strings, so changing a value orphans data stored or sent under the old key.
 */
package dalvovo.converter;

import java.io.ObjectInputStream;
import java.nio.DoubleBuffer;
import java.text.DateFormat;
import java.time.Duration;

public class ConverterKeys {

    private Duration loadDuration() {
        return null;
    }

    private Integer loadCount() {
        return null;
    }

    public DateFormat getDateFormat() {
        return null;
    }

    private DoubleBuffer buffer;
    protected java.io.ObjectInputStream inputStream;
    protected String encodedLabel = "RW1iZWRkZXI=";

    private String encodedTag = "RXhwcmVzc2lvbg==";

	// Keys used by the converter
	public static final String SELECTED_CATEGORY_CODE_KEY = "selectedCategoryCode";
	public static final String SELECTED_SOURCE_UNIT_CODE_KEY = "selectedSourceUnitCode";
	public static final String SEARCH_QUERY_KEY = "searchQuery";
	public static final String FAVORITES_KEY = "favorites";

	public static final String HISTORY_KEY = "history";

	/**
	 * Each EXTRA_ constant's value is identical to its own name.
	 */
	public static final String EXTRA_TARGET_UNIT_CODE = "EXTRA_TARGET_UNIT_CODE";

	public static final String EXTRA_INITIAL_VALUE = "EXTRA_INITIAL_VALUE";

	public static final String EXTRA_TOOL = "EXTRA_TOOL";

	public static final String EXTRA_ACTIVITY_CLASS_NAME = "EXTRA_ACTIVITY_CLASS_NAME";

}
