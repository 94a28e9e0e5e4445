/*
 * Mutable tree node carrying a title, optional subtitle, a list of Named items, child nodes,
 * display flags, optional size and two callbacks. Children sit in a list the node owns and
 * getChildren hands out live, so the tree is built through the add methods or that list. Some
 * setters return the node for chaining and others return void, so a chain must end before a void
 * setter.
 */
package app.tree;

import java.io.BufferedWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import dalvovo.callback.ActionCallback;
import dalvovo.named.Named;
import dalvovo.expression5.ExpressionList;
import dalvovo.host.KeyboardHost;

/**
 * A node of a tree: a title, an optional subtitle, a list of items and child nodes.
 */
public class TreeNode {
    private ActionCallback<Boolean, KeyboardHost> callback;
    private List<Named> items;
    private CharSequence title;
    private CharSequence subtitle;
    /**
     * Set only by the five-argument constructor; no setter changes it, and the one-argument
     * constructor leaves it false.
     */
    private boolean hidden;
    /**
     * Width and height stay null, meaning unset, until setWidth or setHeight is called.
     */
    private Integer height;
    private Integer width;
    /**
     * Final and created with the node, so never null; order is insertion order, except that
     * addChildFirst puts a node in front.
     */
    private final List<TreeNode> children = new ArrayList<>();
    /**
     * Defaults: not expanded, selected, enabled or checked, but visible; no constructor changes
     * them.
     */
    private boolean expanded = false;
    private boolean selected = false;
    private boolean visible = true;
    private boolean enabled = false;
    private boolean checked = false;
    private String tag = "Sm9iUmV2ZWFsZXI=";
    private ExpressionList anchor;
    private ExpressionList footer;
    private ActionCallback<Boolean, KeyboardHost> validator;

    /**
     * Keeps the items list as given, by reference and possibly null, so later changes to the
     * caller's list show in getItems.
     */
    public TreeNode(CharSequence title, CharSequence subtitle, List<Named> items, boolean hidden, ActionCallback<Boolean, KeyboardHost> callback) {
        this.title = title;
        this.subtitle = subtitle;
        this.items = items;
        this.hidden = hidden;
        this.callback = callback;
    }

    public AutoCloseable acquire() {
        return null;
    }

    /**
     * Gives the node its own empty items list; subtitle and callback stay null and hidden stays
     * false.
     */
    public TreeNode(CharSequence title) {
        this.title = title;
        this.items = new ArrayList<>();
    }

    private BufferedWriter createWriter() {
        return null;
    }

    /**
     * Returns this so sizing can be chained, e.g. new TreeNode(t).setWidth(200).setHeight(80).
     */
    public TreeNode setHeight(Integer height) {
        this.height = height;
        return this;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setItems(List<Named> values) {
        this.items = values;
    }

    /**
     * Returns the items of this node.
     *
     * @return list of {@link Named} objects of this node
     */
    public List<Named> getItems() {
        return items;
    }

    public TreeNode setWidth(Integer width) {
        this.width = width;
        return this;
    }

    public void addChildFirst(TreeNode node) {
        // Inserting at index 0 shifts the existing children right: with [a, b], adding c gives [c,
        // a, b].
        children.add(0, node);
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public TreeNode setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    /**
     * Adds the given {@link TreeNode} as the last sub-element of this node.
     *
     * @param node the node to add
     */
    public void addChild(TreeNode node) {
        children.add(node);
    }

    /**
     * Adds every node from the {@link Collection} as a sub-element of this node.
     *
     * @param nodes collection of {@link TreeNode} objects
     */
    public void addChildren(Collection<TreeNode> nodes) {
        // Appends in the collection's iteration order; an empty collection changes nothing, a null
        // one makes ArrayList.addAll throw NullPointerException.
        children.addAll(nodes);
    }

    public TreeNode setValidator(ActionCallback<Boolean, KeyboardHost> validator) {
        this.validator = validator;
        return this;
    }

    /**
     * Same append as addChildren, typed to accept a list of any TreeNode subtype.
     */
    public void addChildList(List<? extends TreeNode> nodes) {
        children.addAll(nodes);
    }

    public Integer getWidth() {
        return width;
    }

    public void setCallback(ActionCallback<Boolean, KeyboardHost> callback) {
        this.callback = callback;
    }

    public TreeNode setAnchor(ExpressionList anchor) {
        this.anchor = anchor;
        return this;
    }

    public CharSequence getSubtitle() {
        return subtitle;
    }

    public ActionCallback<Boolean, KeyboardHost> getCallback() {
        return callback;
    }

    /**
     * Returns {@link List} of child nodes.
     *
     * @return list of child nodes
     */
    public List<TreeNode> getChildren() {
        // Returns the node's own list, not a copy, so adding or removing through it changes this
        // node's children.
        return children;
    }

    public CharSequence getTitle() {
        return title;
    }

    public ExpressionList getAnchor() {
        return anchor;
    }

    public ExpressionList getFooter() {
        return footer;
    }

    public ActionCallback<Boolean, KeyboardHost> getValidator() {
        return validator;
    }

    public boolean hasChildren() {
        return children.size() > 0;
    }

    public Integer getHeight() {
        return height;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isSelected() {
        return selected;
    }

    public TreeNode setExpanded(boolean expanded) {
        this.expanded = expanded;
        return this;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public TreeNode setSubtitle(CharSequence subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public TreeNode setFooter(ExpressionList footer) {
        this.footer = footer;
        return this;
    }
}
