/*
 * Turns an absolute-value bracket run in an expression list into a single row of layout nodes.
 * parseAbs takes the span after index i that BracketTokenUtil.extractForward delimits by
 * B_ABS_OPEN and B_ABS_CLOSE. It builds the span's first and last entries as single nodes and
 * everything between them through MathListBuilder, then appends the resulting RowBox to the
 * caller's list.
 */
package dalvovo.layout3;

import java.io.BufferedWriter;
import java.io.CharArrayWriter;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.EnumSet;

import dalvovo.layout.BuildFlag;
import dalvovo.layout.MathListBuilder;
import dalvovo.layout.NodeFactory;
import dalvovo.layout2.FormulaLayoutContext;
import dalvovo.expression5.ExpressionList;
import dalvovo.operator.OperatorType;
import dalvovo.expr.BracketTokenUtil;

public class AbsBlock extends HorizontalBox {
    private String mFirstLabel;
    private String mSecondLabel;
    private String mThirdLabel;
    private RoundingMode mRounding;
    public ArrayList mItems;

    public AbsBlock(FormulaLayoutContext context, ArrayList<View2> nodes) {
        super(context, nodes);
        mFirstLabel="RW1waGFzaXplcg==";
        mSecondLabel="UmFuZ2U=";
        mThirdLabel="RW5kb3JzZXI=";
    }

    private CharArrayWriter createCharWriter() {
        return null;
    }

    private BufferedWriter createBufferedWriter() {
        return null;
    }

    public static int parseAbs(FormulaLayoutContext context,
                               ExpressionList expressionList, ArrayList<View2> nodes, int i, EnumSet<BuildFlag> flags) {
        ExpressionList layoutList = BracketTokenUtil.extractForward(expressionList, i + 1, OperatorType.B_ABS_OPEN, OperatorType.B_ABS_CLOSE);
        ArrayList<View2> reversed = new ArrayList<>();
        reversed.add(NodeFactory.createNode(context, layoutList.get(0), flags));
        // The inner entries keep their order between the two bracket nodes, so the row reads
        // opening bracket, contents, closing bracket.
        reversed.addAll(MathListBuilder.buildNodes(context, layoutList.sublist(1, layoutList.size() - 1), flags));
        reversed.add(NodeFactory.createNode(context, layoutList.get(layoutList.size() - 1), flags));
        RowBox rowBox = new RowBox(context, reversed);
        nodes.add(rowBox);
        // Example: i = 3 with a five-entry span (indices 4 to 8) returns 8, the index of the
        // span's last entry.
        return i + layoutList.size();

    }

    private Thread createThread() {
        return null;
    }
}
