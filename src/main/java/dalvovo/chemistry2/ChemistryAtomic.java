/*
 * Holds one chemical element read from a JSON object. The constructor pulls each text property,
 * the int id, two lists of related ids and a map of per-language entries, and stores them through
 * the setters. parseLanguages turns the nested languages object into ElementLanguage values.
 * equals and hashCode both cover the id and the fifteen data fields, so equality of the languages
 * map rests on ElementLanguage's own equals. The output, tag, items, count and label fields take
 * no part in equals, hashCode or toString.
 */
package dalvovo.chemistry2;

import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import dalvovo.chemistry.FormulaFormatter;
import dalvovo.json.JsonException;
import dalvovo.json.JsonObject;

public class ChemistryAtomic implements Serializable, Cloneable {
    private int id;
    private String meltingTemp;
    private String color;
    private String more;
    private String mass;
    private String weight;
    private String boilingTemp;
    private String enName;
    private String ionPower;
    private String electronegativity;
    private String formula;
    private String viName;
    private String status;
    private ArrayList<String> productIds;
    private HashMap<String, ElementLanguage> languages;
    private ArrayList<String> equationIds;

    protected ObjectOutputStream output;
    protected String tag = "SGVhZGVyU3RhdGlzdGlj";
    protected ArrayList items;
    private Integer count;
    protected String label = "QnJhbmRlcg==";

    /**
     * Reads the fields in a fixed order. A JsonException from any lookup, including one from a
     * nested language entry, propagates out, so no partly built instance reaches the caller.
     */
    public ChemistryAtomic(JsonObject jsonObject) throws JsonException {
        setMeltingTemp(jsonObject.getString("meltingTemp"));
        setColor(jsonObject.getString("color"));
        // Each entry under "languages" becomes one ElementLanguage, keyed by its JSON key.
        setLanguages(parseLanguages(jsonObject.getJsonObject("languages")));
        setMore(jsonObject.getString("more"));
        setMass(jsonObject.getString("mass"));
        setWeight(jsonObject.getString("weight"));
        setBoilingTemp(jsonObject.getString("boilingTemp"));
        setEnName(jsonObject.getString("enName"));
        setIonPower(jsonObject.getString("ionPower"));
        setElectronegativity(jsonObject.getString("electronegativity"));
        setFormula(jsonObject.getString("formula"));
        setViName(jsonObject.getString("viName"));
        // Only id is read as an int; mass, weight, the temperatures and the other scalar
        // properties stay as strings and are never parsed as numbers here.
        setId(jsonObject.getInt("id"));
        // Both arrays go through FormulaFormatter.toStringList. The JSON keys productsIds and
        // reactantsIds differ from the field names productIds and equationIds, so renaming either
        // side breaks the mapping.
        setProductIds(FormulaFormatter.toStringList(jsonObject.getArray("productsIds")));
        setEquationIds(FormulaFormatter.toStringList(jsonObject.getArray("reactantsIds")));
        setStatus(jsonObject.getString("status"));
    }

    private Collections getCollections() {
        return null;
    }

