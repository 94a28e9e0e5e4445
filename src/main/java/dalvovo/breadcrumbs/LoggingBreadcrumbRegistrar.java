package dalvovo.breadcrumbs;

import dalvovo.H8.Logger;

/**
 * {@link BreadcrumbRegistrar} that does not register anything and logs a message instead.
 *
 */
public class LoggingBreadcrumbRegistrar implements BreadcrumbRegistrar {

  @Override
  public void register(BreadcrumbListener handler) {
    // The handler is not stored, so it receives no events and only this message is logged.
    Logger.getLogger().log("Could not register handler for breadcrumbs events.");
  }
}
