/*
 * A preference that shows its choices as a row of segmented toggle buttons and stores the chosen
 * value as a string. Labels (entries) and stored values (entryValues) are parallel arrays read
 * from XML attributes or set directly. Binding rebuilds one equal-width button per entry and
 * checks the one whose value equals selectedValue. A user check goes through setValue, which
 * persists the value and notifies listeners. Reading the persisted value falls back to a stored
 * boolean when the key does not hold a string. Saved instance state carries the value only when
 * the preference is not persistent.
 */
package com.soltavik.common.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.util3.TypedArrayUtils;
import dalvovo.styleables.StyleableIds;
import androidx.preference.PreferenceViewHolder;
import dalvovo.primitives.IntArrays;

public class SegmentPreference extends PlaceholderPreference {
    private static final String TAG = "SegmentPreference";
    /**
     * entries are the button labels and entryValues the matching stored strings; index i in one
     * array corresponds to index i in the other.
     */
    private CharSequence[] entries;
    private CharSequence[] entryValues;
    private String selectedValue;
    /**
     * Becomes true on the first setValue, so that the first call persists even when the value has
     * not changed.
     */
    private boolean hasValue;

    public SegmentPreference(Context context) {
        this(context, null);
    }


    public SegmentPreference(Context context, AttributeSet attrs) {
        // Uses the app theme's dialogPreferenceStyle when it resolves, otherwise the platform's,
        // as the default style attribute.
        this(context, attrs,
                TypedArrayUtils.resolveAttrOrDefault(context, R.attr.dialogPreferenceStyle,
                        android.R.attr.dialogPreferenceStyle));
    }

    public SegmentPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SegmentPreference(Context context, AttributeSet attrs, int defStyleAttr,
                             int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        setLayoutResource(R.layout.factorizer_enhancer_improver_itemizer_protector_cloner);
        // Index 2 or 0 holds the entries and index 3 or 1 holds the values;
        // TypedArrayUtils.getTextArray takes the first present of the two.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.styleableGroup165,
                defStyleAttr, defStyleRes);
        entries = TypedArrayUtils.getTextArrayWithFallback(a, 2, 0);
        entryValues = TypedArrayUtils.getTextArrayWithFallback(a, 3, 1);

        a.recycle();

