/*
 * Supplies the Number Theory and Integers sections. The number-theory names come from a fixed
 * array run through the inherited stripFunctionPaths once, when the class loads; the integer names
 * are used as written. The first getSections call builds both enabled nodes and keeps them, Number
 * Theory first, in a static list that all instances then return. As a result each node is created
 * only once per class load unless that list is emptied.
 */
package dalvovo.catalog;

import java.io.StringWriter;
import java.nio.IntBuffer;
import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dalvovo.calculator.EditorContract;
import dalvovo.help2.MagnifierPopulator;
import app.tree.TreeNode;

public class NumberTheoryProvider extends MagnifierPopulator {

  protected DateFormatSymbols symbols;

  /**
   * Static final, so stripFunctionPaths runs once during class initialisation, before any instance
   * exists, and every instance shares the resulting list.
   */
  private static final List<String> numberTheoryNames = stripFunctionPaths(new String[] {"help/functions/BellB.xml", "help/functions/BernoulliB.xml",
      "help/functions/Binomial.xml", "help/functions/CarmichaelLambda.xml", "help/functions/CatalanNumber.xml", "help/functions/Clip.xml",
      "help/functions/ChineseRemainder.xml", "help/functions/ContinuedFraction.xml", "help/functions/Convergents.xml",
      "help/functions/CoprimeQ.xml", "help/functions/DedekindNumber.xml", "help/functions/DiracDelta.xml", "help/functions/DiscreteDelta.xml",
      "help/functions/DivisorSigma.xml", "help/functions/Divisible.xml", "help/functions/Divisors.xml", "help/functions/EulerE.xml",
      "help/functions/EulerPhi.xml", "help/functions/ExtendedGCD.xml", "help/functions/FactorInteger.xml", "help/functions/Factorial.xml",
      "help/functions/Factorial2.xml", "help/functions/Fibonacci.xml", "help/functions/FindLinearRecurrence.xml",
      "help/functions/FrobeniusNumber.xml", "help/functions/FromContinuedFraction.xml", "help/functions/JacobiSymbol.xml",
      "help/functions/GoldbachList.xml", "help/functions/HeavisideTheta.xml", "help/functions/Hyperfactorial.xml", "help/functions/KroneckerDelta.xml",
      "help/functions/LinearRecurrence.xml", "help/functions/LucasL.xml", "help/functions/MangoldtLambda.xml", "help/functions/MersennePrimeExponent.xml",
      "help/functions/MersennePrimeExponentQ.xml", "help/functions/MoebiusMu.xml", "help/functions/ModularInverse.xml","help/functions/Multinomial.xml",
      "MultiplicativeOrder", "help/functions/NextPrime.xml","help/functions/PartitionsP.xml", "help/functions/PartitionsQ.xml",
      "help/functions/PerfectNumber.xml", "help/functions/PerfectNumberQ.xml", "help/functions/PowersRepresentations.xml",
      "help/functions/Prime.xml", "help/functions/PrimeOmega.xml","help/functions/PrimePi.xml", "help/functions/PrimePowerQ.xml",
      "help/functions/PrimitiveRootList.xml", "help/functions/QuadraticIrrationalQ.xml", "help/functions/Ramp.xml",
      "help/functions/RamseyNumber.xml", "help/functions/RealSign.xml", "help/functions/SawtoothWave.xml","help/functions/SquareFreeQ.xml",
      "help/functions/SquaresR.xml", "help/functions/StirlingS1.xml", "help/functions/StirlingS2.xml", "help/functions/Subfactorial.xml",
      "help/functions/Unitize.xml", "help/functions/UnitStep.xml"});

  /**
   * Static but not final. createIntegers wraps this array with Arrays.asList, which does not copy
   * it, so a change to an element shows up in any list made from it afterwards.
   */
  private static String[] integerNames = {"BitLength", "Ceiling", "DigitCount", "Floor", "FractionalPart", "IntegerDigits", "IntegerExponent",
      "IntegerLength", "IntegerPart", "Mod", "PowerMod", "Quotient", "QuotientRemainder", "Round", "Sign"};

  private String label = "RGVmaW5lckFjY2Vzcw==";

  public Character marker;

  protected String groupLabel = "SW52b2NhdG9y";

  public String displayLabel = "UmVmZXJlZQ==";

  public NumberTheoryProvider(EditorContract.EditorCallbacks callbacks) {
    super(callbacks);
  }

  /**
   * Builds a new enabled Integers node; getSections calls it only while the cache is null or
   * empty.
   */
  private static TreeNode createIntegers() {
    TreeNode integers = new TreeNode("Integers");
    integers.setEnabled(true);
    addFunctionItemsFromNames(integers, Arrays.asList(integerNames));
    return integers;
  }

  /**
   * Adds the precomputed static list, so no path conversion happens here.
   */
  private static TreeNode createNumberTheory() {
    TreeNode numberTheory = new TreeNode("Number Theory");
    numberTheory.setEnabled(true);

    addFunctionItemsFromNames(numberTheory, numberTheoryNames);
    return numberTheory;
  }

  private DateFormat getDateFormat() { return null;
  }

  private IntBuffer intBuffer;

  @Override
  public List<TreeNode> getSections() {
    // Same rule as the Combinatorics cache: a null or empty list is rebuilt and any other is
    // returned as is. It is the same mutable list every time.
    if (cachedCategories != null && !cachedCategories.isEmpty())
      return cachedCategories;

    cachedCategories = new ArrayList<>();
    // Number Theory is added before Integers, which is the order callers iterating the list see.
    cachedCategories.add(createNumberTheory());
    cachedCategories.add(createIntegers());

    return cachedCategories;
  }

  public Iterable getIterable() { return null;
  }

  /**
   * Declared after getSections but still visible to it, since Java resolves fields by name
   * regardless of their position in the class.
   */
  private static ArrayList<TreeNode> cachedCategories;

  public StringWriter getStringWriter() { return null;
  }

}
