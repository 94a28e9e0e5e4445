/*
 * Declares callbacks for when a help tree item is shown, clicked or long-clicked, and for when a
 * section node is created.
 */
package dalvovo.help2;

import android.view.View;

import app.tree.TreeNode;

public interface HelpPopupListener {
    void onItemShown(TreeNode sectionItem, View view);
    void onItemClicked(TreeNode item, View view);
    void onItemLongClicked(TreeNode item, View view);

    void onSectionCreated(TreeNode sectionNode);
}
