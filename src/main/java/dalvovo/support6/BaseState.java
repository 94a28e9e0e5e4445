/*
 * Holds two object holders, a thread, a file filter and other references, plus static ones shared
 * across instances; it adds no behavior.
 */
package dalvovo.support6;

abstract class BaseState {

	static java.nio.DoubleBuffer doubleBuffer;

	protected dalvovo.holder2.ObjectHolder primaryHolder;

	public java.lang.Cloneable state;

	private dalvovo.holder2.ObjectHolder secondaryHolder;

	private java.lang.Thread thread;

	private java.lang.Object object;

	static app.fonts.FontCache fontCache;

	public java.io.FileFilter fileFilter;

	static dalvovo.animation.Animator animator;

	public BaseState() {
	}
}
