/*
 * Abstract base for views that show and edit an ExpressionList with a blinking cursor.
 * Construction runs initAttributes, which reads the styled attributes, builds the four paints and
 * the FormulaLayoutContext that subclasses use in drawContent, and sets the text size;
 * onFinishInflate then parses any expression string given in XML. Cursor moves go through
 * stepLeft, stepRight, moveLeft and moveRight, which pin the cursor to allowed slots via
 * adjustCursorForToken, report changes through setCursorIndex and restart the blink task on the
 * view's Handler. setExpression replaces the list in place and notifies the registered
 * ExpressionListeners.
 */
package scientific.calculator.es991.es115.es300.view.display;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.ads.AdHelper;
import dalvovo.calculator.PackageChecker;
import dalvovo.viewmenu.MenuItemClickHandler;
import dalvovo.listener.VisibilityListener;
import dalvovo.debug.ExpressionLatexConverter;
import dalvovo.drawing.AndroidGraphicsFactory;
import dalvovo.drawing.PaintWrapper;
import dalvovo.drawing.TextPaintWrapper;
import dalvovo.drawing.TypefaceWrapper;
import dalvovo.editor.ContextMenuDelegate;
import dalvovo.editor.CursorChangeListener;
import dalvovo.editor.ExpressionListener;
import dalvovo.editor.ExpressionView;
import dalvovo.editor.ExpressionCursor;
import dalvovo.editor3.ExpressionHelper;
import dalvovo.expr.BracketTokenUtil;
import dalvovo.expr.ExpressionConverter;
import dalvovo.expr.SymjaAstToExpressionDebugger;
import dalvovo.expression5.ExpressionList;
import dalvovo.layout2.FormulaLayoutContext;
import androidx.appcompat.widget.PopupMenu;
import dalvovo.graphics.PaintFactory;
import dalvovo.popup.MenuPopup;
import dalvovo.settings2.AppPreferences;
import dalvovo.settings2.CalculatorSettings;
import dalvovo.settings2.DefaultSettings;
import dalvovo.styleables.StyleableIds;
import dalvovo.util3.AppLog;
import dalvovo.util3.UiUtils;

public abstract class BaseExpressionView extends View implements ExpressionView {
    static {
        // Installs the Android graphics factory once when the class loads, so every view shares it
        // and it is set before any instance creates paints or a FormulaLayoutContext.
        PaintFactory.factory =
                new AndroidGraphicsFactory();
    }
    /**
     * Flags that showContextMenu reads: fractionMode and sciMode control two delegate-backed
     * items, and showHints controls the hint items. The setters below map several more option
     * names onto these same four flags, so setting one of those names changes the flag it maps to.
     */
    public static class ContextMenuOptions {
        public boolean fractionMode = false;
        public boolean sciMode = false;
        public boolean autoEvaluate = false;
        public boolean showHints = true;
        public boolean getAutoEvaluate() {
            return autoEvaluate;
        }

        public boolean getShowHints() {
            return showHints;
        }

        public boolean getSciMode() {
            return sciMode;
        }

        public boolean getFractionMode() {
            return fractionMode;
        }

        public void setAutoEvaluate(boolean autoEvaluate) {
            this.autoEvaluate = autoEvaluate;
        }

        public void setShowHints(boolean showHints) {
            this.showHints = showHints;
        }

        public void setSciMode(boolean sciMode) {
            this.sciMode = sciMode;
        }

        public void setFractionMode(boolean fractionMode) {
            this.fractionMode = fractionMode;
        }

        // The screens' names for these options: the "add" entry (insert this expression into the
        // input) is offered on the views that are not being edited, the "edit" entry (paste) on
        // the view that is.

        public void setReadOnly(boolean readOnly) {
            setFractionMode(readOnly);
        }

        public void setInsertEnabled(boolean enabled) {
            setFractionMode(enabled);
        }

        public void setEnabled(boolean enabled) {
            setFractionMode(enabled);
        }

        public void setCutEnabled(boolean enabled) {
            setFractionMode(enabled);
        }

        public void setPasteEnabled(boolean enabled) {
            setSciMode(enabled);
        }

        public void setSelectable(boolean selectable) {
            setSciMode(selectable);
        }

