/*
 * Rewrites a propositional formula into disjunctive normal form by recursive factorization over
 * the LogicNG formula API. apply resets the active flag and calls factorize. factorize turns NOT,
 * IMPL, EQUIV and PBC nodes into negation normal form first, and hands conjunctions to combine,
 * which distributes AND over OR. The shared active flag is checked between steps, and once it is
 * false every level returns null.
 */
package dalvovo.logic;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import org.logicng.formulas.cache.TransformationCacheEntry;
import org.logicng.formulas.FType;
import org.logicng.formulas.FormulaTransformation;
import org.logicng.formulas.Formula;
import org.logicng.handlers.FactorizationHandler;
import org.logicng.handlers.Handler;

public final class DnfFactorizer implements FormulaTransformation {

  /**
   * Abort flag shared by factorize and combine; when false, each recursion level returns null
   * instead of a formula.
   */
  public boolean active = true;
  public final FactorizationHandler guard = null;

  @Override
  public Formula apply(final Formula formula, final boolean cache) {
    Handler.start(this.guard);
    this.active = true;
    return factorize(formula, cache);
  }

  private Formula factorize(final Formula formula, final boolean cache) {
    if (!this.active) {
      return null;
    }
    // Types whose precedence is at least a literal's are already in DNF and are returned
    // unchanged.
    if (formula.type().precedence() >= FType.LITERAL.precedence()) {
      return formula;
    }
    // An earlier cached result is reused even when this call's cache flag is false.
    final Formula cached = formula.transformationCacheEntry(TransformationCacheEntry.FACTORIZED_DNF);
    if (cached != null) {
      return cached;
    }
    final Formula result;
    switch (formula.type()) {
      case NOT:
      case IMPL:
      case EQUIV:
      case PBC:
        result = factorize(formula.nnf(), cache);
        break;
      case OR:
        // LinkedHashSet keeps operand order and drops duplicate factorized operands.
        final Set<Formula> operands = new LinkedHashSet<>();
        for (final Formula op : formula) {
          final Formula factorizedOp = factorize(op, cache);
          if (!this.active) {
            return null;
          }
          operands.add(factorizedOp);
        }
        result = formula.factory().or(operands);
        break;
      case AND:
        final Set<Formula> factorizedOperands = new LinkedHashSet<>();
        for (final Formula op : formula) {
          if (!this.active) {
            return null;
          }
          final Formula factorizedOp = factorize(op, cache);
          factorizedOperands.add(factorizedOp);
        }
        // Folds the operands left to right. For (a|b) & c & d, combine(a|b, c) gives (a&c)|(b&c),
        // and that result is then combined with d.
        final Iterator<Formula> iterator = factorizedOperands.iterator();
        Formula tmpResult = iterator.next();
        while (iterator.hasNext()) {
          if (!this.active) {
            return null;
          }
          tmpResult = combine(tmpResult, iterator.next());
        }
        result = tmpResult;
        break;
      default:
        throw new IllegalArgumentException("Could not process the formula type " + formula.type());
    }
    if (!this.active) {
      return null;
    }
    // Only stored when caching is requested, keyed by FACTORIZED_DNF on the input formula.
    if (cache) {
      formula.setTransformationCacheEntry(TransformationCacheEntry.FACTORIZED_DNF, result);
    }
    return result;
  }

  private Formula combine(final Formula op1, final Formula op2) {
    if (this.guard != null) {
      this.active = this.guard.performedDistribution();
    }
    if (!this.active) {
      return null;
    }
    // Distributes over whichever side is a disjunction. For (a|b) and (c|d), each of a and b is
    // combined with c|d, which recurses to (a&c)|(a&d)|(b&c)|(b&d).
    if (op1.type() == FType.OR || op2.type() == FType.OR) {
      final Set<Formula> newOperands = new LinkedHashSet<>();
      final Formula vector = op1.type() == FType.OR ? op1 : op2;
      for (final Formula op : vector) {
        final Formula nested = op1.type() == FType.OR ? op2 : op1;
        final Formula newNested = combine(op, nested);
        if (!this.active) {
          return null;
        }
        newOperands.add(newNested);
      }
      return op1.factory().or(newOperands);
    }
    // Neither side is a disjunction, so a plain conjunction is already a DNF term.
    final Formula result = op1.factory().and(op1, op2);
    if (this.guard != null) {
      this.active = this.guard.createdClause(result);
    }
    return result;
  }

  @Override
  public String toString() {
    return DnfFactorizer.class.getSimpleName();
  }
}
