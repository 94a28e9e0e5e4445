/*
 * Base for extensions that contribute only some kinds of entries: every getter returns null, and a
 * subclass overrides just the ones it supplies. ExtensionRegistry.merge wraps each result in
 * Optional.ofNullable, so null here means the extension adds nothing of that kind rather than
 * causing an error.
 */
package dalvovo.extension;

import java.util.List;
import java.util.Map;

import dalvovo.types.TypeDefinition;
import dalvovo.keys2.KeySpec;
import dalvovo.keys2.TargetSpec;
import dalvovo.tags.TagParser;

public abstract class EmptyContext implements Extension {
  @Override
  public Map<String, Test> getTests() {
    return null;
  }

  @Override
  public List<TypeDefinition> getTypes() {
    return null;
  }

  @Override
  public List<TargetSpec> getTags() {
    return null;
  }

  @Override
  public List<VisitorFactory> getVisitorFactories() {
    return null;
  }

  @Override
  public List<KeySpec> getBlocks() {
    return null;
  }

  @Override
  public Map<String, Object> getConstants() {
    return null;
  }

  @Override
  public Map<String, Function2> getFunctions() {
    return null;
  }

  @Override
  public Map<String, Filter> getFilters() {
    return null;
  }

  @Override
  public List<TagParser> getExtensions() {
    return null;
  }
}
