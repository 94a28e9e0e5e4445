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
}
