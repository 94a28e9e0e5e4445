/*
 * Implements the action mode on top of an ActionBarContextView. Title, subtitle and custom view
 * are pushed to that view and read back from it. The menu is a MenuBuilder created once in the
 * constructor, with this object as its callback. Item selections on that menu go to the client's
 * onActionItemClicked, invalidate reruns onActionModePrepare on it, and a menu mode change
 * prepares it again and then opens the overflow.
 */
package dalvovo.actionview;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public class ToolbarActionMode extends ActionMode implements MenuBuilder.Callback {
    public ActionBarContextView toolbar;
    public MenuBuilder menu;
    public Context context;
    public boolean focusable2;
    public ActionModeCallback callback;
    public boolean titleOptional;
    /**
     * Held weakly, so getCustomView may return null after the view is garbage collected;
     * setCustomView(null) also clears it.
     */
    public WeakReference<View> tagView;

    public ToolbarActionMode(Context context, ActionBarContextView toolbar, ActionModeCallback callback, boolean titleOptional) {
        this.context = context;
        this.toolbar = toolbar;
        this.callback = callback;
        // The menu is built with the toolbar's context, while the int overloads of setTitle and
        // setSubtitle resolve strings with the context passed in.
        this.menu = new MenuBuilder(toolbar.getContext()).setDefaultShowAsAction(1);
        this.menu.setCallback(this);
        this.titleOptional = titleOptional;
    }

    @Override
    public void setTitle(CharSequence title) {
        toolbar.setTitle(title);
    }

    @Override
    public void setTitle(int resId) {
        setTitle(context.getString(resId));
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        toolbar.setSubtitle(subtitle);
    }

    @Override
    public void setSubtitle(int resId) {
        setSubtitle(context.getString(resId));
    }

    @Override
    public void setCustomView(View view) {
        toolbar.setCustomView(view);
        this.tagView = view != null ? new WeakReference<>(view) : null;
    }

    @Override
    public void invalidate() {
        // Runs onActionModePrepare on the same menu instance rather than building a new one.
        callback.onActionModePrepare(this, menu);
    }

    @Override
    public void finish() {
        // Only the first call reaches onActionModeStarted; later calls return early because the
        // flag stays set and nothing here resets it.
        if (focusable2) return;
        focusable2 = true;
        callback.onActionModeStarted(this);
    }

    @Override
    public Menu getMenu() {
        return menu;
    }

    @Override
    public View getCustomView() {
        return tagView != null ? tagView.get() : null;
    }

    @Override
    public MenuInflater getMenuInflater() {
        // A new inflater is created on each call, bound to the toolbar's context.
        return new SupportMenuInflater(toolbar.getContext());
    }

    @Override
    public CharSequence getTitle() {
        return toolbar.getTitle();
    }

    @Override
    public CharSequence getSubtitle() {
        return toolbar.getSubtitle();
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return callback.onActionItemClicked(this, item);
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        // The menu is prepared again through invalidate before the toolbar is told.
        invalidate();
        toolbar.showOverflowMenu();
    }

    /**
     * Updates both the inherited flag and the toolbar; isUiFocusable reads the toolbar's value.
     */
    @Override
    public void setTitleOptional(boolean titleOptional) {
        super.setTitleOptional(titleOptional);
        toolbar.setTitleOptional(titleOptional);
    }

    @Override
    public boolean isUiFocusable() {
        return toolbar.isTitleOptional();
    }
}
