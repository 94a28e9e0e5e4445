package dalvovo.plot5;

/**
 * Marks a stat plot type that can draw outliers; the plot page shows the outlier toggle for it.
 */
public interface OutlierDrawer {
}
