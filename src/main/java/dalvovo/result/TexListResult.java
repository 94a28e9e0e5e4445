package dalvovo.result;

import java.util.List;

/**
 * A result that carries a list of TeX strings.
 */
public interface TexListResult extends Result {
    /**
     * Returns the TeX strings of this result, one entry per line or part.
     */
    List<String> getTexList();
}
