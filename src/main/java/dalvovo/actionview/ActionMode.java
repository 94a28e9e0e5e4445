/*
 * Defines an abstract contextual action mode. Subclasses supply the title, subtitle, custom view,
 * menu and inflater, and decide how invalidate and finish behave. ActionModeCallback lets client
 * code build and prepare the menu and react to item clicks. The base class keeps a caller-supplied
 * tag and one flag, focusable, which the title-optional getter and setter read and write.
 */
package dalvovo.actionview;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

public abstract class ActionMode {

	public interface ActionModeCallback {
		public boolean onActionModeCreate(ActionMode mode, Menu menu);

		public boolean onActionItemClicked(ActionMode mode,
				MenuItem item);

		boolean onActionModePrepare(ActionMode actionMode, Menu menu);

		void onActionModeStarted(ActionMode actionMode);
	}

	public Object tag;
	public boolean focusable;

	public abstract void setTitle(CharSequence title);

	public abstract void setTitle(int resId);

	public abstract void setSubtitle(CharSequence subtitle);

	public abstract void setSubtitle(int resId);

	public abstract void setCustomView(View view);

	public abstract void invalidate();

	public abstract void finish();

	public abstract Menu getMenu();

	public abstract CharSequence getTitle();

	public abstract CharSequence getSubtitle();

	public abstract View getCustomView();

	public abstract MenuInflater getMenuInflater();

	/**
	 * Shares the focusable field with setTitleOptional, so writes through either appear here.
	 */
	public boolean isTitleOptional() {
		return focusable;
	}

	public void setTitleOptional(boolean titleOptional) {
		focusable = titleOptional;
	}

	public abstract boolean isUiFocusable();

	public Object getTag() {
		return tag;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}

}
