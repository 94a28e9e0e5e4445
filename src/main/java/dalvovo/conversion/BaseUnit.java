package dalvovo.conversion;

import java.io.Serializable;

import dalvovo.units.Base;

/**
 * One unit of a conversion category: its code, its place in the category's order and the class
 * of the converter that does its arithmetic. Kept in saved state, so it is serializable; the
 * converter object itself is made again when needed.
 */
public class BaseUnit implements Serializable {
    protected String code;
    protected double logicalOrder;
    protected String factor;
    protected boolean historicalUnit;
    protected BaseCategory category;
    protected Class<? extends Base> converterClass;
    private transient Base converter;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * The code under which the unit is stored in preferences and favorites.
     */
    public String getShortCode() {
        return code;
    }

    public BaseCategory getCategory() {
        return category;
    }

    public void setCategory(BaseCategory category) {
        this.category = category;
    }

    public void setConverterClass(Class<? extends Base> converterClass) {
        this.converterClass = converterClass;
        this.converter = null;
    }

    /**
     * The converter for this unit, made from its class on first use.
     */
    public Base getConverter() {
        if (converter == null) {
            try {
                converter = converterClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create converter of unit " + code, e);
            }
        }
        return converter;
    }
}
