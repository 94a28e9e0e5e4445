/*
 * Callback with one method for a changed Series model and one for a message string.
 */
package dalvovo.editors;

import dalvovo.charts.Series;

public interface EditorListener {
    void onModelChanged(Series model);

    void showMessage(String message);
}
