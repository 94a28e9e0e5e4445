/*
 * Adds one term to a FavoriteFormulas store on the Robolectric application, clears the store, and
 * checks that the term is no longer reported as a favorite.
 */
package dalvovo.formula;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dalvovo.glossary.Term;

@RunWith(RobolectricTestRunner.class)
public class FavoriteFormulasTest {

    @Test
    public void clearedFavoriteIsNoLongerAFavorite() {
        FavoriteFormulas favorites = new FavoriteFormulas(RuntimeEnvironment.getApplication());
        Term term = new Term("Pythagoras");
        favorites.addFavorite(term);
        favorites.clear();
        assertFalse(favorites.isFavorite(term));
    }
}
