package dalvovo.carousel;

/** Parameters used for arranging a carousel of items according to their predefined
 *  sizes.
 *  
 *
 */
public interface CarouselParams {
	/** Width of the scrollable container */
	int getWidth();
	/** Height of the scrollable container */
	int getHeight();
	/** Scroll offset */
	int getScrollOffset();
	/** Layout direction */
	int getLayoutDirection();
	/** Whether the main axis of the carousel is horizontal */
	boolean isHorizontal();
}
