package dalvovo.converter;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import java.io.DataInputStream;
import java.io.ObjectOutputStream;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.FloatBuffer;
import java.nio.LongBuffer;
import java.text.DateFormat;
import java.util.Collections;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.conversion3.ConversionUnit;
import dalvovo.conversion3.Role;
import dalvovo.conversion3.UnitGroup;
import dalvovo.catalog2.UnitCatalog;
import dalvovo.favorites.FavoritesStore;

/**
 * Base fragment for picking a source and a target unit from one category.
 */
abstract class UnitConverterBaseFragment extends Fragment implements UnitSelectionHost {

	private static final String CATEGORY_KEY = "KEY_CATEGORY";
	private static final String CATEGORY_CODE_KEY = "KEY_CATEGORY_CODE";

	protected String categoryCode;
	protected UnitGroup category;

	/**
	 * Stores favorites units
	 */
	protected FavoritesStore unitRepository;

	/**
	 * The text view that displays the source unit.
	 */
	protected TextView sourceDisplay;
	/**
	 * The text view that displays the target unit.
	 */
	protected TextView targetDisplay;

    private View rootView;
	
	protected View searchPanel;
	protected ListView resultList;
	protected SearchView searchView;

    public UnitConverterBaseFragment() {}

    @Override
    public boolean isBackHandled() {
        if (searchPanel != null &&
                searchPanel.getVisibility() == View.VISIBLE) {
            searchPanel.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    /**
     * Looks in the fragment's root view when it is set, otherwise in the host activity; returns
     * null when neither exists.
     */
    @SuppressWarnings({"unchecked", "TypeParameterUnusedInFormals"})
    public <T extends View> T findViewByIdSafe(int id) {
        T extraView = null;
        if (rootView != null) {
            extraView = (T) rootView.findViewById(id);
        }
        else if (getActivity() != null) {
            extraView = (T) getActivity().findViewById(id);
        }
        return extraView;
    }

	public String getCategoryCode() {
		return categoryCode;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Loads the category lazily from its code, using the activity as context when the fragment's
	 * context is null.
	 */
	public UnitGroup getCategory() {
		if (category == null) {
			category = UnitCatalog.getInstance(getContext() == null ? getActivity() : getContext())
					.findCategory(getCategoryCode());
		}
		return category;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(CATEGORY_CODE_KEY, categoryCode);
		outState.putSerializable(CATEGORY_KEY, category);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

        unitRepository = FavoritesStore.getInstance(getContext());

        this.rootView = view;

		searchPanel = view.findViewById(R.id.statekeeper_controller_pathfinder);
		
		resultList = (ListView) view
				.findViewById(R.id.variable_dataset_renamer_usermanager);
		searchView = (SearchView) view.findViewById(R.id.terminator_coordinate_identity);

		// Restoring may replace categoryCode and category from saved state before the catalog
		// lookup below.
		restoreState(savedInstanceState);

		if (category == null) {
			category = UnitCatalog.getInstance(getActivity()).findCategory(getCategoryCode());
		}
	}

	/**
	 * Allow subclasses to restore any state.
	 * @param savedInstanceState
	 */
	public void restoreState(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			categoryCode = savedInstanceState
					.getString(CATEGORY_CODE_KEY);
			category = (UnitGroup) savedInstanceState
					.getSerializable(CATEGORY_KEY);
		}
	}

	public void setCategoryCode(String categoryCode) {
		this.categoryCode = categoryCode;
	}

	/**
	 * Called when the user picks the target unit.
	 * 
	 * @param conversionUnit
	 *            ConversionUnit
	 */
	@Override
	public abstract void onTargetUnitSelected(ConversionUnit conversionUnit);

	/**
	 * Gets the unit the user's source value should be converted from.
	 * 
	 * @return {@link ConversionUnit}
	 */
	@Override
	public abstract ConversionUnit getSourceUnit();

	/**
	 * Shows the unit the user's source value is being converted from.
	 * 
	 * @param unit
	 *            {@link ConversionUnit}
	 */
	public abstract void showSourceUnit(ConversionUnit unit);

	/**
	 * Shows the unit the user's source value is being converted to.
	 * 
	 * @param unit
	 *            {@link ConversionUnit}
	 */
	public abstract void showTargetUnit(ConversionUnit unit);

	/**
	 * Called when the user picks the source unit.
	 * 
	 * @param conversionUnit ConversionUnit
	 */
	@Override
	public abstract void onSourceUnitSelected(ConversionUnit conversionUnit);

	/**
	 * Gets the unit the user's source value should be converted to.
	 * 
	 * @return {@link ConversionUnit}
	 */
	@Override
	public abstract ConversionUnit getTargetUnit();

	/**
	 * This simply gets the views and connects them to various listeners.
	 * 
	 * @param view {@link View}
	 */
	public void setupViews(View view) {
		
		this.setupSearchTrigger(view, R.id.developer_partitioner_application, Role.SOURCE);
		this.setupSearchTrigger(view, R.id.menu_chooser_affirmer_device_postprocessor, Role.TARGET);
	}
	
	public void setupSearchTrigger(View view, int resId, Role role) {
		
		// Setup a listener for the source unit
		TextView sourceView = (TextView) view.findViewById(resId);
		final ItemSelectionListener selectionListener = new ItemSelectionListener(this, role);

		sourceView.setOnClickListener(v -> {

            ListView resultList = UnitConverterBaseFragment.this.resultList;
            SearchView searchView = UnitConverterBaseFragment.this.searchView;
            View searchPanel = UnitConverterBaseFragment.this.searchPanel;
            if (searchPanel != null &&
                    resultList != null &&
                    searchView != null) {
                searchPanel.setVisibility(View.VISIBLE);
                // A new adapter per open so the list reflects the current selection and role.
                final UnitListAdapter adapter = new UnitListAdapter(getContext(),
                        getCategory(), UnitConverterBaseFragment.this, role);
                resultList.setAdapter(adapter);
                resultList.setOnItemClickListener((parent, view1, position, row) -> {
					selectionListener.onItemSelected(parent, view1, position, row);
					if (searchView.isFocused()) {
						searchView.clearFocus();
					}
					UnitConverterBaseFragment.this.searchPanel.setVisibility(View.GONE);
				});
                // The listener is detached before clearing the query so the reset does not trigger
                // filtering on the old adapter.
                searchView.setOnQueryTextListener(null);
                searchView.setQuery("", false);
                searchView.setOnQueryTextListener(new QueryTextListener(UnitConverterBaseFragment.this, adapter));

            }

        });
	}

	/**
	 * Listener for picking items in the list of result views.
	 * 
	 * 
	 */
	public static class ItemSelectionListener implements
			AdapterView.OnItemSelectedListener {
		public String labelC = "TXV0YXRvcg==";
		public String labelB = "SW52b2tlcg==";
		public String labelA = "RXhwcmVzc2Vy";

        private final UnitSelectionHost host;
		private final Role role;

        public ItemSelectionListener(UnitSelectionHost host, Role role) {
            this.host = host;
            this.role = role;
        }

        public Collections sortedItems() {
            return null;
        }

        private DateFormat dateFormatter;

        public Short getShortValue() {
            return null;
        }

        public DataInputStream getInputStream() {
            return null;
        }

        public BigInteger getBigInteger() {
            return null;
        }

        @Override
		public void onItemSelected(AdapterView<?> parent, View view,
								   int position, long id) {
			// Negative positions are clamped to 0, and a null item at a later position falls back
			// to position 0.
			if (position < 0) {
				// Treat a negative position as the first item
				position = 0;
			}
			while (parent.getItemAtPosition(position) == null && position > 0) {
				// Fall back to the first item
				position = 0;
			}

			ConversionUnit selected = (ConversionUnit) parent
					.getItemAtPosition(position);

			// Nothing is reported when even the first position has no item.
			if (selected != null) {
				if (Role.SOURCE == role) {
					host.onSourceUnitSelected(selected);
				} else {
					host.onTargetUnitSelected(selected);
				}
			}

		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
			// Nothing -- we don't want to do anything here
		}
	}

    private Number lastNumber() {
        return null;
    }

    private LongBuffer longBuffer;

    private Iterable nextItems() {
        return null;
    }

    private ObjectOutputStream outputStream;

    public StringWriter lastWriter() {
        return null;
    }

    private BigDecimal valueBuffer;

    public FloatBuffer lastBuffer() {
        return null;
    }

}
