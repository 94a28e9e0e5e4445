package dalvovo.mode;

import android.content.Context;

import java.io.Serializable;

/**
 * Interface for calculator modes with metadata for titles and descriptions.
 */
public interface Mode extends Serializable {
    /**
     * Null when the mode has no help page.
     */
    String getHelpPath();

    /**
     * Get the display title for this mode.
     *
     * @param ctx the context
     * @return the title
     */
    CharSequence getTitle(Context ctx);
    
    /**
     * Get the mode name.
     *
     * @return the name
     */
    String getName();
    
    /**
     * Get the description of this mode.
     *
     * @param ctx the context
     * @return the description
     */
    CharSequence getDescription(Context ctx);
    
    /**
     * May be null; several modes have none.
     */
    String getChecksum();
}
