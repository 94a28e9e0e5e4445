/*
 * Gives display pages a common base in which every DisplayPage callback does nothing, and every
 * boolean callback returns false, so subclasses override only what they handle. It also records
 * whether the page is attached: onShow sets the flag and onDetach clears it.
 */
package dalvovo.controller;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.io.PrintWriter;

import dalvovo.displayfragment.DisplayFragment;
import dalvovo.editor.EditorScreen;
import dalvovo.expression5.ExpressionList;
import dalvovo.result.Result;
import dalvovo.settings2.AppPreferences;
import dalvovo.viewcontrol.DisplayPage;

public abstract class BaseControl implements DisplayPage {

    protected DisplayFragment host;
    /**
     * Starts false and stays false until the first onShow. Subclasses read it through isAttached
     * to decide whether their views can be rebuilt yet.
     */
    private boolean attached;

    public BaseControl(DisplayFragment host) {
        this.host = host;
        this.attached = false;
    }

    @Override
    public void onShow() {
        this.attached = true;
    }

    /**
     * Reaches the keyboard state through the host's presenter and keypad callbacks, then casts it.
     * The cast throws if that state is not an EditorScreen.
     */
    public EditorScreen getConfigModel() {
        return (EditorScreen) host.getCalculatorPresenter().getKeypadCallbacks().getKeyboardState();
    }

    public final boolean isAttached() { return attached; }

    /**
     * Returns null here; callers must handle a null writer unless a subclass supplies one.
     */
    public PrintWriter getDebugWriter() { return null; }

    @Override
    public boolean moveLeft() { return false; }

    @Override
    public boolean moveRight() { return false; }

    @Override
    public void refresh() {}

    @Override
    public boolean moveUp() { return false; }

    @Override
    public boolean moveDown() { return false; }

    @Override
    public boolean hasChanges() { return false; }

    @Override
    public boolean onDocumentInserted(ExpressionList input) { return false; }

    @Override
    public void onPause() {}

    @Override
    public void onResume() {}

    @Override
    public boolean onInput(Result input) { return false; }

    @Override
    public void onHide() {}

    @Override
    public void release() {}

    /**
     * Clears the flag set by onShow, so isAttached is false again until the next onShow.
     */
    @Override
    public void onDetach() { this.attached = false; }

    @Override
    public void onCreateView(LayoutInflater inflater, ViewGroup rootView) {}

    @Override
    public void onFontChanged(AppPreferences formatter) {}

    @Override
    public void advance() {}

    @Override
    public boolean clearInput() { return false; }

    @Override
    public void onReady() {}

    @Override
    public void onHostDismiss() {}

    @Override
    public void onReset() {}

    @Override
    public void onBackPressed() {}
}
