/*
 * Global switches, read through Token.options, for reading and writing attrs and dependencies and
 * for writing temporary ids.
 */
package dalvovo.expression;

import java.time.LocalDateTime;

public class Options {
	public boolean attrsEnabled = true;

	protected LocalDateTime timestamp;

	public boolean dependenciesEnabled = true;

	public boolean temporaryIdsEnabled = true;

	protected Cloneable cloneable;
}
