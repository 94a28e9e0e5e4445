/*
 * Collects the tags, blocks, tag parsers, filters, tests, functions, constants, visitor factories
 * and types of many extensions into one lookup place. Each register or registerReplacing call
 * folds one extension's contributions in through merge. The getters return the internal
 * collections themselves, so later merges and any caller edits show up for every holder of them.
 */
package dalvovo.extension;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import dalvovo.types.TypeDefinition;
import dalvovo.keys2.KeySpec;
import dalvovo.keys2.TargetSpec;
import dalvovo.tags.TagParser;

public class ExtensionRegistry {

  public final Map<String, TargetSpec> tags;
  public final Map<String, KeySpec> blocks;
  public final Map<String, TagParser> extensions;
  public final List<VisitorFactory> visitorFactories;
  public final Map<String, Filter> filters;
  public final Map<String, Test> tests;
  public final Map<String, Function2> functions;
  public final Map<String, Object> constants;
  public final List<TypeDefinition> types;

  /**
   * All collections start empty and are mutable HashMap or ArrayList instances.
   */
  public ExtensionRegistry() {
    this.tags = new HashMap<>();
    this.blocks = new HashMap<>();
    this.extensions = new HashMap<>();
    this.visitorFactories = new ArrayList<>();
    this.filters = new HashMap<>();
    this.tests = new HashMap<>();
    this.functions = new HashMap<>();
    this.constants = new HashMap<>();
    this.types = new ArrayList<>();
  }

  /* Blocks and tags that are already registered are kept. */
  public void register(final Extension extension) {
    merge(extension, false);
  }

  /**
   * The replace flag affects only blocks and tags, keyed by label: false keeps the first one
   * registered, true lets the newest win. Parsers, filters, tests, functions and constants always
   * overwrite by key, so if two extensions define a filter named upper, the later one wins in
   * either mode; visitor factories and types are appended, duplicates included.
   */
  public final void merge(final Extension extension, final boolean replace) {
    Optional.ofNullable(extension.getExtensions()).ifPresent(p -> p.forEach(k -> extensions.put(k.getName(), k)));
    Optional.ofNullable(extension.getBlocks()).ifPresent(p -> p.forEach(k -> {
      if (replace) {
        blocks.put(k.getLabel(), k);
      } else {
        blocks.putIfAbsent(k.getLabel(), k);
      }
    }));
    Optional.ofNullable(extension.getTags()).ifPresent(p -> p.forEach(k -> {
      if (replace) {
        tags.put(k.getLabel(), k);
      } else {
        tags.putIfAbsent(k.getLabel(), k);
      }
    }));
    Optional.ofNullable(extension.getFilters()).ifPresent(filters::putAll);
    Optional.ofNullable(extension.getTests()).ifPresent(tests::putAll);
    Optional.ofNullable(extension.getFunctions()).ifPresent(functions::putAll);
    Optional.ofNullable(extension.getConstants()).ifPresent(constants::putAll);
    Optional.ofNullable(extension.getVisitorFactories()).ifPresent(visitorFactories::addAll);
    Optional.ofNullable(extension.getTypes()).ifPresent(p -> types.addAll(p));
  }

  public void registerReplacing(final Extension extension) {
    merge(extension, true);
  }

  public List<TypeDefinition> getTypes() {
    return types;
  }

  public Map<String, KeySpec> getBlocks() {
    return blocks;
  }

  /**
   * Returns null when no filter has that name; getFunction and getTest behave the same way.
   */
  public Filter getFilter(final String name) {
    return filters.get(name);
  }

  public Function2 getFunction(final String name) {
    return functions.get(name);
  }

  public Map<String, Object> getConstants() {
    return constants;
  }

  public List<VisitorFactory> getVisitorFactories() {
    return visitorFactories;
  }

  public Test getTest(final String name) {
    return tests.get(name);
  }

  public Map<String, TagParser> getExtensions() {
    return extensions;
  }

  public Map<String, TargetSpec> getTags() {
    return tags;
  }
}
