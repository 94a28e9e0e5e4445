/*
 * Builds an ExtensionRegistry in a fixed order: the core, base and localized-function extensions,
 * then the caller's extensions, then the builtin one. Only those four default extensions pass
 * through wrapper.
 */
package dalvovo.extension;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Stream;

import dalvovo.builtins.BuiltinExtension;
import dalvovo.builtins.CoreExtension;
import dalvovo.base.BaseContext;
import dalvovo.resources8.LocalizedFunctionSet;

public class RegistryBuilder {

  public final List<Extension> extensions;
  public final BaseContext baseExtension;
  public boolean runtimeExtension;
  // applied to every extension before it is registered
  public Function<Extension, Extension> wrapper;

  public RegistryBuilder() {
    this.extensions = new ArrayList<>();
    this.baseExtension = new BaseContext();
    this.runtimeExtension = false;
    this.wrapper = Function.identity();
  }


  public ExtensionRegistry build() {
    final ExtensionRegistry registry = new ExtensionRegistry();
    Stream.of(new CoreExtension(), this.baseExtension, new LocalizedFunctionSet())
            .map(wrapper::apply).forEach(registry::register);
    // With runtimeExtension set, these blocks and tags override the defaults; otherwise the
    // earlier ones are kept. Filters, functions and similar entries from the builtin extension,
    // registered afterwards, replace same-named entries from here either way.
    for (final Extension extension : extensions) {
      if (runtimeExtension) {
        registry.registerReplacing(extension);
      } else {
        registry.register(extension);
      }
    }
    /* registered last, without replacing blocks and tags that are already present */
    registry.register(wrapper.apply(new BuiltinExtension()));
    return registry;
  }

}
