/*
 * Contract for a startup component: AppInitializer creates every listed dependency before calling
 * create.
 */
package dalvovo.startup;

import android.content.Context;

import java.util.List;

public interface Initializer<T> {
  T create(Context context);

  List<Class<? extends Initializer<?>>> dependencies();
}
