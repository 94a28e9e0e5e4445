/*
 * Abstract package-private class holding only fields, which the empty constructor leaves at their
 * default null values.
 */
package dalvovo.text6;

import java.util.Collections;

import dalvovo.matrix.EditorContract;

abstract class TextState {
    private dalvovo.validation.Placeholder cache;
    public Collections collector;
    protected Collections helper;
    protected EditorContract config;
    public ThreadGroup group;
    protected Double scale;

    public TextState() {

    }
}
