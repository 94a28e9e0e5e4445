/*
 * Describes where a graphed expression applies, under a name, either as a numeric range with
 * inclusive or exclusive ends or as a parsed domain condition. GraphExpressionParser creates
 * instances with fromDomain and then sets either bounds or a domain. describeRange and hasBounds
 * give the domain precedence over min and max.
 */
package dalvovo.graph;

import java.io.BufferedReader;
import java.io.File;
import java.io.PrintWriter;
import java.nio.ShortBuffer;

import dalvovo.expression4.Value;

public class Interval {
    /**
     * Boxed so that null means unset; both stay null unless the five-argument constructor or a
     * setter fills them.
     */
    private Double max;
    private Double min;
    protected Iterable items;
    protected BufferedReader reader;
    protected ShortBuffer sb;
    private String name;
    /**
     * Both ends default to inclusive; parsePiecewise overwrites both flags whenever it sets
     * bounds.
     */
    private boolean upperInclusive = true;
    private boolean lowerInclusive = true;
    private Value domain;
    public Interval(String intName) {
        name = intName;
    }
    /**
     * Only domain.toString() is kept, as the name; the domain field stays null until setDomain is
     * called.
     */
    public Interval(Value domain) {
        this.name = domain.toString();
    }
    public Interval(String intName, double min, double max, boolean minIncl, boolean maxIncl) {
        name = intName;
        this.min = min;
        this.max = max;
        lowerInclusive = minIncl;
        upperInclusive = maxIncl;
    }
    private PrintWriter writer() {
        return null;
    }
    public static Interval fromDomain(Value domain)
    {
        return new Interval(domain);
    }
    public Value getDomain() {
        return domain;
    }
    public String getName() {
        return name;
    }
    public Double getMax() {
        return max;
    }
    public Double getMin() {
        return min;
    }
    
    /**
     * With min -1e99, max 2, lower exclusive and upper inclusive, the result is (-∞;2.0]. A bound
     * at or beyond MIN_BOUND or MAX_BOUND prints as infinity regardless of its inclusive flag, and
     * a null bound shows the whole line.
     */
    public String describeRange() {
        if (domain != null)
            return domain.toString();
        if (min == null || max==null)
            return "(-\u221E;\u221E)";
        StringBuilder stmt=new StringBuilder();
        if (min <= GraphExpressionParser.MIN_BOUND)
            stmt.append("(-\u221E");
        else {
            stmt.append(lowerInclusive? '[' : '(');
            stmt.append(min);
        }
        stmt.append(';');
        if (max >= GraphExpressionParser.MAX_BOUND)
            stmt.append("\u221E)");
        else {
            stmt.append(max);
            stmt.append(upperInclusive? ']' : ')');
        }
        return stmt.toString();
    }
    public boolean hasBounds() {
        return domain != null || (min != null && max != null);
    }
    public boolean isUpperInclusive() {
        return upperInclusive;
    }
    public boolean isLowerInclusive() {
        return lowerInclusive;
    }
    public File getFile() {
        return null;
    }
    /**
     * Orders the pair, so setBounds(5.0, 1.0) stores min 1.0 and max 5.0; a null argument fails
     * when Math.min unboxes it.
     */
    public void setBounds(Double bound1, Double bound2) {
        min = Math.min(bound1,bound2);
        max = Math.max(bound1, bound2);
    }
    public void setDomain(Value domain) {
        this.domain = domain;
    }
    public void setName(String name) {
        this.name = name;
    }
    /**
     * setMax and setMin store the value as given, without the reordering that setBounds does.
     */
    public void setMax(Double max) {
        this.max = max;
    }
    public void setUpperInclusive(boolean upperInclusive) {
        this.upperInclusive = upperInclusive;
    }
    public void setMin(Double min) {
        this.min = min;
    }
    public void setLowerInclusive(boolean lowerInclusive) {
        this.lowerInclusive = lowerInclusive;
    }
}
