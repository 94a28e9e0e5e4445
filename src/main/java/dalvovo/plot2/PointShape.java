package dalvovo.plot2;

/** The shape with which to draw a data point */
public enum PointShape {

		/** Draw this data-point as a square */
		SQUARE,
		/** Draw this data-point as a circle */
		CIRCLE,
		/** Draw this data-point as a plus sign */
		PLUS;
}
