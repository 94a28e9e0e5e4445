/*
 * Builds a row of drag-to-insert symbol keys above the soft keyboard; subclasses call it with
 * their own layout views. Once the root view has been laid out, a one-shot layout listener fills
 * the bar with as many 75dp keys as fit. Each key inserts the text for its drag direction into the
 * focused code editor and drives an optional hint view. A second, permanent layout listener shows
 * the bar only while the visible window is more than 300 pixels shorter than the root, which it
 * reads as the keyboard being open.
 */
package dalvovo.editor4;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.soltavik.ide.editor.view.CodeEditor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

import scientific.calculator.es991.es115.es300.R;
import scientific.calculator.es991.es115.es300.view.dragbutton.ExporterLinkerMapTrimmer;

import dalvovo.drag.DirectionMaps;
import dalvovo.drag.DragDirection;
import dalvovo.drag.DragListener;
import dalvovo.settings2.AppPreferences;
import dalvovo.util3.UiUtils;

public abstract class SymbolKeyboardFragment extends Fragment {
    protected String driverTag = "RHJpdmVy";
    protected Pattern symbolPattern;
    private Number counter;
    public Byte marker;
    private Cloneable payload;
    public void populateSymbolRows(final LinearLayout symbolBar, final View rootView,
                                   final ExporterLinkerMapTrimmer dragDirectionIndicator) {
        // A null bar turns the whole method into a no-op, and that includes the keyboard listener.
        if (symbolBar == null) return;
        if (!AppPreferences.create(getContext()).isSymbolBarShown()) {
            symbolBar.setVisibility(View.GONE);
            return;
        }
        // Each map holds the five strings one key offers, keyed by drag direction. There are eight
        // maps, so at most eight keys are ever added.
        ArrayList<HashMap<DragDirection,String>> data = new ArrayList<>();
        data.add(DirectionMaps.of("+","-","*","/","^"));
        data.add(DirectionMaps.of(",","(",")","[","]"));
        data.add(DirectionMaps.of(":=","{","}","++","--"));
        data.add(DirectionMaps.of(";","/=","+=","-=","*="));
        data.add(DirectionMaps.of("->","&&","||","!","/;"));
        data.add(DirectionMaps.of(".",">","<","==","!="));
        data.add(DirectionMaps.of("0","1","2","3","4"));
        data.add(DirectionMaps.of("5","6","7","8","9"));

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                // The listener removes itself first, so the bar is built once from the first
                // measured width and later layouts do not rebuild it.
                rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                //populate the symbol bar with the items
                int width = rootView.getWidth();
                int columnWidth = UiUtils.dpToPx(rootView.getContext(), 75.0F);
                // Example: a 720px-wide root with a column width of 150px gives cols = 4, so only
                // the first four maps get keys.
                int cols = width / columnWidth;
                symbolBar.removeAllViews();
                for (int i=0; i<Math.min(cols, data.size()); i++) {
                    HashMap<DragDirection, String> map = data.get(i);
                    ExporterLinkerMapTrimmer sym = (ExporterLinkerMapTrimmer)
                            LayoutInflater.from(getContext()).inflate(
                                    R.layout.strengthener_plotter_credential_app_schema_permission, null);
                    sym.setDirectionTextMap(map);
                    sym.setOnDragListener(new DragListener() {
                        @Override
                        public boolean onDrag(ExporterLinkerMapTrimmer dragLetter,
                                              DragDirection direction,
                                              String text, boolean insert, boolean drawHint) {
                            // With insert set, the text goes into the focused view only if that
                            // view is a CodeEditor; otherwise the text is dropped. The hint view
                            // is hidden either way.
                            if (insert) {
                                View focused = getActivity().getWindow().getCurrentFocus();
                                if (focused instanceof CodeEditor) {
                                    ((CodeEditor)focused).insertText(text);
                                }
                                if (dragDirectionIndicator != null) dragDirectionIndicator.setVisibility(View.GONE);

                            } else {
                                // Without insert, the hint view copies the dragged key's map only
                                // when drawHint is set, but its highlighted direction follows
                                // every drag event.
                                if (dragDirectionIndicator != null) {
                                    if (drawHint) {
                                        dragDirectionIndicator.setDirectionTextMap(dragLetter.getDirectionTextMap());
                                        dragDirectionIndicator.setVisibility(View.VISIBLE);
                                    }
                                    dragDirectionIndicator.setSelectedDirection(direction);
                                }
                            }
                            return false;
                        }
                    });
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                    layoutParams.weight = 1;
                    symbolBar.addView(sym, layoutParams);
                }
                // The weight sum is cols, not the number of keys added. If cols is above 8, each
                // key takes 1/cols of the bar and the remaining space stays empty.
                symbolBar.setWeightSum(cols);
            }
        });

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int screenHeight = rootView.getRootView().getHeight();
                // Subtracting the visible frame height from the full root height estimates the
                // keyboard height. Example: a 2000px root with a 1200px visible frame gives 800,
                // which is above 300, so the bar shows.
                int keypadHeight = screenHeight - (r.bottom - r.top);
                if (keypadHeight > 300) {
                    symbolBar.setVisibility(View.VISIBLE);
                } else {
                    symbolBar.setVisibility(View.GONE);
                }
            }
        });
    }
}
