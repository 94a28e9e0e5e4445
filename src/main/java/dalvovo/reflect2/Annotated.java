package dalvovo.reflect2;

import java.lang.annotation.Annotation;
import java.util.List;

/**
 * An element that carries annotations.
 */
public interface Annotated {

	/**
	 * Gets the annotations associated with this object.
	 *
	 * @return - List of annotations associated with this object
	 */
	List<Annotation> getAnnotations();
}
