/*
 * Attaches a DisposableList to each View through a view tag, creating it on first request, and
 * disposes those lists across a view tree or across a group's direct children. It also stores a
 * boolean flag under a second tag key.
 */
package dalvovo.viewtag;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

import dalvovo.viewutil.ViewGroupChildren;
import dalvovo.viewutil.ViewTree;

public final class ViewTags {
    public static final int disposableTagKey = ResourceIds.disposableTagId;
    public static final int flagTagKey = ResourceIds.flagTagId;

    public static final void disposeTree(View view) {
        Iterator iterator = ViewTree.allViews(view).iterator();

        while(iterator.hasNext()) {
            View v = (View)iterator.next();
            // getDisposables creates and attaches an empty list to any view that had none, so
            // disposing also tags every visited view.
            getDisposables(v).dispose();
        }

    }

    public static final void disposeChildren(ViewGroup group) {
        Iterator iterator = ViewGroupChildren.children(group).iterator();

        while(iterator.hasNext()) {
            View v = (View)iterator.next();
            getDisposables(v).dispose();
        }

    }

    public static final DisposableList getDisposables(View view) {
        // Because the list is created lazily, later calls for the same view return the same list.
        Object it = view.getTag(disposableTagKey);
        if (it == null) {
            it = new DisposableList();
            view.setTag(disposableTagKey, it);
        }

        return (DisposableList)it;
    }

    public static final void setFlag(View view, boolean flag) {
        // The boolean is boxed and stored as the tag value.
        view.setTag(flagTagKey, flag);
    }
}
