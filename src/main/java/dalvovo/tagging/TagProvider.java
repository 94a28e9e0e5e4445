package dalvovo.tagging;

/**
 * Supplies the {@link TagDescriptor} that is kept in a view's tag
 */
public interface TagProvider {
    /**
     * @return the descriptor of this provider
     */
    TagDescriptor getDescriptor();
}
