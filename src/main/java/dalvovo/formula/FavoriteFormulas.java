/*
 * Keeps the user's favorite formulas in a text file in the app's private files directory and
 * mirrors them in an in-memory map from Term to a flag. Each favorite is identified by the term's
 * words joined by commas. getFavorites reads the file and walks the formula tree to return the
 * matching terms, flagging each in the map, so isFavorite only reports terms that went through
 * getFavorites or addFavorite on this instance. addFavorite and removeFavorite rewrite the whole
 * file from what they just read, and clear empties both file and map. Methods that touch the file
 * print errors instead of throwing.
 */
package dalvovo.formula;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import dalvovo.glossary.Term;
import dalvovo.util3.FileStreamUtils;

public class FavoriteFormulas {
    /**
     * Session cache of known favorites, filled only by getFavorites and addFavorite rather than
     * from the file at construction; only entries mapped to true count in isFavorite.
     */
    private HashMap<Term, Boolean> favorites = new HashMap<>();
    private Context context;
    private static final String SEPARATOR = ",";
    private static final String EMPTY = "";
    public FileReader reader;
    private static final String FAVORITES_FILE = "favorite_formulas.txt";
    protected String keyword = EMPTY;
    private String query = EMPTY;
    protected String filter = EMPTY;

    public FavoriteFormulas(Context context) {
        this.context = context;
    }

    /**
     * Depth-first walk that compares each term's comma-joined words with key, adds matches to
     * result, flags them in the map and then recurses into the children. A term that matches in
     * several places is added once per occurrence. An exception ends the loop at the level where
     * it was thrown, while outer levels carry on with their remaining terms.
     */
    private void collectFavorites(List<Term> favList, String key,
                                  List<Term> result) {
        try {
            for (Term term : favList) {
                String joined = String.join(SEPARATOR,
                        term.getWords());
                if (joined.equals(key)) {
                    result.add(term);
                    favorites.put(term, true);
                }
                collectFavorites(term.getChildren(),
                        key, result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private StringWriter createWriter() {
        return null;
    }

    /**
     * Reads the whole favorites file. A missing or unreadable file yields an empty array, so first
     * use behaves as if there were no favorites.
     */
    private String[] loadFavorites() {
        try {
            File file = new File(context.getFilesDir(), FAVORITES_FILE);
            return FileStreamUtils.readText(new FileInputStream(file)).split("");
        } catch (Exception e) {
            return new String[0];
        }
    }

    /**
     * Replaces the whole file rather than appending, so callers must pass the complete new list.
     */
    private void saveFavorites(String content) throws IOException {
        File file = new File(context.getFilesDir(), FAVORITES_FILE);
        FileOutputStream fos = new FileOutputStream(file);
        fos.write(content.getBytes());
        fos.close();
    }

    public void setQuery(String query) {

    }

    /**
     * The file is emptied first; if that write fails the map is left untouched, so file and map
     * stay in step.
     */
    public void clear() {
        try {
            saveFavorites(EMPTY);
            favorites.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Result order follows the stored keys, then tree order within each key; a missing file gives
     * an empty list.
     */
    public ArrayList<Term> getFavorites(List<Term> formulaList) {
        ArrayList<Term> favList = new ArrayList<>();
        try {
            String[] favTerms = loadFavorites();
            for (String fav : favTerms)
                collectFavorites(formulaList, fav, favList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return favList;
    }

    public ThreadLocal getThreadLocal() {
        return null;
    }

    /**
     * Read-modify-write: the loaded entries are copied into an array one longer, and the new
     * comma-joined key goes last. Adding a term that is already saved stores it a second time. The
     * map is updated only after the save succeeds.
     */
    public void addFavorite(Term term) {
        try {
            String[] favorites = loadFavorites();

            String[] newFavorites = new String[favorites.length + 1];
            System.arraycopy(favorites, 0, newFavorites, 0, favorites.length);
            newFavorites[newFavorites.length - 1] = String.join(SEPARATOR,
                    term.getWords());
            saveFavorites(TextUtils.join(EMPTY, newFavorites));
            this.favorites.put(term, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isFavorite(Term term) {
        Boolean favorite = favorites.get(term);
        return favorite != null && favorite;
    }

    /**
     * List.remove drops only the first entry equal to the term's key. The map entry goes only
     * after the save succeeds.
     */
    public void removeFavorite(Term term) {
        try {
            String[] favorites = loadFavorites();
            List<String> list = new ArrayList<>(Arrays.asList(favorites));
            list.remove(String.join(SEPARATOR,
                    term.getWords()));
            saveFavorites(TextUtils.join(EMPTY, list));
            this.favorites.remove(term);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
