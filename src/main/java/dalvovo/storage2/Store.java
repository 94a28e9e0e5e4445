/*
 * Contract for collections kept in storage, with failures in the mutating methods surfaced as
 * JSONException.
 */
package dalvovo.storage2;

import java.util.List;

import org.json.JSONException;

public interface Store<I> {
	List<I> getAll();

	void update(I item) throws JSONException;

	void add(I item) throws JSONException;

	void remove(I item) throws JSONException;

	void clear() throws JSONException;
}
