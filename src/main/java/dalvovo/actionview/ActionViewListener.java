/*
 * Declares callbacks for an action view expanding and collapsing.
 */
package dalvovo.actionview;

@Deprecated
public interface ActionViewListener {
	public void onActionViewExpanded();
	public void onActionViewCollapsed();
}
