/*
 * Holds one chemical equation parsed from JSON: its equation text, an int id and a map from
 * language key to Language built by a private parseLanguages. toString returns only the equation
 * text, so a printed list of equations shows just the formulas.
 */
package dalvovo.chemistry2;

import java.io.DataInputStream;
import java.io.Serializable;
import java.nio.IntBuffer;
import java.util.HashMap;
import java.util.Iterator;

import dalvovo.json.JsonException;
import dalvovo.json.JsonObject;

/**
 * Does not override equals or hashCode, so two instances built from the same JSON are distinct
 * under equals and in hash-based collections.
 */
public class Equation implements Serializable, Cloneable {
    private HashMap<String, Language> languages;
    private String equation;
    private int id;
    public String label = "UmVxdWVzdA==";

    /**
     * languages is parsed first. If any nested Language throws a JsonException, it propagates
     * before equation and id are read.
     */
    public Equation(JsonObject jsonObject) throws JsonException {
        setLanguages(parseLanguages(jsonObject.getJsonObject("languages")));
        setEquation(jsonObject.getString("equation"));
        setId(jsonObject.getInt("id"));
    }

    private static HashMap<String, Language> parseLanguages(JsonObject jsonObject) throws JsonException {
        HashMap<String, Language> hashMap = new HashMap<>();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String next = keys.next();
            hashMap.put(next, new Language(jsonObject.getJsonObject(next)));
        }
        return hashMap;
    }

    public IntBuffer toBuffer() {
        return null;
    }

    public Object getValue() {
        return null;
    }

    public DataInputStream convert() {
        return null;
    }

    public String getEquation() {
        return this.equation;
    }

    public int getId() {
        return this.id;
    }

    public HashMap<String, Language> getLanguages() {
        return this.languages;
    }

    public Runnable getRunnable() {
        return null;
    }

    public void setEquation(String str) {
        this.equation = str;
    }

    public void setId(int i) {
        this.id = i;
    }

    public void setLanguages(HashMap<String, Language> hashMap) {
        this.languages = hashMap;
    }

    @Override
    public String toString() {
        return this.equation;
    }
}