        public void setEditable(boolean editable) {
            setAutoEvaluate(editable);
        }

        public void setEditEnabled(boolean enabled) {
            setAutoEvaluate(enabled);
        }

        public void setCopyEnabled(boolean enabled) {
            setAutoEvaluate(enabled);
        }

        public void setMenuEnabled(boolean enabled) {
            setAutoEvaluate(enabled);
        }
    }

    public float textSize;
    /**
     * The only list this view shows. It is final and replaced in place by setExpression, so a
     * reference obtained from getExpression stays current after every change.
     */
    public final ExpressionList expression = new ExpressionList();
    public ContextMenuDelegate contextMenuDelegate;

    public TextPaint mainPaint;
    public TextPaint accentPaint;
    public Paint strokePaint;
    public TextPaint backgroundPaint;
    public final Path path = new Path();
    /**
     * Set to true in initAttributes when both gradient colours are customised, and never reset in
     * this class. onLayout reads it to rebuild the gradient at the view's height.
     */
    public final AtomicBoolean gradientEnabled = new AtomicBoolean(false);
    /**
     * A Handler created with no arguments binds to the Looper of the constructing thread, normally
     * the main thread, and runs the cursor blink there.
     */
    public final Handler handler = new Handler();
    public final ExpressionCursor cursor = new ExpressionCursor();
    public final Set<ExpressionListener> expressionListeners = new HashSet<>();
    /**
     * One instance per view, so removeCallbacks with this same object cancels whatever blink is
     * queued.
     */
    public final Runnable cursorBlinkTask = new CursorBlinkTask(this);
    public int defaultValue = 0;
    public int cursorStep = 1;
    public int layoutMode = 2;
    public FormulaLayoutContext fontRenderer;
    public CalculatorSettings fontSettings;

    /**
     * Holds the view only weakly so a pending blink does not keep a detached view alive; each run
     * toggles the cursor and re-posts itself, so the blink continues until the callback is
     * removed.
     */
    public static class CursorBlinkTask implements Runnable {
        public WeakReference<BaseExpressionView> viewRef;

        public CursorBlinkTask(BaseExpressionView view) {
            viewRef = new WeakReference<BaseExpressionView>(view);
        }

        @Override
        public void run() {
            BaseExpressionView view = viewRef.get();
            // The view has been collected, so stop without re-posting and let the blink loop end.
            if (view == null) {
                return;
            }
            view.cursor.toggleBlink();
            // Re-posting this same runnable keeps exactly one pending task, which the view's
            // removeCallbacks(cursorBlinkTask) can cancel.
            view.handler.postDelayed(this, view.cursor.getBlinkInterval());
            view.invalidate();
        }
    }


    /**
     * These three fields change only when the XML sets attributes 19, 16 and 14; otherwise they
     * keep these defaults.
     */
    public int lineSpacingMode = 0;
    public int repeatCount = 0;
    public boolean autoSize = false;
    /**
     * initAttributes overwrites these colours from attributes, so these initial values matter only
     * before it runs.
     */
    public int textColor = 0xFFFFFFFF;
    public int highlightColor = 0xFFFF0000;
    public int gradientStartColor = 0xFFFFFFFF;
    public int gradientEndColor = 0xFFFFFFFF;
    public VisibilityListener visibilityListener;
    /**
     * Text from attribute 13, or a sample formula in the layout editor. onFinishInflate parses it
     * once.
     */
    public String expressionString;

    /**
     * Cursor slot between tokens: 0 is before the first token and expression.size() is after the
     * last. Change it through setCursorIndex so the listener and scrolling hear about it.
     */
    public int cursorIndex = 0;
    public ContextMenuOptions contextMenuOptions = new ContextMenuOptions();
    public boolean enabledState = true;
    /**
     * Cleared by every cursor move, by reset, by setCursorEnable and by setCursorIndex.
     */
    public ExpressionCursor pendingCursorAction;
    public CursorChangeListener cursorChangeListener;
    public Paint selectionPaint;
    /**
     * Parses the string as a decimal expression and passes it to displayInput. Any exception from
     * parsing or display is logged and not thrown, so a bad XML string only leaves the view
     * without that expression.
     */
    private void setExpression(String expressionString) {
        if (expressionString != null) {
            try {
                ExpressionList expr = ExpressionConverter.parseDecimal(expressionString);
                displayInput(expr);
            } catch (Exception e) {
                AppLog.warn("HomogenizerSpanAutomator", "setExpression error: " + e.getMessage());
            }
        }
    }