        a = context.obtainStyledAttributes(attrs, StyleableIds.styleableGroup147,defStyleAttr, defStyleRes);
        a.recycle();
    }

    private int selectedIndex() {
        return indexOfValue(selectedValue);
    }

    /**
     * Scans from the end, so when values repeat, the last match wins. For example, values
     * {"a","b","a"} and "a" give 2. A null value or a null array gives -1.
     */
    public int indexOfValue(String value) {
        if (value != null && entryValues != null) {
            for (int i = entryValues.length - 1; i >= 0; i--) {
                if (entryValues[i].equals(value)) {
                    return i;
                }
            }
        }
        return -1;
    }

    public CharSequence[] getEntries() {
        return entries;
    }

    public CharSequence getSelectedEntry() {
        int index = selectedIndex();
        // The index is found in entryValues and then applied to entries, so the label comes from
        // the same position as the stored value.
        return (index < 0 || entries == null) ? null : entries[index];
    }

    @Override
    public String getPersistedString(String defaultReturnValue) {
        if (shouldPersist()) {
            getPreferenceDataStore();
            SharedPreferences singleSharedPreferences = getPreferenceManager().getSharedPreferences();
            try {
                // getString throws when the key holds a value of another type. The catch then
                // retries the same key as a boolean.
                return singleSharedPreferences.getString(getKey(), defaultReturnValue);
            } catch (Exception e) {
                try {
                    // Boolean.parseBoolean gives true only for "true", ignoring case. Any other
                    // default string, including null, gives false, and the boolean read returns
                    // "true" or "false" as text.
                    boolean defaultBool = Boolean.parseBoolean(defaultReturnValue);
                    boolean persistedBool = singleSharedPreferences.getBoolean(getKey(), defaultBool);
                    return String.valueOf(persistedBool);
                } catch (Exception boolException) {
                    // If the boolean read fails too, the caller's default is returned unchanged.
                    return defaultReturnValue;
                }
            }
        } else {
            return defaultReturnValue;
        }
    }

    public CharSequence[] getEntryValues() {
        return entryValues;
    }

    public String getValue() {
        return selectedValue;
    }

    public void setEntriesFromResource(int entriesResId) {
        // These setters only store arrays; the buttons reflect new arrays at the next bind.
        setEntries(getContext().getResources().getTextArray(entriesResId));
    }

    public void setEntries(CharSequence[] entries) {
        this.entries = entries;
    }

    public void setEntryValuesFromResource(int entryValueResId) {
        setEntryValues(getContext().getResources().getTextArray(entryValueResId));
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        MaterialButtonToggleGroup toggleGroup = (MaterialButtonToggleGroup) holder.itemView.findViewById(R.id.hydrator_annotator_speller_app);
        // The holder's view can be reused across binds, so old buttons and the old checked state
        // are cleared before rebuilding.
        toggleGroup.removeAllViews();
        toggleGroup.clearChecked();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View icon = holder.itemView.findViewById(R.id.tool_packager_disruptor_tree_indicator);
        // When icon space is reserved, the icon view is shown. When it is not reserved and there
        // is no icon, it is hidden. With an icon and no reserved space, its visibility is left as
        // it is.
        if (isIconSpaceReserved()) {
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
        } else if (getIcon() == null) {
            if (icon != null) {
                icon.setVisibility(View.GONE);
            }
        }
        // Missing arrays or arrays of different lengths leave the toggle group empty, because the
        // group has already been cleared above.
        if (entries == null || entryValues == null
                || entryValues.length != entries.length) {
            return;
        }
        // Maps each generated view id back to its entry position, so the listener can turn a
        // checked id into a value.
        final int[] ids = new int[entries.length];
        // Each button has width 0 and weight 1 against a weight sum equal to the count, so every
        // button gets an equal share. With 3 entries, each takes one third.
        toggleGroup.setWeightSum(entries.length);
        toggleGroup.setBaselineAligned(false);
        for (int i = 0; i < entries.length; i++) {
            CharSequence entry = this.entries[i];
            CharSequence value = this.entryValues[i];
            int id = View.generateViewId();
            ids[i] = id;
            MaterialButton button = (MaterialButton) inflater.inflate(R.layout.shape_slider_dataset_sequence_strategy_selector_vocalizer, toggleGroup, false);
            button.setText(entry);
            button.setId(id);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1;
            toggleGroup.addView(button, layoutParams);
            // The saved value is checked while the buttons are built, before the listener is
            // added, so restoring the check does not call setValue.
            if (value.toString().equals(selectedValue)) {
                toggleGroup.check(id);
            }
            button.setMaxLines(2);
        }
        toggleGroup.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            // Unchecks are ignored; only a newly checked button changes the value.
            if (isChecked) {
                int position = IntArrays.indexOf(ids, checkedId);
                if (position >= 0) {
                    this.setValue(entryValues[position].toString());
                }
            }
        });
    }

    @Override
    public Object onGetDefaultValue(TypedArray a, int index) {
        // The XML default is read as a string, which is what onSetInitialValue casts it to.
        return a.getString(index);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Only this class's own SavedState is unwrapped; any other state, or null, goes straight
        // to the superclass.
        if (state == null || !state.getClass().equals(SavedState.class)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState myState = (SavedState) state;
        super.onRestoreInstanceState(myState.getSuperState());
        setValue(myState.savedValue);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        // A persistent preference reloads its value from storage, so the base state is returned
        // without a copy of the value.
        if (isPersistent()) {
            return superState;
        }
        final SavedState myState = new SavedState(superState);
        myState.savedValue = getValue();
        return myState;
    }

    @Override
    public void onSetInitialValue(Object defaultValue) {
        // The default from onGetDefaultValue, or null, is used only when nothing is stored under
        // the key.
        setValue(getPersistedString((String) defaultValue));
    }

    public void setEntryValues(CharSequence[] entryValues) {
        this.entryValues = entryValues;
    }

    public void setValue(String value) {
        // TextUtils.equals treats two nulls as equal. On the very first call, setValue(null) still
        // stores and persists, because hasValue is false, but it does not notify. A repeated
        // setValue("a") after "a" does nothing.
        boolean changed = !TextUtils.equals(this.selectedValue, value);
        if (changed || !hasValue) {
            this.selectedValue = value;
            this.hasValue = true;
            persistString(value);
            if (changed) {
                notifyChanged();
            }
        }
    }

    /**
     * The index must lie within entryValues; when entryValues is null the call does nothing.
     */
    public void setValueIndex(int index) {
        if (entryValues != null) {
            setValue(entryValues[index].toString());
        }
    }

    /**
     * Written as the superclass state followed by savedValue, and read back in that same order by
     * the Parcel constructor.
     */
    public static class SavedState extends BaseSavedState {
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        String savedValue;

        public SavedState(Parcel source) {
            super(source);
            savedValue = source.readString();
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(savedValue);
        }
    }

    /**
     * Listener to be called when the preference view is bound.
     */
    public interface BindViewHolderListener {
        /**
         * Called with the bound view holder.
         */
        void onBind(PreferenceViewHolder holder);
    }
}
