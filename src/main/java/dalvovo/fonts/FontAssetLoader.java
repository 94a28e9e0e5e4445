/*
 * Loads font files from the app's assets as typefaces and keeps two caches: unstyled typefaces by
 * family name, and styled ones by a family-and-style key. getTypeface checks the styled cache
 * first; on a miss it calls loadTypeface, which reads or fills the family cache, then applyStyle
 * turns the style name into bold and italic flags. The asset manager is taken once, in the
 * constructor, from the callback's View context.
 */
package dalvovo.fonts;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import dalvovo.render.FontDelegate;
import dalvovo.model.PairKey;
import dalvovo.utils.Logs;

/**
 * Create a typeface out of a "assets/fonts" resource.
 */
public class FontAssetLoader {
    /**
     * One key object, refilled with family and style by each getTypeface call and used for both
     * lookup and insertion.
     */
    public final PairKey<String> familyKey = new PairKey<>();
    public final Map<PairKey<String>, Typeface> styledTypefaces = new HashMap<>();
    public final Map<String, Typeface> typefaceCache = new HashMap<>();
    /**
     * Appended to the family name: family "Sans" gives the asset path "fonts/Sans.ttf".
     */
    public String fontExtension = ".ttf";
    public final AssetManager assets;
    public FontAssetLoader(Drawable.Callback delegate, FontDelegate fontDelegate) {
        // Only a View supplies a Context here; any other callback logs a warning and leaves assets
        // null.
        if(!(delegate instanceof View)){
            Logs.warn("LottieDrawable must be inside of a view for images to work.");
            assets = null;
            return;
        }
        assets = ((View) delegate).getContext().getAssets();
    }

    public void updateDelegate(FontDelegate delegate) {
    }

    public final Typeface loadTypeface(String fontFamilyName) {
        Typeface typeface = this.typefaceCache.get(fontFamilyName);
        if (typeface != null) {
            return typeface;
        }
        String cp = "fonts/" + fontFamilyName +
                this.fontExtension;
        typeface = Typeface.createFromAsset(assets, cp);
        typefaceCache.put(fontFamilyName, typeface);
        return typeface;
    }

    public Typeface getTypeface(String family, String style) {
        this.familyKey.set(family, style);
        Typeface typeface = styledTypefaces.get(familyKey);
        if (typeface != null) {
            return typeface;
        }
        Typeface refined = applyStyle(loadTypeface(family), style);
        styledTypefaces.put(familyKey, refined);
        return refined;
    }


    /**
     * Matches case-sensitive substrings, so "Bold Italic" yields BOLD | ITALIC and "Regular"
     * yields NORMAL; the input is returned as is when its style already equals that value.
     */
    public final Typeface applyStyle(Typeface typeface, String style) {
        int styleInt = Typeface.NORMAL;
        if (style.contains("Italic")) {
            styleInt |= Typeface.ITALIC;
        }

        if (style.contains("Bold")) {
            styleInt |= Typeface.BOLD;
        }

        return typeface.getStyle() == styleInt
                ? typeface
                : Typeface.create(typeface, styleInt);
    }

}
