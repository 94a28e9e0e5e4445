/*
 * Abstract holder of a static UnitSpec shared by every subclass, plus per-instance timer, flag and
 * change fields.
 */
package dalvovo.tasks;

import dalvovo.files.Change;
import dalvovo.text3.HtmlText;
import dalvovo.conversion3.UnitSpec;

abstract class SharedRegistry {
    
    static UnitSpec sharedConfig;
    
    public HtmlText timer;
    protected Byte flag;
    private Change registry;

    public SharedRegistry() {}
}
