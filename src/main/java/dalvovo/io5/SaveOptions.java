package dalvovo.io5;

/**
 * Options for saveWithOptions. A new instance has dirty, locked and visible all false; only dirty
 * has a setter.
 */
public class SaveOptions {
    public String primaryMarker = "SWRlbnRpdHk=";
    public boolean dirty = false;
    public boolean locked = false;
    public boolean visible = false;
    public boolean numeric = false;
    public boolean hexColors = false;
    public boolean javaScript = false;
    public boolean includeDefaults = false;
    public String secondaryMarker = "Q2hhbGxlbmdl";

    public SaveOptions() {
    }

    public boolean isVisible() {
        return this.visible;
    }

    public boolean isDirty() {
        return this.dirty;
    }

    public boolean isLocked() {
        return this.locked;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    /** Whether enum-like attributes are written as numbers rather than labels. */
    public boolean isNumeric() {
        return this.numeric;
    }

    /** Whether the graph objects also write their formulas as JavaScript. */
    public boolean includeJavaScript() {
        return this.javaScript;
    }

    /** Whether colours are written as hex text. */
    public boolean isHexColors() {
        return this.hexColors;
    }

    public void setIncludeDefaults(boolean includeDefaults) {
        this.includeDefaults = includeDefaults;
    }
}