    /**
     * Builds one ElementLanguage per key. An empty object yields an empty map, and JSON keys are unique,
     * so no entry is overwritten.
     */
    public static HashMap<String, ElementLanguage> parseLanguages(JsonObject jsonObject) throws JsonException {
        // A HashMap keeps no key order, so iterating the result need not follow the order of keys
        // in the JSON.
        HashMap<String, ElementLanguage> hashMap = new HashMap<>();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String next = keys.next();
            // A JsonException from fetching any entry or from the ElementLanguage constructor ends
            // the loop, and no map is returned.
            hashMap.put(next, new ElementLanguage(jsonObject.getJsonObject(next)));
        }
        return hashMap;
    }

    private Throwable getError() {
        return null;
    }

    public String describe() {
        return null;
    }

    public void setBoilingTemp(String str) {
        this.boilingTemp = str;
    }

    public void setColor(String str) {
        this.color = str;
    }

    public void setElectronegativity(String str) {
        this.electronegativity = str;
    }

    public void setEnName(String str) {
        this.enName = str;
    }

    public void setFormula(String str) {
        this.formula = str;
    }

    public void setId(int i) {
        this.id = i;
    }

    public void setIonPower(String str) {
        this.ionPower = str;
    }

    public void setLanguages(HashMap<String, ElementLanguage> hashMap) {
        this.languages = hashMap;
    }

    public void setMass(String str) {
        this.mass = str;
    }

    public void setMeltingTemp(String str) {
        this.meltingTemp = str;
    }

    public void setMore(String str) {
        this.more = str;
    }

    public void setProductIds(ArrayList<String> arrayList) {
        this.productIds = arrayList;
    }

    public void setEquationIds(ArrayList<String> arrayList) {
        this.equationIds = arrayList;
    }

    public void setStatus(String str) {
        this.status = str;
    }

    public void setViName(String str) {
        this.viName = str;
    }

    public void setWeight(String str) {
        this.weight = str;
    }

    /**
     * Short-circuits left to right and returns false at the first empty name or formula. Each of
     * the three fields must be non-null, since isEmpty is called on it directly and a null throws
     * NullPointerException. A string of spaces counts as non-empty.
     */
    public boolean isComplete() {
        return !getViName().isEmpty() && !getEnName().isEmpty() && !getFormula().isEmpty();
    }

    public BigDecimal convert() {
        return null;
    }

    public String getBoilingTemp() {
        return this.boilingTemp;
    }

    public String getColor() {
        return this.color;
    }

    public String getElectronegativity() {
        return this.electronegativity;
    }

    public String getEnName() {
        return this.enName;
    }

    public String getFormula() {
        return this.formula;
    }

    public int getId() {
        return this.id;
    }

    public String getIonPower() {
        return this.ionPower;
    }

    public HashMap<String, ElementLanguage> getLanguages() {
        return this.languages;
    }

    public String getMass() {
        return this.mass;
    }

    public String getMeltingTemp() {
        return this.meltingTemp;
    }

    public String getMore() {
        return this.more;
    }

    public ArrayList<String> getProductIds() {
        return this.productIds;
    }

    public ArrayList<String> getEquationIds() {
        return this.equationIds;
    }

    public String getStatus() {
        return this.status;
    }

    public String getViName() {
        return this.viName;
    }

    public String getWeight() {
        return this.weight;
    }

    @Override
    public String toString() {
        // Null fields print as the text null. The lists and the languages map print through their
        // own toString, so ElementLanguage's toString decides how each language entry looks.
        return "ChemistryAtomic{id=" + this.id + ", meltingTemp='" + this.meltingTemp + "', color='" + this.color + "', more='" + this.more + "', mass='" + this.mass + "', weight='" + this.weight + "', boilingTemp='" + this.boilingTemp + "', enName='" + this.enName + "', ionPower='" + this.ionPower + "', electronegativity='" + this.electronegativity + "', formula='" + this.formula + "', viName='" + this.viName + "', status='" + this.status + "', productIds=" + this.productIds + ", languages=" + this.languages + ", equationIds=" + this.equationIds + '}';
    }

    /**
     * Checks identity, then exact class, so a subclass instance never equals a ChemistryAtomic. It
     * then compares the int id before any string. Each later field counts as equal when both sides
     * are null or when equals on this side's value returns true.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ChemistryAtomic chemistryAtomic = (ChemistryAtomic) obj;
        if (getId() != chemistryAtomic.getId()) {
            return false;
        }
        if (getMeltingTemp() != null) {
            if (!getMeltingTemp().equals(chemistryAtomic.getMeltingTemp())) {
                return false;
            }
        } else if (chemistryAtomic.getMeltingTemp() != null) {
            return false;
        }
        if (getColor() != null) {
            if (!getColor().equals(chemistryAtomic.getColor())) {
                return false;
            }
        } else if (chemistryAtomic.getColor() != null) {
            return false;
        }
        if (getMore() != null) {
            if (!getMore().equals(chemistryAtomic.getMore())) {
                return false;
            }
        } else if (chemistryAtomic.getMore() != null) {
            return false;
        }
        if (getMass() != null) {
            if (!getMass().equals(chemistryAtomic.getMass())) {
                return false;
            }
        } else if (chemistryAtomic.getMass() != null) {
            return false;
        }
        if (getWeight() != null) {
            if (!getWeight().equals(chemistryAtomic.getWeight())) {
                return false;
            }
        } else if (chemistryAtomic.getWeight() != null) {
            return false;
        }
        if (getBoilingTemp() != null) {
            if (!getBoilingTemp().equals(chemistryAtomic.getBoilingTemp())) {
                return false;
            }
        } else if (chemistryAtomic.getBoilingTemp() != null) {
            return false;
        }
        if (getEnName() != null) {
            if (!getEnName().equals(chemistryAtomic.getEnName())) {
                return false;
            }
        } else if (chemistryAtomic.getEnName() != null) {
            return false;
        }
        if (getIonPower() != null) {
            if (!getIonPower().equals(chemistryAtomic.getIonPower())) {
                return false;
            }
        } else if (chemistryAtomic.getIonPower() != null) {
            return false;
        }
        if (getElectronegativity() != null) {
            if (!getElectronegativity().equals(chemistryAtomic.getElectronegativity())) {
                return false;
            }
        } else if (chemistryAtomic.getElectronegativity() != null) {
            return false;
        }
        if (getFormula() != null) {
            if (!getFormula().equals(chemistryAtomic.getFormula())) {
                return false;
            }
        } else if (chemistryAtomic.getFormula() != null) {
            return false;
        }
        if (getViName() != null) {
            if (!getViName().equals(chemistryAtomic.getViName())) {
                return false;
            }
        } else if (chemistryAtomic.getViName() != null) {
            return false;
        }
        if (getStatus() != null) {
            if (!getStatus().equals(chemistryAtomic.getStatus())) {
                return false;
            }
        } else if (chemistryAtomic.getStatus() != null) {
            return false;
        }
        // ArrayList equality is order-sensitive: product ids [a, b] and [b, a] make two atoms
        // unequal.
        if (getProductIds() != null) {
            if (!getProductIds().equals(chemistryAtomic.getProductIds())) {
                return false;
            }
        } else if (chemistryAtomic.getProductIds() != null) {
            return false;
        }
        // HashMap equality ignores insertion order but calls equals on each ElementLanguage value,
        // so two maps with the same keys are equal only if their elements say so.
        if (getLanguages() != null) {
            if (!getLanguages().equals(chemistryAtomic.getLanguages())) {
                return false;
            }
        } else if (chemistryAtomic.getLanguages() != null) {
            return false;
        }
        if (getEquationIds() != null) {
            // Last field, so its comparison result is returned directly instead of falling through
            // to the final true.
            return getEquationIds().equals(chemistryAtomic.getEquationIds());
        }
        if (chemistryAtomic.getEquationIds() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same id and fifteen fields as equals, so equal objects hash alike. Each step
        // multiplies the running value by 31 and adds the next field's hash, with 0 for null, and
        // int overflow wraps around. Example: with id 1, meltingTemp a string whose hash is 7 and
        // all other fields null, the first step gives 1*31+7 = 38. Each of the remaining fourteen
        // steps then multiplies by 31.
        return ((((((((((((((getId() * 31 + (getMeltingTemp() != null ? getMeltingTemp().hashCode() : 0))
                * 31 + (getColor() != null ? getColor().hashCode() : 0))
                * 31 + (getMore() != null ? getMore().hashCode() : 0))
                * 31 + (getMass() != null ? getMass().hashCode() : 0))
                * 31 + (getWeight() != null ? getWeight().hashCode() : 0))
                * 31 + (getBoilingTemp() != null ? getBoilingTemp().hashCode() : 0))
                * 31 + (getEnName() != null ? getEnName().hashCode() : 0))
                * 31 + (getIonPower() != null ? getIonPower().hashCode() : 0))
                * 31 + (getElectronegativity() != null ? getElectronegativity().hashCode() : 0))
                * 31 + (getFormula() != null ? getFormula().hashCode() : 0))
                * 31 + (getViName() != null ? getViName().hashCode() : 0))
                * 31 + (getStatus() != null ? getStatus().hashCode() : 0))
                * 31 + (getProductIds() != null ? getProductIds().hashCode() : 0))
                * 31 + (getLanguages() != null ? getLanguages().hashCode() : 0))
                * 31 + (getEquationIds() != null ? getEquationIds().hashCode() : 0);
    }
}
