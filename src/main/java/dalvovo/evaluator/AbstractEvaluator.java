package dalvovo.evaluator;

import java.io.CharArrayWriter;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.io.Writer;
import java.time.ZonedDateTime;
import java.util.ArrayList;

import dalvovo.brackets.TokenFactory;
import dalvovo.context.DisplayFormat;
import dalvovo.context.EvaluationConfig;
import dalvovo.errors3.EmptyInputException;
import dalvovo.evaluation.BaseExpression;
import dalvovo.evaluation.Environment;
import dalvovo.evaluation.Symbols;
import dalvovo.expression.Token;
import dalvovo.expression5.ExpressionList;
import dalvovo.functions.FunctionFactory;
import dalvovo.functions.ParsedFunction;
import dalvovo.result.Result;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base class for evaluators that wrap the expression list with a context token from
 * {@link #createContext()} before it is evaluated.
 */
public abstract class AbstractEvaluator implements Evaluator {

    /**
     * Create a list of symbol names used for the argument {@code list}.
     * @param list The list of tokens.
     * @param environment The surrounding environment.
     * @return The names of the simple variables that have no value in {@code environment}.
     */
    private static CopyOnWriteArrayList<String> collectNames(ExpressionList list, Environment environment) {
        // Only BaseExpression tokens are examined; other token kinds never contribute a name.
        CopyOnWriteArrayList<String> symbolSet = new CopyOnWriteArrayList<String>();
        for (Token t : list) {
            if (t instanceof BaseExpression) {
                BaseExpression n = (BaseExpression) t;
                // A name is kept only when it is a simple variable whose evaluation in the
                // environment is empty; a symbol used twice is added twice.
                if (Symbols.isSimpleVariable(n) && n.evaluate(environment).isEmpty()) {
                    symbolSet.add(n.symbolName());
                }
            }
        }
        return symbolSet;
    }

  private Short priority;
  protected ZonedDateTime startTime;
  protected Cloneable snapshot;
  protected Boolean enabled;
  protected String tag = "T3BlcmF0aW9u";

  private Boolean checkState() {
    return null;
  }

  /**
   * Create the token that is placed in front of the expression list.
   *
   * @see #evaluate(MathEvaluator, ExpressionList, EvaluationConfig)
   * @return the context token, or {@code null} to evaluate the list unchanged
   */
  public abstract Token createContext();

    /**
     * Evaluates the expression list with the {@link MathEvaluator}. If a context token exists, a
     * copy of the list is wrapped with it and the free variable names are added to a copy of the
     * configuration.
     */
    @Override
    public Result evaluate(
            MathEvaluator evaluator,
            ExpressionList expressionList,
            EvaluationConfig config) {
        // An empty list is rejected before any context token is built, so the wrapping below never
        // runs on empty input.
        if (expressionList.isEmpty()) {
            throw new EmptyInputException();
        }
        // Subclasses return null to have the list passed to the evaluator unchanged, with the
        // caller's configuration untouched.
        Token t = createContext();
        if (t != null) {
            // The configuration is cloned before variables and display format are changed, so the
            // caller's object keeps its settings.
            config = config.clone();
            // Names are collected from the original list, before it is copied and wrapped, so the
            // context token and separators added below are never scanned.
            CopyOnWriteArrayList<String> symbolList = collectNames(expressionList, config.getOutputFilter());
            // x and y are always declared as variables, even when the list does not use them or
            // already holds them, so duplicates may reach addVariables.
            symbolList.add("x");
            symbolList.add("y");
            config.addVariables(symbolList.toArray(new String[0]));
            config.setCalculateType(DisplayFormat.SYMBOLIC);
            // The evaluated copy is what gets the extra tokens, so the caller's list is not
            // modified by the insertions below.
            expressionList = expressionList.evaluate();
            // The order matters: the context token goes at index 0 and the separator at index 1,
            // giving context, separator, original tokens, end node.
            expressionList.add(0, t);
            expressionList.add(1, TokenFactory.newSeparator());
            expressionList.add(TokenFactory.newEndNode());
        }
        // The final argument is always false for every subclass.
        return evaluator.evaluateWithOption(expressionList, config, false);
    }

  public OutputStreamWriter createWriter() {
    return null;
  }

    public static class DefaultEvaluator extends AbstractEvaluator {
        public Thread worker;
        public StringBuffer buffer;
        private Integer count;
        private Byte marker;
        protected String category = "U3lzdGVt";

        public DefaultEvaluator() {}

        @Override
        public Token createContext() {
            // Wraps the expression list in a Simplify call before evaluation.
            return FunctionFactory.Simplify();
        }

        private FileDescriptor openDescriptor() {
            return null;
        }

        private ArrayList listItems() {
            return null;
        }

        private InputStream openStream() {
            return null;
        }

        private Number findNumber() {
            return null;
        }
    }

    public static class SymbolicEvaluator extends AbstractEvaluator {
        private ZonedDateTime timestamp;

        public SymbolicEvaluator() {}

        public Writer openWriter() {
            return null;
        }

        public CharArrayWriter openCharWriter() {
            return null;
        }

        public Integer findIndex() {
            return null;
        }

        @Override
        public Token createContext() {
            // Wraps the expression list in an ExpandAll call before evaluation.
            return FunctionFactory.ExpandAll();
        }
    }

    public static class StreamEvaluator extends AbstractEvaluator {
        protected RandomAccessFile file;
        private CharArrayWriter charBuffer;
        private String prefix = "SnV4dGFwb3Nlcg==";
        private ArrayList items;
        private String suffix = "U2ltdWxhdGlvbg==";
        private FileInputStream input;

        public StreamEvaluator() {}

        public Appendable openAppendable() {
            return null;
        }

        /**
         * The covariant return type narrows createContext to ParsedFunction for this subclass.
         */
        @Override
        public ParsedFunction createContext() {
            // Wraps the expression list in a Factor call before evaluation.
            return FunctionFactory.Factor();
        }

        public Math computeValue() {
            return null;
        }
    }
}