    @Override
    public boolean isCursorEnabled() {
        return cursor.isEnabled();
    }


    @Override
    public void stepRight() {
        // Clears the pending action, enables the cursor and holds it visible while it moves; at
        // the end the blink restarts, and postInvalidate allows the redraw request from any
        // thread.
        clearPendingCursorAction();
        this.getCursor().setEnabled(true);
        this.cancelCursorBlink();
        // Stepping right past the last slot wraps to index 0. The else-if only matches an index
        // exactly at size, so an index above size is left unchanged.
        if (this.cursorIndex < this.expression.size()) {
            // For example, with 3 tokens, index 1 goes to 2, and adjustCursorForToken(true) then
            // moves it further right past any token that does not accept a cursor after it.
            this.setCursorIndex(this.cursorIndex + 1);
            this.adjustCursorForToken(true);
        } else if (this.cursorIndex == this.expression.size()) {
            this.setCursorIndex(0);
            this.adjustCursorForToken(false);
        }
        this.scheduleCursorBlink();
        this.postInvalidate();
    }

    @Override
    public void reset() {
        // Only the pending cursor action is dropped; the expression and the cursor index stay as
        // they are.
        clearPendingCursorAction();
    }

    /**
     * Clamps cursorIndex to 0..size, then moves it in the given direction to the nearest slot
     * whose left-hand token accepts a cursor after it; index 0 is always accepted. Example: with
     * tokens [a, b, c] where b does not accept the cursor, forward from 2 ends at 3 and backward
     * from 2 ends at 1.
     */
    public void adjustCursorForToken(boolean forward) {
        // Ensure cursorIndex is within bounds
        this.setCursorIndex(Math.min(this.expression.size(), Math.max(this.cursorIndex, 0)));
        if (this.expression.isEmpty()) {
            this.setCursorIndex(0);
            return;
        }
        if (this.getCursorIndex() == 0) {
            return;
        }
        if (forward) {
            // Moving forward skips past tokens that do not allow the cursor after them. The size
            // check stops the loop once the index passes the end, and the clamp below pulls it
            // back to size.
            while (this.getCursorIndex()-1 < this.expression.size() && !this.expression.get(this.getCursorIndex()-1).isCanPutCursorAfter()) {
                this.setCursorIndex(this.getCursorIndex() + 1);
            }
            if (this.getCursorIndex() > this.expression.size()) {
                this.setCursorIndex(this.expression.size());
            }
        } else {
            // Moving backward walks left until the token before the cursor accepts it, stopping at
            // 0; the lower clamp below is then only a guard.
            while (this.getCursorIndex() > 0 && !this.expression.get(this.getCursorIndex() - 1).isCanPutCursorAfter()) {
                this.setCursorIndex(this.cursorIndex - 1);
            }
            if (this.getCursorIndex() < 0) {
                this.setCursorIndex(0);
            }
        }
    }

