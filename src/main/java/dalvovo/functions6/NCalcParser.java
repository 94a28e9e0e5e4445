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
    // Delegates to the parser constructor this extends; no state of its own is set up here.
    super();
  }

  @Override
  public void registerDefaults() {
    // The base defaults are registered first, so every command below is added to the registry
    // after them.
    super.registerDefaults();

    // Most commands take their names from SyntaxStrings constants. npr, ncr and differentialD use
    // literal names, so renaming them means changing these strings.
    registry.register(new SupplierCommand(
        SyntaxStrings.exponentialE,
        () -> TokenFactory.newPowTen()));
    registry.register(new SupplierCommand(
        "npr",
        () -> OperatorFactory2.permutation()));
    registry.register(new SupplierCommand(
        "ncr",
        () -> OperatorFactory2.combination()));
    registry.register(new SupplierCommand(
        "differentialD",
        () -> Symbols.placeholderT()));
    registry.register(new SupplierCommand(
        SyntaxStrings.outPolar,
        () -> TokenFactory.newPolarOutput()));
    registry.register(new SupplierCommand(
        SyntaxStrings.outComplex,
        () -> TokenFactory.newComplexOutput()));
    // These two are registered as whole function objects rather than through a name and supplier
    // pair.
    registry.register(new ConstantFunction());
    registry.register(new ConversionFunction());
    registry.register(new SupplierCommand(
        SyntaxStrings.implicitMul,
        () -> OperatorFactory2.implicitMultiplication()));
    registry.register(new SupplierCommand(
        SyntaxStrings.modulo,
        () -> OperatorFactory2.mod()));
    registry.register(new SupplierCommand(
        SyntaxStrings.dotOperator,
        () -> OperatorHolder
            .createDotOperator()));
    registry.register(new SupplierCommand(SyntaxStrings.imaginaryI,
        () -> ConstantFactory
            .imaginaryUnit()));
    registry.register(new SupplierCommand(SyntaxStrings.eulerE,
        () -> ConstantFactory.euler()));
    registry.register(new SupplierCommand(SyntaxStrings.degree,
        () -> TokenFactory.newDegree()));
    registry.register(new SupplierCommand(SyntaxStrings.minute,
        () -> TokenFactory.newMinute()));
    registry.register(new SupplierCommand(SyntaxStrings.second,
        () -> TokenFactory.newSecond()));
    registry.register(new RepeatingPartFunction());
    registry.register(new MixFractionFunction());
  }
}
