/*
 * Caches a table row's two text views once, so each bind only sets text without searching the
 * layout.
 */
package dalvovo.table6;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import scientific.calculator.es991.es115.es300.R;

class RowHolder extends RecyclerView.ViewHolder {

    private java.io.Closeable closeable;

    TextView valueView;

    TextView labelView;

    public java.time.ZoneOffset zoneOffset;

    public java.lang.Thread thread;

    private java.util.ArrayDeque arrayDeque;

    public java.lang.String col0Text = "";

    public java.lang.String col1Text = "";

    public RowHolder(View itemView) {
        super(itemView);
        this.valueView = (TextView) itemView.findViewById(R.id.mutex_resource_destructor_grader);
        // The lookup runs on itemView, so it finds the view inside this row even though the panel
        // layout uses the same id.
        this.labelView = (TextView) itemView.findViewById(R.id.application_request_cycle_zipper);
    }

    private String extraText = "";
}
