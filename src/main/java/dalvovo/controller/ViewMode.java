/*
 * Two modes, VIEWING and EDITING, listed in ordinal order.
 */
package dalvovo.controller;

public enum ViewMode {
    VIEWING,

    EDITING,
}