    public final void clearPendingCursorAction() {
        pendingCursorAction = null;
    }
    public BaseExpressionView(Context context) {
        super(context);
        initAttributes(context, null);


    }
    public BaseExpressionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public BaseExpressionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }
    /**
     * Called from onDraw after the selection rectangle, so subclasses draw the expression on top
     * of it.
     */
    public abstract void drawContent(Canvas canvas);
    /**
     * Unwraps appcompat and platform ContextThemeWrapper layers recursively until a
     * FragmentActivity is found. It returns null for any other kind of context, and callers must
     * handle that.
     */
    public final FragmentActivity findHostActivity(Context context) {
        if (context instanceof FragmentActivity) {
            return (FragmentActivity) context;
        }
        if (context instanceof androidx.appcompat.view.ContextThemeWrapper) {
            Context base = ((androidx.appcompat.view.ContextThemeWrapper) context).getBaseContext();
            if (base instanceof FragmentActivity) {
                return (FragmentActivity) base;
            }
            // The recursion handles nested wrappers, for example a theme wrapper around another
            // theme wrapper around the activity.
            return findHostActivity(base);
        }
        if (context instanceof ContextThemeWrapper) {
            Context base = ((ContextThemeWrapper) context).getBaseContext();
            if (base instanceof FragmentActivity) {
                return (FragmentActivity) base;
            }
            return findHostActivity(base);
        }
        return null;
    }

    /**
     * Runs from every constructor, before any subclass fields are set. The paints, fontRenderer
     * and fontSettings it creates must exist before setTextSize, setShader or drawing are used.
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        // In the layout editor no stored preferences are read: DefaultSettings stand in for them,
        // and the verbose and debug switches of the expression helpers are set.
        if (this.isInEditMode()) {
            this.fontSettings = new DefaultSettings();
            ExpressionHelper.disableVerbose();
            SymjaAstToExpressionDebugger.enableVerbose();
            ExpressionLatexConverter.enableDebug();
        } else {
            this.fontSettings = AppPreferences.create(context);
        }
        // The attribute slots below are read by position within StyleableIds.expressionView, so
        // reordering that array changes which value each index reads.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.expressionView);

        int activePrimary = UiUtils.getPrimaryThemeColor(context);
        // Attribute 1 is used only as the fallback for the text colour below.
        int background = a.getColor(1, 0xFF000000);
        this.highlightColor = a.getColor(12, activePrimary);

        // Shadow radius, dx, dy and colour come from attributes 7, 5, 6 and 4. A colour of 0 means
        // no shadow is applied.
        float ked = a.getFloat(7, 0);
        float kex = a.getFloat(5, 0);
        float key = a.getFloat(6, 0);
        int kes = a.getColor(4, 0);
        // The text colour defaults to the background attribute, which itself defaults to opaque
        // black.
        this.textColor = a.getColor(3, background);
        this.gradientStartColor = a.getColor(18, 0xFFFFFFFF);
        this.gradientEndColor = a.getColor(17, 0xFFFFFFFF);
        // A gradient is enabled only when both ends differ from opaque white. If either end is
        // left at its default, the gradient stays off.
        if (this.gradientStartColor != 0xFFFFFFFF && this.gradientEndColor != 0xFFFFFFFF) {
            this.gradientEnabled.set(true);
        }
        // The accent colour defaults to the theme's primary colour; it also gives the selection
        // fill, at alpha 30.
        int kp = a.getColor(10, activePrimary);

        // getDimension returns pixels. Without attribute 2, the size falls back to the font size
        // in the settings.
        float k = a.getDimension(2, fontSettings.getFontSize());
        Typeface tf = fontSettings.getTypeface();

        this.mainPaint = new TextPaint();
        mainPaint.setAntiAlias(true);
        mainPaint.setColor(textColor);
        mainPaint.setTypeface(tf);
        // Copying mainPaint gives the background paint the same antialiasing and typeface; only
        // its colour changes, to the highlight colour.
        backgroundPaint = new TextPaint(mainPaint);
        backgroundPaint.setColor(highlightColor);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(textColor);
        // mainPaint's stroke width has not been changed yet at this point, so the stroke and
        // accent paints get the Paint default.
        strokePaint.setStrokeWidth(mainPaint.getStrokeWidth());
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setTypeface(tf);
        // accentPaint copies strokePaint, so it also draws in STROKE style with round caps and
        // joins, in the accent colour.
        accentPaint = new TextPaint(strokePaint);
        accentPaint.setColor(kp);
        accentPaint.setStrokeWidth(mainPaint.getStrokeWidth());
        selectionPaint = new Paint();
        // Alpha 30 of 255 makes the selection fill about 12% opaque.
        int selectionColor = ColorUtils.setAlphaComponent(kp, 30);
        selectionPaint.setColor(selectionColor);

        // Apply shadow if configured
        if (kes != 0) {
            // A software layer is set whenever a shadow colour is given, so the shadow on these
            // paints is drawn.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            mainPaint.setShadowLayer(ked, kex, key, kes);
            accentPaint.setShadowLayer(ked, kex, key, kes);
            strokePaint.setShadowLayer(ked, kex, key, kes);
            backgroundPaint.setShadowLayer(ked, kex, key, kes);
        }
        if (gradientEnabled.get()) {
            // This first gradient spans only the paint's current text size. onLayout replaces it
            // with one spanning the view height once layout changes.
            Shader shader = new LinearGradient(
                    0f, 0f,
                    0f, mainPaint.getTextSize(), // Height
                    gradientStartColor, // Start color
                    gradientEndColor, // End color
                    Shader.TileMode.CLAMP);
            setShader(shader);
        }

        if (a.hasValue(16)) {
            // hasValue guarantees the attribute exists, so the fallback defaultValue, 0 here, is
            // not used.
            repeatCount = a.getInteger(16, defaultValue);
        }
        if (a.hasValue(19)) {
            lineSpacingMode = a.getInteger(19, defaultValue);
        }
        if (a.hasValue(14)) {
            autoSize = a.getBoolean(14, false);
        }

        // The renderer gets a dp-to-px converter that reads getContext() on each call, instead of
        // capturing a value once.
        fontRenderer = new FormulaLayoutContext(dip -> UiUtils.dpToPx(getContext(), dip));
        // The paints are handed over in the order main, background, stroke, accent. setShader
        // later clears this same cache after changing the paints.
        fontRenderer.getLayoutCache()
                .setBoxes(
                        new TextPaintWrapper(mainPaint),
                        new TextPaintWrapper(backgroundPaint),
                        new PaintWrapper(strokePaint),
                        new TextPaintWrapper(accentPaint)
                );
        // This must come after fontRenderer is created, because setTextSize passes the size on to
        // it, truncated to an int.
        this.setTextSize(k);
        // The cursor is enabled by default; attribute 11 can start it disabled.
        boolean cursorEnable = a.getBoolean(11, true);
        cursor.setEnabled(cursorEnable);
        expressionString = a.getString(13);
        boolean keyShowHints = a.getBoolean(8, true);
        boolean keyFractionMode = a.getBoolean(9, false);

        // setEnabled and enabledState change only when attribute 0 is present; otherwise
        // enabledState stays true.
        if (a.hasValue(0)) {
            boolean enabled = a.getBoolean(0, true);
            setEnabled(enabled);
            enabledState = enabled;
        }

        // The TypedArray is recycled before the context-menu options are set; those options only
        // use values read above.
        a.recycle();
        contextMenuOptions.setShowHints(keyShowHints);
        contextMenuOptions.setFractionMode(keyFractionMode);
        // Makes sure the framework calls onDraw, which is where drawContent runs.
        setWillNotDraw(false);

        // Provide sample data for layout preview
        if (this.isInEditMode()) {
            // Set sample data only if no expression was loaded
            if (expressionString == null) {
                // In the layout editor, a sample expression is shown only when the XML supplied
                // none. onFinishInflate parses it.
                expressionString = "1+3+Sqrt(3)+1/2+ISurd(3,2)";
            }
        }
    }

    public boolean isEnabledState() {
        return enabledState;
    }

    /** Drops the cached layout of the formula and redraws it. */
    public abstract void refreshFormula();

    /** Shows expression with the given build flags and variable values. */
    public abstract void displayExpression(ExpressionList expression, java.util.EnumSet<dalvovo.layout.BuildFlag> flags,
                                           java.util.Map<String, ExpressionList> variables);

    /** Marks the displayed tokens that share an id with the given ones as errors. */
    public abstract void highlightElements(dalvovo.expression.Token[] tokens);

    /**
     * Does nothing unless this view is a DeterminerResequencerPartitionSubstitutor and a host
     * FragmentActivity can be found.
     */
    @Override
    public boolean showContextMenu() {
        // Only the DeterminerResequencerPartitionSubstitutor subclass gets a menu, because the
        // click handler below is built from that type.
        if(this instanceof DeterminerResequencerPartitionSubstitutor) {
            FragmentActivity activity = findHostActivity(getContext());
            if (activity == null) {
                return false;
            }
            PopupMenu popup = new PopupMenu(activity, this);
            Menu menu = popup.getMenu();
            popup.getMenuInflater().inflate(R.menu.registrar_generator_exciter_enforcer_dictionary_modulator, menu);

            MenuItem ii = menu.findItem(R.id.background_recaster_document_agent);
            // Each of these two items appears only when a delegate exists to act on it; the first
            // is gated by fractionMode and the second by sciMode.
            ii.setVisible(contextMenuOptions.getFractionMode() && contextMenuDelegate != null);
            ii = menu.findItem(R.id.priority_replacer_hierarchy_strengthener);
            ii.setVisible(contextMenuOptions.getSciMode() && contextMenuDelegate != null);

            // When hints are off or the expression is empty, five hint-related items are hidden
            // together.
            if (!contextMenuOptions.getShowHints() || getExpression().isEmpty()) {
                menu.findItem(R.id.support_application_summarizer).setVisible(false);
                menu.findItem(R.id.fingerprinter_application_decipherer).setVisible(false);
                menu.findItem(R.id.profiler_worker_clusterer_operation).setVisible(false);
                menu.findItem(R.id.resumer_performer_vocalizer_recommender).setVisible(false);
                menu.findItem(R.id.packager_highlighter_recognition).setVisible(false);
            } else {
                // Disable hints and solve for non-pro versions
                boolean pro = AdHelper.isAdFree(getContext());
                // Without ad-free status these items stay enabled; the second one gets a " [Pro]"
                // suffix and both are disabled, though later steps may still hide them.
                if (!pro) {
                    ii = menu.findItem(R.id.validator_label_coalescer_recommender);
                    ii.setEnabled(false);
                    ii = menu.findItem(R.id.download_segmenter_coordinate_looper);
                    ii.setTitle(ii.getTitle() + " [Pro]");
                    ii.setEnabled(false);
                }
            }

            // This runs after the block above, so visibility set here overrides anything set
            // earlier for this item.
            if (contextMenuOptions.getShowHints()) {
                ii = menu.findItem(R.id.validator_label_coalescer_recommender);
                ii.setVisible(
                        !getExpression().isEmpty() &&
                                PackageChecker.isUnrecognizedPackage(getContext())
                );
            } else {
                ii = menu.findItem(R.id.validator_label_coalescer_recommender);
                ii.setVisible(false);
            }
            ii = menu.findItem(R.id.download_segmenter_coordinate_looper);
            ii.setVisible(getContextMenuDelegate() != null && getExpression().hasItems());

            // This item is both enabled and visible only when the expression has items.
            ii = menu.findItem(R.id.director_preferences_rescaler_dictionary);
            ii.setEnabled(getExpression().hasItems());
            ii = menu.findItem(R.id.director_preferences_rescaler_dictionary);
            ii.setVisible(getExpression().hasItems());
            // The inflated Menu is shown in a MenuPopup with icons; the PopupMenu itself is never
            // shown and only supplies the Menu and its inflater.
            MenuPopup popupMenu = new MenuPopup(activity, menu);
            popupMenu.setIconsEnabled(true);
            popupMenu.setItemClickListener(new MenuItemClickHandler((DeterminerResequencerPartitionSubstitutor) this));
            popupMenu.showAsDropDown(this);
            return true;
        }
        return false;
    }

    @Override
    public void onDetachedFromWindow() {
        try {
            // Removes the blink task and every other pending message, so no callback touches the
            // view after detach.
            handler.removeCallbacks(cursorBlinkTask);
            handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            AppLog.warn("HomogenizerSpanAutomator", e.getMessage());
        }
        super.onDetachedFromWindow();
    }

    /**
     * Called at the end of every cursor move and of setCursorEnable(true).
     */
    public void scheduleCursorBlink() {
        // Always removes the task first, so at most one blink is queued. A new blink is queued
        // only when the cursor is enabled and text wrap is on.
        handler.removeCallbacks(cursorBlinkTask); // Ensure no duplicate tasks
        if (cursor.isEnabled() && fontSettings.isTextWrap()) {
            handler.postDelayed(cursorBlinkTask, cursor.getBlinkInterval());
        }
    }

    public void cancelCursorBlink() {
        handler.removeCallbacks(cursorBlinkTask); // Stop the pending blink task
        // Cancelling leaves an enabled cursor visible, which keeps it steady while it is being
        // moved.
        if (cursor.isEnabled()) {
            cursor.setBlinkOn(true); // Ensure cursor is visible immediately
        }
    }

    @Override
    public void addExpressionListener(ExpressionListener listener) {
        expressionListeners.add(listener);
    }
    public ContextMenuDelegate getContextMenuDelegate() {
        return contextMenuDelegate;
    }

    public ContextMenuOptions getContextMenuOptions() {
        return contextMenuOptions;
    }

    @Override
    public ExpressionCursor getCursor() {
        return cursor;
    }

    @Override
    public int getCursorIndex() {
        return cursorIndex;
    }

    @Override
    public ExpressionList getDisplayingExpression() {
        return expression;
    }
    public final ExpressionList getExpression() {
        return expression;
    }

    public float getTextSize() {
        return textSize;
    }

    @Override
    public void onHide() {
    }

    @Override
    public void moveLeft() {
        clearPendingCursorAction();
        this.getCursor().setEnabled(true);
        this.cancelCursorBlink();
        // moveLeft searches from the token just left of the cursor (cursorIndex - 1, which is -1
        // at slot 0). A found index becomes the cursor as it is, with no adjustCursorForToken,
        // unlike moveRight, which adds 1.
        if (!expression.isEmpty()) {
            // Tries to jump over a bracketed term to the left of the cursor. A negative result
            // means there is no match, so it falls back to a one-step move.
            int index = BracketTokenUtil.findCloseTermIndex(expression, this.cursorIndex - 1);
            if (index >= 0) {
                this.setCursorIndex(index);
                this.scheduleCursorBlink();
                this.postInvalidate();
                return;
            }
        }
        // Parenthesis navigation found no match, fall through to linear movement
        stepLeft();
    }

    @Override
    public void onShow() {
    }
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isSelected()) {
            // Fills the area inside the padding with the faint selection colour while the view is
            // selected.
            canvas.drawRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                    getHeight() - getPaddingBottom(), selectionPaint);
        }
        drawContent(canvas);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (expressionString != null) {
            // The XML string is parsed only after inflation, once the subclass is fully
            // constructed and can display it.
            setExpression(expressionString);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // changed is true only when the size or position changed, so the gradient is rebuilt only
        // then, to run from y = 0 to the new height; for example, 0 to 120 px for a view 120 px
        // tall.
        if (changed && this.gradientEnabled.get()) {
            Shader shader = new LinearGradient(
                    0f, 0f,
                    0f, this.getHeight(), // Height
                    this.gradientStartColor, // Start color
                    this.gradientEndColor, // End color
                    Shader.TileMode.CLAMP);
            this.setShader(shader);
        }
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    @Override
    public void stepLeft() {
        clearPendingCursorAction();
        this.getCursor().setEnabled(true);
        this.cancelCursorBlink();
        // Stepping left from index 0 wraps to the end, then moves back to the nearest slot where
        // the cursor is allowed.
        if (this.cursorIndex > 0) {
            this.setCursorIndex(this.cursorIndex - 1);
            this.adjustCursorForToken(false);
        } else {
            // Example: with 4 tokens, index 0 becomes 4, then moves left until the token before it
            // accepts the cursor.
            this.setCursorIndex(this.expression.size());
            this.adjustCursorForToken(false);
        }
        this.scheduleCursorBlink();
        this.postInvalidate();
    }

    @Override
    public void removeExpressionListener(ExpressionListener listener) {
        expressionListeners.remove(listener);
    }

    @Override
    public void refresh() {
        // Unlike the cursor moves, which use postInvalidate, this calls invalidate, so it must run
        // on the UI thread.
        invalidate();
    }

    public void setContextMenuDelegate(ContextMenuDelegate contextMenuDelegate) {
        this.contextMenuDelegate = contextMenuDelegate;
    }

    @Override
    public void setCursorEnable(boolean enable) {
        // Returning early on an unchanged value avoids restarting the blink timer.
        if (enable == cursor.isEnabled()) {
            return; // No state change
        }
        handler.removeCallbacks(cursorBlinkTask); // Cancel pending tasks
        cursor.setEnabled(enable);
        clearPendingCursorAction();
        if (!enable) {
            cursor.setBlinkOn(false); // Hide cursor immediately
            invalidate();
        } else {
            // Blink is set off here, but cancelCursorBlink turns it back on straight away for an
            // enabled cursor, so the cursor appears at once.
            cursor.setBlinkOn(false); // Start with cursor hidden
            cancelCursorBlink(); // Ensure no conflicting tasks
            scheduleCursorBlink(); // Start blinking
            invalidate();
        }
    }

    @Override
    public void setCursorIndex(int cursorIndex) {
        // Scrolling and the listener are triggered only by a real change, but the pending action
        // is cleared even when the index stays the same.
        int old = this.cursorIndex;
        if (old != cursorIndex) {
            // The base setNeedsScrollToCursor is empty, so scrolling to the cursor is left to
            // subclasses that override it.
            this.setNeedsScrollToCursor();
        }
        clearPendingCursorAction();
        this.cursorIndex = cursorIndex;
        CursorChangeListener listener = this.cursorChangeListener;
        if (listener != null && old != cursorIndex) {
            // Called after the field has been updated, so a listener that calls getCursorIndex
            // already sees the new value.
            listener.onCursorChanged(this, old, cursorIndex, getExpression());
        }
    }

    public void setExpression(final ExpressionList expression) {
        // The list is replaced while holding its own lock. Listeners are notified after the lock
        // is released and receive the shared list, not the argument.
        synchronized (this.expression) {
            // reset runs inside the lock, so the pending action is cleared together with the
            // replacement.
            this.reset();
            this.expression.replaceWith(expression);
        }
        // A HashSet has no fixed order, so listeners are called in no particular order. A listener
        // that adds or removes listeners during this call makes the loop throw
        // ConcurrentModificationException.
        for (ExpressionListener listener : expressionListeners) {
            listener.onExpressionChanged(this, this.expression);
        }
    }

    @Override
    public void setNeedsScrollToCursor() {
    }

    @Override
    public void setOnCursorChangeListener(CursorChangeListener cursorChangeListener) {
        this.cursorChangeListener = cursorChangeListener;
    }
    public void setOnVisibilityChangedListener(final VisibilityListener visibilityListener) {
        this.visibilityListener = visibilityListener;
    }

    /**
     * Does nothing until mainPaint exists, because it is called during init. The render cache is
     * cleared so cached glyphs pick up the new shader.
     */
    public void setShader(Shader shader) {
        if (mainPaint != null) {
            mainPaint.setShader(shader);
            accentPaint.setShader(shader);
            strokePaint.setShader(shader);
            backgroundPaint.setShader(shader);
            if (this.fontRenderer != null
                    && this.fontRenderer.getLayoutCache() != null) {
                this.fontRenderer.getLayoutCache().clear();
            }
        }
    }

    @Override
    public void setTextSize(float t) {
        textSize = t;
        // The renderer receives an int: for example, 14.7 px becomes 14, while getTextSize still
        // returns 14.7.
        this.fontRenderer.setTextSize((int) t);
    }

    @Override
    public void setTypeface(final Typeface font) {
        // The typeface is passed to the layout cache; this method does not set it on the paints
        // directly.
        this.fontRenderer.getLayoutCache().initialize(new TypefaceWrapper(font));
    }

    @Override
    public void setVisibility(int visibility) {
        // Compares against the visibility before the super call, so the listener only hears about
        // real changes.
        final boolean changed = visibility != getVisibility();
        super.setVisibility(visibility);
        if (changed && this.visibilityListener != null) {
            this.visibilityListener.onVisibilityChanged(visibility);
        }
    }

    @Override
    public void moveRight() {
        clearPendingCursorAction();
        this.getCursor().setEnabled(true);
        this.cancelCursorBlink();
        if (!expression.isEmpty()) {
            // Jumps over the bracketed term at the cursor and lands just after the index found. A
            // negative result means no match, so it falls back to stepRight.
            int index = BracketTokenUtil.findOpenTermIndex(expression, this.cursorIndex);
            if (index >= 0) {
                this.setCursorIndex(index + 1);
                this.scheduleCursorBlink();
                this.postInvalidate();
                return;
            }
        }
        stepRight();
    }

}
