/*
 * Factory methods that turn expressions into Java predicates and comparators over IExpr values.
 * Membership tests scan a list of candidates. Relation tests either reuse a built-in function's
 * evaluator, when it already is a Predicate, or hand the work to an EvalEngine. Pattern filters
 * use plain equality for expressions with no pattern parts. Both comparator classes build
 * target(lhs, rhs), evaluate it, and map True or 1 and False or -1 to opposite signs.
 */
package dalvovo.predicate;

import java.io.Serializable;
import java.util.Comparator;
import java.util.function.BiPredicate;
import java.util.function.Predicate;

import org.matheclipse.core.eval.EvalEngine;
import dalvovo.Fn.BuiltinSymbol;
import dalvovo.expression.BigDigitList;
import org.matheclipse.core.interfaces.IAST;
import dalvovo.expression.ElementMapper;
import org.matheclipse.core.interfaces.IExpr;
import dalvovo.expression.ExprBuilder;
import dalvovo.expression.FunctionEvaluator;
import dalvovo.expression.FunctionId;
import dalvovo.pattern.PatternPredicate;

public class Predicates {


    /**
     * Membership is tested with equals against each element of the given list.
     */
    public static Predicate<IExpr> inList(IAST digitVector) {
        return new InPredicate(digitVector);
    }


    public static Predicate<IExpr> inValue(IExpr expr) {
        // The expression is first turned into a list by BuiltinSymbol.toList, and that list's
        // elements become the candidates.
        return new InPredicate(BuiltinSymbol.toList(expr));
    }

    public static BiPredicate<IExpr,IExpr> comparatorFor(
            IExpr order)
    {
        // Uses BackwardComparator with the engine EvalEngine.getInstance() returns at call time,
        // so the order is reversed compared with ForwardComparator.
        return new BackwardComparator(order, EvalEngine.getInstance());
    }


    public static Predicate<IExpr> relationPredicate(EvalEngine r,
                                                    IExpr expr)
    {
        // When the built-in's evaluator already implements Predicate it is returned as is, and no
        // engine call happens per test.
        if( expr.isBuiltinFunction() ) {
            FunctionEvaluator fn = ((FunctionId)expr).getEvaluator();
            if (fn instanceof Predicate)
                return (Predicate<IExpr>)fn;
        }
        // Otherwise each test asks the engine to apply expr to the argument.
        return (IExpr x)->r.applyTest(expr,x);
    }

    public static BiPredicate<IExpr, IExpr> relationTest(
           IExpr op, EvalEngine r) {

        // Automatic selects canonical expression order instead of evaluating a relation.
        if( op.equals(BuiltinSymbol.Automatic) )
            return (x1,x2)->x1.isCanonicallyBefore(x2);
        return (x1,x2)->r.applyBinaryTest(op,x1,x2);
    }

    public static Predicate<IExpr> matchFilter(IExpr pattern) {
       // Atoms, strings and pattern-free expressions need no matching, so equality suffices.
       if( pattern.isAtomic() || pattern.isStringAtom() || pattern.isPatternFree())
           return (IExpr p)->p.equals(pattern);
        if( pattern.isListExpr() &&  pattern.hasElements()) {
            // Non-empty lists are first mapped element by element through a new mapper before
            // matching. An empty list falls through to the plain PatternPredicate below.
            ElementMapper canon = BuiltinSymbol.newMapper(null, true);
            BigDigitList mapped = ((IAST)pattern).mapElements(canon);
            return new PatternPredicate(mapped);
        }
        return new PatternPredicate(pattern);
    }



    /**
     * Same as matchFilter but without the element mapping for lists.
     */
    public static Predicate<IExpr> matchSimple(IExpr pattern) {
        return pattern.isAtomic() || pattern.isStringAtom() || pattern.isPatternFree()?
                (IExpr p)->p.equals(pattern) : new PatternPredicate(pattern);
    }

    public static class ForwardComparator
            implements BiPredicate<IExpr, IExpr>,
                       Comparator<IExpr>, Serializable
    {
        public final EvalEngine relation;
        public final IExpr target;

        public ForwardComparator(IExpr target) {
             this(target, EvalEngine.getInstance());
        }

        public ForwardComparator(IExpr target, EvalEngine
                relation) {
            this.relation = relation;
            this.target = target;
        }

        @Override
        public int compare(IExpr lhs, IExpr rhs) {
            ExprBuilder cmp =
                BuiltinSymbol.binaryExpr(target, lhs, rhs);
            IExpr expr = relation.evaluate(cmp);
            // Returns 1 when the relation evaluates to True or 1, -1 for False or -1, and 0 for
            // any other result.
            return expr.isTrue() || expr.isOne()?1:
               (expr.isFalse() || expr.isMinusOne())?-1:
                 0;
        }

        @Override
        public boolean test(IExpr lhs, IExpr rhs) {
            ExprBuilder cmp = BuiltinSymbol.binaryExpr(target, lhs, rhs);
            // Only an evaluated True passes.
            return cmp.evaluateIn(relation).isTrue();
        }


    }
    public static class BackwardComparator
            implements BiPredicate<IExpr, IExpr>,
                       Comparator<IExpr>, Serializable
    {
        public final EvalEngine relation;
        public final IExpr target;

        public BackwardComparator(IExpr target, EvalEngine relation) {
            this.relation = relation;
            this.target = target;
        }

        @Override
        public int compare(IExpr lhs, IExpr rhs) {
            ExprBuilder cmp = BuiltinSymbol.binaryExpr(target, lhs, rhs);
            IExpr expr = relation.evaluate(cmp);
            // Mirror of ForwardComparator.compare: False or -1 gives 1 and True or 1 gives -1, so
            // sorting with it reverses the order.
            return expr.isFalse() || expr.isMinusOne()?1:
                   (expr.isTrue() || expr.isOne())?-1: 0;
        }

        @Override
        public boolean test(IExpr lhs, IExpr rhs) {
            ExprBuilder cmp = BuiltinSymbol.binaryExpr(target, lhs, rhs);
            // Passes only when the relation evaluates to False, so any undecided result fails.
            return cmp.evaluateIn(relation).isFalse();
        }
    }
    public static class InPredicate
            implements Predicate<IExpr>, Serializable {
         public final IAST candidates;

        public InPredicate(IAST candidates) {
            this.candidates = candidates;
        }

        @Override
        public boolean test(IExpr x) {
            // Linear scan, so the cost grows with the number of candidates.
            for( IExpr val : candidates )
                if((val.equals(x)))return true;
            return false;
        }

        /**
         * Equality and hash depend only on the candidate list, so two predicates over equal lists
         * act as the same map key.
         */
        @Override
        public boolean equals(Object o) {
            if(this == o)return true;
            if(o instanceof InPredicate) {
                InPredicate in = (InPredicate)o;
                return candidates.equals(in.candidates);
            } else {
               return false;
            }
        }

        @Override
        public int hashCode() {
            return candidates.hashCode();
        }

        @Override
        public String toString() {
            return "In("+ candidates +")";
        }

    }
}
