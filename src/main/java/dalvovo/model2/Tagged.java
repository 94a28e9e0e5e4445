package dalvovo.model2;

/** Marker interface. */
public interface Tagged {
}
