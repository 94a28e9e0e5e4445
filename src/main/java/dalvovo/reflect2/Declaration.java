package dalvovo.reflect2;

/**
 * A tagged and annotated declaration.
 */
public interface Declaration<T> extends Tagged, Annotated {

	/**
	 * Returns whether the given object is accepted by this declaration.
	 *
	 * @param obj - Object to be tested.
	 * @return - true if accepted, otherwise not.
	 */
	public boolean accepts(Object obj);

	/**
	 * Gets the signature of this declaration.
	 *
	 * @return - Signature of this declaration
	 */
	public String getSignature();

	/**
	 * Gets a short form of the name of this declaration.
	 *
	 * @return - Short Form of this declaration
	 */
	public String getShortName();
}
