/*
 * Creates app startup components that implement Initializer, each one once, and caches the results
 * in initialized. discoverAndInitialize reads the metadata of the app's InitializationProvider
 * entry, collects the classes whose entry value matches a string resource, and creates each of
 * them; get creates a single component on demand. initializeComponent builds dependencies
 * depth-first before the component itself and keeps a tracking set of the current chain to detect
 * cycles.
 */
package dalvovo.startup;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;

import androidx.startup.InitializationProvider;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dalvovo.tracing.Tracing;

public final class AppInitializer {
  public static final Object lock = new Object();
  public static volatile AppInitializer instance;
  public final Context context;
  public final Map<Class<?>, Object> initialized;
  public final Set<Class<? extends Initializer<?>>> discovered;

  public AppInitializer(Context context) {
    // Only the application context is kept, not the context object passed in.
    this.context = context.getApplicationContext();
    this.discovered = new HashSet();
    this.initialized = new HashMap();
  }

  public static AppInitializer getInstance(Context context) {
    // Double-checked locking on the volatile field: the first caller's context builds the
    // instance, and contexts from later calls are ignored.
    if (instance == null) {
      synchronized (lock) {
        if (instance == null) {
          instance = new AppInitializer(context);
        }
      }
    }

    return instance;
  }

  public void discoverAndInitialize() {
    try {
      Tracing.beginSection("Startup");
      ComponentName componentName = new ComponentName(this.context.getPackageName(), InitializationProvider.class.getName());
      ProviderInfo providerInfo = this.context.getPackageManager().getProviderInfo(componentName, 128);
      this.discoverFromMetadata(providerInfo.metaData);
    } catch (PackageManager.NameNotFoundException e) {
      throw new StartupException(e);
    } finally {
      Tracing.endSection();
    }

  }

  @SuppressWarnings("unchecked")
  public void discoverFromMetadata(Bundle metadata) {
    String value = this.context.getString(StartupConstants.RESOURCE_ID);

    try {
      if (metadata != null) {
        Set<Class<?>> materialized = new HashSet();
        Iterator metaDataEntries = metadata.keySet().iterator();
        while (metaDataEntries.hasNext()) {
          String key = (String)metaDataEntries.next();
          // Each metadata key is a class name and counts only when its value equals the resource
          // string. Matching classes that do not implement Initializer are skipped, and an unknown
          // class name aborts with StartupException.
          if (value.equals(metadata.getString(key, null))) {
            Class<?> componentClazz = Class.forName(key);
            if (Initializer.class.isAssignableFrom(componentClazz)) {
              this.discovered.add((Class<? extends Initializer<?>>) componentClazz);
            }
          }
        }

        // discovered is a field, so classes found by earlier calls are passed to
        // initializeComponent again, where cached ones return at once; all of them share one
        // tracking set.
        Iterator discoveredEntries = this.discovered.iterator();

        while (discoveredEntries.hasNext()) {
          Class<? extends Initializer<?>> componentClazz = (Class) discoveredEntries.next();
          this.initializeComponent((Class<? extends Initializer<?>>) componentClazz, materialized);
        }
      }

    } catch (ClassNotFoundException e) {
      throw new StartupException(e);
    }
  }

  public <T> T get(Class<? extends Initializer<?>> component) {
    Object result;
    synchronized (lock) {
      result = this.initialized.get(component);
      // A null cached value also reaches initializeComponent, which then returns the stored null
      // because the key is present.
      if (result == null) {
        result = this.initializeComponent(component, new HashSet());
      }
    }
    return (T) result;
  }

  public final <T> T initializeComponent(Class<? extends Initializer<?>> component, Set<Class<?>> tracking) {
    boolean tracingEnabled = Tracing.isEnabled();

    Object result;
    try {
      if (tracingEnabled) {
        Tracing.beginSection(component.getSimpleName());
      }

      if (tracking.contains(component)) {
        throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", component.getName()));
      }

      Object instance;
      if (!this.initialized.containsKey(component)) {
        tracking.add(component);

        List dependencies;
        try {
          Initializer<?> initializer = (Initializer)component.getDeclaredConstructor().newInstance();
          dependencies = initializer.dependencies();
          if (!dependencies.isEmpty()) {
            Iterator dependencyEntries = dependencies.iterator();

            while(dependencyEntries.hasNext()) {
              Class<? extends Initializer<?>> dependency = (Class)dependencyEntries.next();
              if (!this.initialized.containsKey(dependency)) {
                // Example cycle: A depends on B and B depends on A. Tracking holds A, then B, so
                // reaching A again throws IllegalStateException, which each enclosing call's catch
                // wraps in StartupException.
                this.initializeComponent(dependency, tracking);
              }
            }
          }

          instance = initializer.create(this.context);
          // Removing the component after success lets a shared dependency be reached along two
          // paths without a false cycle; the second path finds it in initialized.
          tracking.remove(component);
          this.initialized.put(component, instance);
        } catch (Throwable e) {
          throw new StartupException(e);
        }
      } else {
        instance = this.initialized.get(component);
      }

      result = instance;
    } finally {
      Tracing.endSection();
    }

    return (T)result;
  }

  public <T> T resolve(Class<? extends Initializer<T>> component) {
    return this.get(component);
  }

  public boolean isDiscovered(Class<? extends Initializer<?>> component) {
    return this.discovered.contains(component);
  }
}
