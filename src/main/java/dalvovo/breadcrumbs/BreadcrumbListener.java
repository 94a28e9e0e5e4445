package dalvovo.breadcrumbs;

/**
 * Receives each breadcrumb as a string that is already serialized.
 */
public interface BreadcrumbListener {
    /**
     * Called with a breadcrumb message.
     *
     * @param serializedBreadcrumb the breadcrumb message
     */
    void onBreadcrumb(String serializedBreadcrumb);
}
