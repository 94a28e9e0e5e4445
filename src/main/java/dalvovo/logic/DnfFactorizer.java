package dalvovo.logic;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import dalvovo.formulacache.FormulaCacheEntry;
import dalvovo.formulas.FormulaKind;
import dalvovo.formulas.FormulaTransformer;
import dalvovo.formulas.LogicFormula;
import dalvovo.handlers.FactorizationMonitor;
import dalvovo.handlers.HandlerSupport;

/**
 * Converts a formula to disjunctive normal form by distributing AND over OR, optionally caching
 * each result on its subformula.
 */
public final class DnfFactorizer implements FormulaTransformer {

  public boolean active = true;
  public final FactorizationMonitor guard = null;

  @Override
  public LogicFormula apply(final LogicFormula formula, final boolean cache) {
    HandlerSupport.start(this.guard);
    // Reset on every call so that an earlier abort does not carry over.
    this.active = true;
    return factorize(formula, cache);
  }

  /**
   * Returns null once active is false; callers check active and pass the null on.
   */
  private LogicFormula factorize(final LogicFormula formula, final boolean cache) {
    if (!this.active) {
      return null;
    }
    // Kinds ranked at or above LITERAL are already in normal form and are returned unchanged.
    if (formula.type().precedence() >= FormulaKind.LITERAL.precedence()) {
      return formula;
    }
    final LogicFormula cached = formula.cached(FormulaCacheEntry.FACTORIZED_DNF);
    if (cached != null) {
      return cached;
    }
    final LogicFormula result;
    switch (formula.type()) {
      case NOT:
      case IMPL:
      case EQUIV:
      case PBC:
        // These kinds are first rewritten to their normal form, then factorized.
        result = factorize(formula.normalForm(), cache);
        break;
      case OR:
        // A LinkedHashSet drops duplicate operands and keeps their order.
        final Set<LogicFormula> operands = new LinkedHashSet<>();
        for (final LogicFormula op : formula) {
          final LogicFormula factorizedOp = factorize(op, cache);
          if (!this.active) {
            return null;
          }
          operands.add(factorizedOp);
        }
        result = formula.factory().or(operands);
        break;
      case AND:
        final Set<LogicFormula> factorizedOperands = new LinkedHashSet<>();
        for (final LogicFormula op : formula) {
          if (!this.active) {
            return null;
          }
          final LogicFormula factorizedOp = factorize(op, cache);
          factorizedOperands.add(factorizedOp);
        }
        final Iterator<LogicFormula> iterator = factorizedOperands.iterator();
        // At least one operand is assumed; with none, next() throws NoSuchElementException.
        LogicFormula tmpResult = iterator.next();
        while (iterator.hasNext()) {
          if (!this.active) {
            return null;
          }
          // The fold runs left to right, each step distributing the result so far over the next
          // operand.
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
    // Only reached when not aborted, so null is never cached.
    if (cache) {
      formula.setCached(FormulaCacheEntry.FACTORIZED_DNF, result);
    }
    return result;
  }

  private LogicFormula combine(final LogicFormula op1, final LogicFormula op2) {
    if (this.guard != null) {
      this.active = this.guard.distributionPerformed();
    }
    if (!this.active) {
      return null;
    }
    // Example: (a | b) & c gives (a & c) | (b & c). When both sides are ORs, op1 is split here and
    // op2 in the recursive calls.
    if (op1.type() == FormulaKind.OR || op2.type() == FormulaKind.OR) {
      final Set<LogicFormula> newOperands = new LinkedHashSet<>();
      final LogicFormula vector = op1.type() == FormulaKind.OR ? op1 : op2;
      for (final LogicFormula op : vector) {
        final LogicFormula nested = op1.type() == FormulaKind.OR ? op2 : op1;
        final LogicFormula newNested = combine(op, nested);
        if (!this.active) {
          return null;
        }
        newOperands.add(newNested);
      }
      return op1.factory().or(newOperands);
    }
    // Neither side is an OR, so a single conjunction ends the recursion.
    final LogicFormula result = op1.factory().and(op1, op2);
    if (this.guard != null) {
      this.active = this.guard.clauseCreated(result);
    }
    return result;
  }

  @Override
  public String toString() {
    return DnfFactorizer.class.getSimpleName();
  }
}
