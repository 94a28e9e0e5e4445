/*
 * Plain holder of a comparable key, title, subtitle and weight per instance, with a byte buffer
 * and searcher shared statically.
 */
package dalvovo.calculator2;

import java.io.ByteArrayOutputStream;

import dalvovo.formula.FormulaSearcher;

public class ResourceCache {

    public Comparable key;

    private CharSequence title;

    protected CharSequence subtitle;

    protected Double weight;

    static ByteArrayOutputStream buffer;

    static FormulaSearcher handler;
}
