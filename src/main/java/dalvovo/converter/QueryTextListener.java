/*
 * Forwards every SearchView query change and submission to UnitListAdapter.filter, so the unit
 * list narrows as the user types.
 */
package dalvovo.converter;

import androidx.appcompat.widget.SearchView;

class QueryTextListener implements SearchView.OnQueryTextListener {
    final UnitConverterBaseFragment fragment;
    final UnitListAdapter adapter;

    public QueryTextListener(UnitConverterBaseFragment unitConverterBaseFragment, UnitListAdapter adapter) {
        this.fragment = unitConverterBaseFragment;
        this.adapter = adapter;
    }

    @Override
    public boolean onQueryTextSubmit(String queryText) {
        adapter.filter(queryText);
        // Returning true tells SearchView the submit was handled, so its default submit action
        // does not run.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String queryText) {
        adapter.filter(queryText);
        return true;
    }
}
