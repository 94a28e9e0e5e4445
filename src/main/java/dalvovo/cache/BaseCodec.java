/*
 * Carries a descriptor per instance and one listener shared by all instances; compare returns null
 * for any reader.
 */
package dalvovo.cache;

import java.io.Reader;
import java.util.Comparator;

import dalvovo.descriptors.DescriptorType;
import dalvovo.events.EventListener;

abstract class BaseCodec {

  public DescriptorType options;

  static EventListener sharedCache;

  public BaseCodec() {}

  public Comparator compare(Reader reader) {
    return null;
  }

}
