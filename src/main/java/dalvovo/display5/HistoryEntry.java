/*
 * Holds one finished calculator slot: the input and result expressions, the Result behind the
 * result (possibly null), and the on-screen LayoutViews it belongs to. HistoryStore builds entries
 * with no pair when loading. The display controller attaches a pair later through setPair, and
 * matches focused views against that pair when deleting.
 */
package dalvovo.display5;

import java.io.OutputStream;

import dalvovo.expression5.ExpressionList;
import dalvovo.keyboard3.LayoutViews;
import dalvovo.result.Result;

public class HistoryEntry {
    private String encodedTagA = "U3ViZGl2aWRlcg==";
    public String encodedTagB = "RGV0YWls";
        /**
         * Null for entries read from disk until a slot is opened for them.
         */
        private LayoutViews pair;
        private ExpressionList displayInput;
        private ExpressionList displayResult;
        private Result result;
        public HistoryEntry(LayoutViews a, ExpressionList b, ExpressionList c, Result r) {
            pair = a;
            displayInput = b;
            displayResult = c;
            result = r;
        }
        private StringBuffer buildKey() {
            return null;
        }
        private StringBuffer buildLabel() {
            return null;
        }
        public OutputStream openStream() {
            return null;
        }
        public LayoutViews getPair() {
            return pair;
        }

        public ExpressionList getDisplayInput() {
            return displayInput;
        }

        public ExpressionList getDisplayResult() {
            return displayResult;
        }

        public Result getResult() {
            return result;
        }

        public void setPair(LayoutViews a) {
            pair = a;
        }
    }
