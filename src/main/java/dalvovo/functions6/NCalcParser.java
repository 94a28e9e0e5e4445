/*
 * Extends the default parser's command table with calculator commands such as permutation,
 * combination, modulo, complex and polar output, constants and degree, minute and second units.
 * Most are SupplierCommand entries that pair a syntax name with a lambda yielding the matching
 * token or operator. The rest are standalone function nodes. registerDefaults runs the inherited
 * registrations first and then adds these with addNode.
 */
package dalvovo.functions6;

import dalvovo.math.OperatorFactory2;
import dalvovo.math.OperatorHolder;
import dalvovo.expression.TokenFactory;
import dalvovo.evaluation.ConstantFactory;
import dalvovo.evaluation.Symbols;
import dalvovo.builtin.ConstantFunction;
import dalvovo.builtin.ConversionFunction;
import dalvovo.builtin.MixFractionFunction;
import dalvovo.builtin.RepeatingPartFunction;
import dalvovo.builtin.SyntaxStrings;
import dalvovo.latex.SupplierCommand;
import dalvovo.parser3.DefaultParser;

/**
 * Parser that registers additional built-in commands
 */
public class NCalcParser extends DefaultParser {

  /**
   * Constructor
   */
  public NCalcParser() {
    super();
  }

  @Override
  public void registerDefaults() {
    // The inherited registrations run before any of the calculator-specific entries below are
    // added.
    super.registerDefaults();

    addNode(new SupplierCommand(
        SyntaxStrings.exponentialE,
        () -> TokenFactory.newPowTen()));
    // The plain names npr and ncr map to the permutation and combination operators from
    // OperatorFactory2.
    addNode(new SupplierCommand(
        "npr",
        () -> OperatorFactory2.permutation()));
    addNode(new SupplierCommand(
        "ncr",
        () -> OperatorFactory2.combination()));
    addNode(new SupplierCommand(
        "differentialD",
        () -> Symbols.placeholderT()));
    addNode(new SupplierCommand(
        SyntaxStrings.outPolar,
        () -> TokenFactory.newPolarOutput()));
    addNode(new SupplierCommand(
        SyntaxStrings.outComplex,
        () -> TokenFactory.newComplexOutput()));
    // ConstantFunction and ConversionFunction are added as ready-made nodes rather than as
    // name-to-supplier pairs.
    addNode(new ConstantFunction());
    addNode(new ConversionFunction());
    addNode(new SupplierCommand(
        SyntaxStrings.implicitMul,
        () -> OperatorFactory2.dotMultiply()));
    addNode(new SupplierCommand(
        SyntaxStrings.modulo,
        () -> OperatorFactory2.mod()));
    addNode(new SupplierCommand(
        SyntaxStrings.dotOperator,
        () -> OperatorHolder
            .createDotOperator()));
    // The imaginary unit and Euler's number come from ConstantFactory, while the unit and output
    // markers above come from TokenFactory.
    addNode(new SupplierCommand(SyntaxStrings.imaginaryI,
        () -> ConstantFactory
            .imaginaryUnit()));
    addNode(new SupplierCommand(SyntaxStrings.eulerE,
        () -> ConstantFactory.euler()));
    // Degree, minute and second are registered as three separate commands, one token per unit.
    addNode(new SupplierCommand(SyntaxStrings.degree,
        () -> TokenFactory.newDegree()));
    addNode(new SupplierCommand(SyntaxStrings.minute,
        () -> TokenFactory.newMinute()));
    addNode(new SupplierCommand(SyntaxStrings.second,
        () -> TokenFactory.newSecond()));
    // The repeating-part and mixed-fraction functions finish the list as standalone nodes, like
    // ConstantFunction.
    addNode(new RepeatingPartFunction());
    addNode(new MixFractionFunction());
  }
}
