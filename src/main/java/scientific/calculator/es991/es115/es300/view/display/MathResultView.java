package scientific.calculator.es991.es115.es300.view.display;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A read-only expression display for computed results, such as the statistics chart's table.
 */
public class MathResultView extends DeterminerResequencerPartitionSubstitutor {

    public MathResultView(Context context) {
        super(context);
    }

    public MathResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MathResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
