package dalvovo.breadcrumbs;

/**
 * Used to handle logging breadcrumbs.
 *
 */
public interface BreadcrumbRegistrar {

  /**
   * Register a handler for breadcrumb messages.
   *
   * @param handler The handler that will record any breadcrumb events
   */
  void register(BreadcrumbListener handler);
}
