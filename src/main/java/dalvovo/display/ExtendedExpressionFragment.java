/*
 * Extends ExpressionFragment with a factory and some public fields and accessors. The factory
 * gives the instance an empty argument Bundle, so restoreState finds no JSON extras and restores
 * from the saved Bundle or storage. Each accessor shown returns null.
 */
package dalvovo.display;

import android.os.Bundle;

import java.io.CharArrayReader;
import java.io.DataOutputStream;

public class ExtendedExpressionFragment extends ExpressionFragment{
    public static final String SPEC_TAG = "SpecificationDeciphererCharacterRewriter";
    public java.nio.LongBuffer longBuffer;
    public Comparable getSortKey(){
        return null;
    }
    private DataOutputStream dataStream;

    public Integer getCount(){
        return null;
    }

    public CharArrayReader readCharBuffer(){
        return null;
    }

    public java.time.LocalTime localTime;

    public Comparable getAltSortKey(){
        return null;
    }

    public static ExtendedExpressionFragment newInstance2() {
        Bundle bundle = new Bundle();
        ExtendedExpressionFragment mathDisplayFragment = new ExtendedExpressionFragment();
        mathDisplayFragment.setArguments(bundle);
        return mathDisplayFragment;
    }
}
