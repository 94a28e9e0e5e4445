/*
 * Turns JSON text into lists of ChemistryAtomic and Equation objects. The File overloads open a
 * stream. The stream overloads read all text and select the top-level atomic or equations object.
 * The parse methods build one object per entry of that object.
 */
package dalvovo.chemistry2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.nio.LongBuffer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

import dalvovo.json.JsonException;
import dalvovo.json.JsonObject;
import dalvovo.util3.FileStreamUtils;

public class ChemistryLoader {
    public Reader reader;
    public String tag = "U3RvcmVyVW5iaW5kZXI=";
    private System system;
    protected String label = "RGVsZWdhdGU=";

    /**
     * Opens its own FileInputStream, passes it to loadAtomics and closes it before returning the
     * list.
     */
    public static ArrayList<ChemistryAtomic> loadAtomicsFromFile(File file) throws IOException, JsonException {
        FileInputStream fileInputStream = new FileInputStream(file);
        ArrayList<ChemistryAtomic> loadAtomics = loadAtomics(fileInputStream);
        fileInputStream.close();
        return loadAtomics;
    }

    public static ArrayList<ChemistryAtomic> loadAtomics(InputStream inputStream) throws IOException, JsonException {
        // The whole stream is read into one string before parsing, so memory grows with file size.
        // The top-level object must hold an object under the key atomic.
        return parseAtomics(new JsonObject(FileStreamUtils.readText(inputStream)).getJsonObject("atomic"));
    }

    public static ArrayList<ChemistryAtomic> parseAtomics(JsonObject jsonObject) throws JsonException {
        ArrayList<ChemistryAtomic> arrayList = new ArrayList<>();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            // Entry keys are discarded, so each atom keeps only the id inside its own object. List
            // order follows the key iteration order of JsonObject, and an empty atomic object
            // gives an empty list.
            arrayList.add(new ChemistryAtomic(jsonObject.getJsonObject(keys.next())));
        }
        return arrayList;
    }

    public static ArrayList<Equation> loadEquationsFromFile(File file) throws IOException, JsonException {
        FileInputStream fileInputStream = new FileInputStream(file);
        ArrayList<Equation> loadEquations = loadEquations(fileInputStream);
        fileInputStream.close();
        return loadEquations;
    }

    public static ArrayList<Equation> loadEquations(InputStream inputStream) throws IOException, JsonException {
        // Same path as loadAtomics, but it selects the equations key and builds Equation objects.
        return parseEquations(new JsonObject(FileStreamUtils.readText(inputStream)).getJsonObject("equations"));
    }

    public static ArrayList<Equation> parseEquations(JsonObject jsonObject) throws JsonException {
        ArrayList<Equation> arrayList = new ArrayList<>();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            arrayList.add(new Equation(jsonObject.getJsonObject(keys.next())));
        }
        return arrayList;
    }

    public LongBuffer toBuffer() {
        return null;
    }

    public Byte getByte() {
        return null;
    }

    public Comparator getComparator() {
        return null;
    }
}
