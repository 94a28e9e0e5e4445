package dalvovo.task;

import java.util.ArrayList;
import java.util.List;

import dalvovo.model2.Entity;
import dalvovo.model2.EntityStore;
import dalvovo.model2.Supplier2;
import dalvovo.query.EntityFilter;

/** A collector of entities.
  */
public interface EntityCollector extends Supplier2<EntityStore>
{
  /** @param filters Filters applied while collecting.
    * @return List of collected entities.
    */
  default List<Entity> collectAll
  (
    final EntityFilter... filters
  )
  {
    get().record().clear();
    get().openSearch(filters);
    final List<Entity> result = new ArrayList<Entity>();
    // The loop ends when findNext returns false; no hits give an empty list. The search is closed
    // with the same filters it was opened with.
    while(get().findNext())
    {
      // A new Entity is built from the store's current record for each hit.
      result.add(new Entity(get().record()).copy());
    }
    get().closeSearch(filters);
    return result;
  }
}
