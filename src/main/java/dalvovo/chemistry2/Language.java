/*
 * Holds one language-specific description of an equation read from JSON: process, other,
 * phenomenon, an equationId kept as a string, an int id, a list of categories and a string map of
 * conditions. equals and hashCode cover exactly these seven values. The buffer, symbols, system
 * and character fields never affect comparison.
 */
package dalvovo.chemistry2;

import java.io.Closeable;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;

import dalvovo.chemistry.FormulaFormatter;
import dalvovo.json.JsonException;
import dalvovo.json.JsonObject;

public class Language implements Serializable, Cloneable {
    public ByteBuffer buffer;
    protected DateFormatSymbols symbols;
    private System system;
    /**
     * Stored as a String, whereas the id of a Language and of an Equation is an int.
     */
    private String equationId;
    private ArrayList<String> categories;
    private String process;
    private HashMap<String, String> conditions;
    public Character character;
    private String phenomenon;
    private String other;
    private int id;

    /**
     * Reads the scalar values with typed getters. Categories and conditions come through the
     * untyped get, and the raw values go to FormulaFormatter for conversion to a list and a map.
     */
    public Language(JsonObject jsonObject) throws JsonException {
        setProcess(jsonObject.getString("process"));
        setOther(jsonObject.getString("other"));
        setEquationId(jsonObject.getString("equationId"));
        setId(jsonObject.getInt("id"));
        setPhenomenon(jsonObject.getString("phenomenon"));
        setCategories(FormulaFormatter.toStringList(jsonObject.get("categories")));
        setConditions(FormulaFormatter.toStringMap(jsonObject.get("conditions")));
    }

    public Closeable toCloseable() {
        return null;
    }

    public ArrayList<String> getCategories() {
        return this.categories;
    }

    public HashMap<String, String> getConditions() {
        return this.conditions;
    }

    public String getEquationId() {
        return this.equationId;
    }

    public int getId() {
        return this.id;
    }

    public String getOther() {
        return this.other;
    }

    public String getPhenomenon() {
        return this.phenomenon;
    }

    public String getProcess() {
        return this.process;
    }

    public void setCategories(ArrayList<String> arrayList) {
        this.categories = arrayList;
    }

    public void setConditions(HashMap<String, String> hashMap) {
        this.conditions = hashMap;
    }

    public void setEquationId(String str) {
        this.equationId = str;
    }

    public void setId(int i2) {
        this.id = i2;
    }

    public void setOther(String str) {
        this.other = str;
    }

    public void setPhenomenon(String str) {
        this.phenomenon = str;
    }

    public void setProcess(String str) {
        this.process = str;
    }

    public StringBuilder buildString() {
        return null;
    }

    @Override
    public String toString() {
        // Labels the equationId value as equation_id, so the printed key differs from the field
        // name.
        return "Language{id=" + this.id + ", process='" + this.process + "', other='" + this.other + "', equation_id='" + this.equationId + "', phenomenon='" + this.phenomenon + "', categories=" + this.categories + ", conditions=" + this.conditions + '}';
    }

    /**
     * Follows the same pattern as ChemistryAtomic.equals: exact class match, then the int id, then
     * each field, which counts as equal when both sides are null or equals holds.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Language language = (Language) obj;
        if (getId() != language.getId()) {
            return false;
        }
        if (getProcess() != null) {
            if (!getProcess().equals(language.getProcess())) {
                return false;
            }
        } else if (language.getProcess() != null) {
            return false;
        }
        if (getOther() != null) {
            if (!getOther().equals(language.getOther())) {
                return false;
            }
        } else if (language.getOther() != null) {
            return false;
        }
        if (getEquationId() != null) {
            if (!getEquationId().equals(language.getEquationId())) {
                return false;
            }
        } else if (language.getEquationId() != null) {
            return false;
        }
        if (getPhenomenon() != null) {
            if (!getPhenomenon().equals(language.getPhenomenon())) {
                return false;
            }
        } else if (language.getPhenomenon() != null) {
            return false;
        }
        if (getCategories() != null) {
            // List comparison is order-sensitive, so categories [x, y] and [y, x] make two entries
            // unequal. The conditions map below compares entries regardless of order.
            if (!getCategories().equals(language.getCategories())) {
                return false;
            }
        } else if (language.getCategories() != null) {
            return false;
        }
        if (getConditions() != null) {
            // Last field, so its result is returned directly.
            return getConditions().equals(language.getConditions());
        }
        if (language.getConditions() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds id and the six other fields with multiplier 31, in the same order as equals checks
        // them; null fields add 0. Example: with id 3 and every other field null, the result is
        // 3*31^6 = 2662511043. That exceeds the int range and wraps to 2662511043 - 4294967296 =
        // -1632456253.
        return (((((getId() * 31 + (getProcess() != null ? getProcess().hashCode() : 0))
                * 31 + (getOther() != null ? getOther().hashCode() : 0))
                * 31 + (getEquationId() != null ? getEquationId().hashCode() : 0))
                * 31 + (getPhenomenon() != null ? getPhenomenon().hashCode() : 0))
                * 31 + (getCategories() != null ? getCategories().hashCode() : 0))
                * 31 + (getConditions() != null ? getConditions().hashCode() : 0);
    }
}
