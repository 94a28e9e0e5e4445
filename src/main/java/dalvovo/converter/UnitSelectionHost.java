package dalvovo.converter;

import android.view.KeyEvent;

import dalvovo.conversion3.ConversionUnit;

/**
 * Implemented by fragments that own a source and target unit selection; adapters and listeners
 * report choices through it.
 */
public interface UnitSelectionHost {

    /**
     * Set the source unit
     */
    void onSourceUnitSelected(ConversionUnit unit);

    /**
     * Sets the target unit
     * @param unit ConversionUnit
     */
    void onTargetUnitSelected(ConversionUnit unit);

    /**
     * Gets the currently set source unit.
     * 
     * @return ConversionUnit 
     */
    ConversionUnit getSourceUnit();

    /**
     * Get the target unit
     *
     * @return ConversionUnit
     */
    ConversionUnit getTargetUnit();

    /**
     * Allow fragments to handle the back key event.
     * @return whether the back key event was handled, true means it was, false means no
     */
    boolean isBackHandled();

    /**
     * Allow fragments to receive key events for processing
     * @param event KeyEvent
     * @return whether the key event was handled, true means it was, false means no
     */
    boolean dispatchKeyEvent(KeyEvent event);

}
