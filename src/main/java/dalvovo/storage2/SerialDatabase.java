package dalvovo.storage2;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import dalvovo.evaluation.BaseExpression;
import dalvovo.evaluation.SymbolTable;
import dalvovo.evaluation.Symbols;
import dalvovo.expr.ExpressionConverter;
import dalvovo.expression5.ArrayExpression;
import dalvovo.expression5.ExpressionList;
import dalvovo.plot6.FunctionType;
import dalvovo.functions.StatisticsFunctions;
import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.matrixtoken.MatrixTokenFactory;
import dalvovo.stats2.StatTokenFactory;
import dalvovo.statistics.VariableFactory;
import dalvovo.io.IoUtils;
import dalvovo.util3.AppLog;
import dalvovo.vectors.VectorFactory;

/**
 * This class manages the persistent data for the app, including variables,
 * matrices, vectors and statistics.
 */
public class SerialDatabase {
	// Tag for logging
	private static final String TAG = "JavaSerialDatabase";

	/**
	 * File names are the on-disk format: renaming one orphans data saved under the old name.
	 */
	private static final String MAT_A_FILE = "mat_a.ncalc";
	private static final String MAT_B_FILE = "mat_b.ncalc";
	private static final String MAT_C_FILE = "mat_c.ncalc";
	private static final String MAT_D_FILE = "mat_d.ncalc";
	private static final String MAT_ANS_FILE = "mat_ans.ncalc";
	private static final String VEC_A_FILE = "vec_a.ncalc";
	private static final String VEC_B_FILE = "vec_b.ncalc";
	private static final String VEC_C_FILE = "vec_c.ncalc";
	/**
	 * This vector and both stat files use .class while their neighbours use .ncalc; the content
	 * format is picked by the requested type, not by the suffix.
	 */
	private static final String VEC_D_FILE = "vec_d.class";
	private static final String VEC_ANS_FILE = "vec_ans.ncalc";
	private static final String STAT_1_FILE = "stat_1.class";
	private static final String STAT_2_FILE = "stat_2.class";
	private static final String CLASS_SUFFIX = ".class";
	private static final String JSON_SUFFIX = ".json";

	private static final String VAR_PREFIX = "var_";
	/**
	 * Every variable file goes in this subdirectory of rootDir.
	 */
	private static final String VARS_DIR = "vars" + File.separator;

	private final File rootDir;

	/**
	 * Creates a database in the app's files directory.
	 *
	 * @param context current Android context
	 */
	public SerialDatabase(Context context) {
		this(context.getFilesDir());
	}

	public SerialDatabase(File rootDir) {
		this.rootDir = rootDir;
	}

	private File resolveFile(String name) {
		File varsDir = new File(rootDir, VARS_DIR);
		// Creates the directory on each lookup; the return value is ignored, so a failure only
		// shows when the stream opens.
		varsDir.mkdirs();
		return new File(varsDir, name);
	}

	/**
	 * Loads an object from a file.
	 *
	 * @param inFile class file
	 * @return object read from file
	 * @throws Exception if the file could not be read
	 */
	public static <T> T readFile(File inFile, Class<T> clazz) throws Exception {
		// The stream is not closed if deserialize throws.
		FileInputStream fis = new FileInputStream(inFile);
		T result = deserialize(fis, clazz);
		fis.close();
		return result;
	}

	// Expression lists, arrays and strings are stored as text, anything else
	// through Java serialization.
	private static <T> T deserialize(InputStream is, Class<T> clazz) throws Exception {
		T result = null;
		// Storage format is picked by the requested class, so a file must be read back with the
		// type it was written as.
		if (clazz.equals(ExpressionList.class)) {
			String resultString = IoUtils.readStringWith(is, StandardCharsets.UTF_8);
			// An empty text file is reported as ClassCastException so callers treat it like any
			// other load failure and keep the current value.
			if (resultString.isEmpty())
				throw new ClassCastException();
			result = (T) ExpressionConverter.parseString(resultString);
		} else if (clazz.equals(ArrayExpression.class)) {
			String resultString = IoUtils.readStringWith(is, StandardCharsets.UTF_8);
			result = (T) ExpressionConverter.toExpressionTree(resultString);
		} else if (clazz.equals(String.class)) {
			result = (T) IoUtils.readStringWith(is, StandardCharsets.UTF_8);
		} else {
			// Closing the object stream also closes the underlying file stream, so the caller's
			// later close has no effect.
			ObjectInputStream oin = new ObjectInputStream(is);
			result = (T) oin.readObject();
			oin.close();
		}
		return result;
	}

	/** Loads the functions and variables from the database. */
	private void loadVariables() {
		// Load the functions from the database
		for (BaseExpression v : StatisticsFunctions.listFunctions()) {
			try {
				// Example: a function with symbol name f is read from var_f.class.
				String classPath = VAR_PREFIX + v.symbolName() + CLASS_SUFFIX;
				ExpressionList list = loadMatrixFile(classPath);
				v.setValue(list);
			} catch (Exception e) {
				AppLog.warn(TAG, e.getMessage());
			}
		}

		// Load the variables from the database
		for (AbstractMatrixToken v : StatisticsFunctions.listStatVariables()) {
			try {
				String classPath = VAR_PREFIX + v.symbolName() + CLASS_SUFFIX;
				ArrayExpression list = loadVectorFile(classPath);
				v.setValue(list);
			} catch (Exception e) {
				AppLog.warn(TAG, e.getMessage());
			}
		}
	}

	/** Loads the variables from the database. */
	private void loadNamedVariables() {
		// Unlike the other loops, a failure here is not logged.
		for (String name : Symbols.EMPTY_SLOTS) {
			// Create the variable
			BaseExpression v = Symbols.variable(name);
			try {
				// Load the variable from the database
				String classPath = VAR_PREFIX + name + CLASS_SUFFIX;
				ExpressionList list = loadMatrixFile(classPath);
				v.setValue(list);
			} catch (Exception ignored) {
			}
		}
	}

	/**
	 * Loads a single list or paired list from files.
	 */
	private void loadStatistics() {
		// Load the single stats list
		try {
			// Every load block catches on its own, so one missing file leaves that token unchanged
			// and the rest still load.
			ArrayExpression vector = loadVectorFile(STAT_1_FILE);
			StatTokenFactory.newSingleToken().setValue(vector);
		} catch (Exception ignored) {
		}
		// Load the paired stats list
		try {
			ArrayExpression vector = loadVectorFile(STAT_2_FILE);
			StatTokenFactory.newPairedToken().setValue(vector);
		} catch (Exception ignored) {
		}
	}

	/** Loads the JSON-based variables. */
	private void loadJsonVariables() {
		// Load the vector variables from the database
		for (String name : VariableFactory.getLabels()) {
			try {
				AbstractMatrixToken v = VariableFactory.createVectorVariable(name);
				// The JSON suffix is only a name here; the content is still the text format of
				// deserialize.
				String classPath = VAR_PREFIX + v.symbolName() + JSON_SUFFIX;
				ArrayExpression vector = loadVectorFile(classPath);
				v.setValue(vector);
			} catch (Exception e) {
				AppLog.warn(TAG, e.getMessage());
			}
		}

		// Load the matrix variables from the database
		for (String name : VariableFactory.getMatrixNamesAll()) {
			try {
				AbstractMatrixToken v = VariableFactory.lookupMatrix(name);
				String classPath = VAR_PREFIX + v.symbolName() + JSON_SUFFIX;
				ArrayExpression vector = loadVectorFile(classPath);
				v.setValue(vector);
			} catch (Exception e) {
				AppLog.warn(TAG, e.getMessage());
			}
		}

		// Load the named vectors from the database
		for (String name : VariableFactory.getVectorNames()) {
			try {
				AbstractMatrixToken v = VectorFactory.ofName(name);
				String classPath = VAR_PREFIX + v.symbolName() + JSON_SUFFIX;
				ArrayExpression vector = loadVectorFile(classPath);
				v.setValue(vector);
			} catch (Exception e) {
				AppLog.warn(TAG, e.getMessage());
			}
		}

		// Load the function variables from JSON files
		for (FunctionType type : FunctionType.values()) {
			try {
				// Each variable has its own try, so a failing variable does not skip the rest of
				// that type.
				for (BaseExpression variable : type.getVariables()) {
					try {
						String classPath = VAR_PREFIX + variable.symbolName() + JSON_SUFFIX;
						variable.setValue(loadMatrixFile(classPath));
					} catch (Exception e) {
						AppLog.warn(TAG, e.getMessage());
					}
				}
			} catch (Exception e) {
				AppLog.warn(TAG, e.getMessage());
			}
		}

		// Load the variables in the symbol table
		for (String name : VariableFactory.getAllNames()) {
			try {
				BaseExpression v = Symbols.variable(name);
				String classPath = VAR_PREFIX + v.symbolName() + JSON_SUFFIX;
				ExpressionList list = loadMatrixFile(classPath);
				v.setValue(list);
			} catch (Exception e) {
				AppLog.warn(TAG, e.getMessage());
			}
		}

		// Load the manual table variables from JSON files
		String[] tableVarList = VariableFactory.getManualTableNames();
		for (String name : tableVarList) {
			try {
				AbstractMatrixToken v = VariableFactory.createVectorVariable(name);
				String classPath = VAR_PREFIX + v.symbolName() + JSON_SUFFIX;
				ArrayExpression vector = loadVectorFile(classPath);
				v.setValue(vector);
			} catch (Exception e) {
				AppLog.warn(TAG, e.getMessage());
			}
		}
	}

	/** Loads the five vectors from the database. */
	private void loadVectors() {
		// Load the vectors from the database
		try {
			ArrayExpression vector = loadVectorFile(VEC_A_FILE);
			VectorFactory.newVectorA().setValue(vector);
		} catch (Exception ignored) {
		}
		try {
			ArrayExpression vector = loadVectorFile(VEC_B_FILE);
			VectorFactory.newVectorB().setValue(vector);
		} catch (Exception ignored) {
		}
		try {
			ArrayExpression vector = loadVectorFile(VEC_C_FILE);
			VectorFactory.newVectorC().setValue(vector);
		} catch (Exception ignored) {
		}
		try {
			ArrayExpression vector = loadVectorFile(VEC_D_FILE);
			VectorFactory.newVectorD().setValue(vector);
		} catch (Exception ignored) {
		}
		try {
			ArrayExpression vector = loadVectorFile(VEC_ANS_FILE);
			VectorFactory.newAnswer().setValue(vector);
		} catch (Exception ignored) {
		}
	}

	/** Stores the functions and variables to the database. */
	private void saveVariables() {
		// Store the functions to the database
		for (BaseExpression v : StatisticsFunctions.listFunctions())
			saveVariable(VAR_PREFIX + v.symbolName() + CLASS_SUFFIX, v.getValue());

		// Store the variables to the database
		for (AbstractMatrixToken v : StatisticsFunctions.listStatVariables())
			saveVariable(VAR_PREFIX + v.symbolName() + CLASS_SUFFIX, v.getValue());
	}

	/** Stores the global symbol table to the database. */
	private void saveMapVariables() {
		// Store the variables to the database
		for (Map.Entry entry : SymbolTable.GLOBAL.getEntries()) {
			// Global entries are saved with .class files, while loadAll reads only fixed name
			// lists; an entry outside those lists is written but never read back.
			saveVariable(VAR_PREFIX + (String) entry.getKey() + CLASS_SUFFIX, entry.getValue());
		}
	}

	/**
	 * Saves each single or paired list to the database.
	 */
	private void saveStatistics() {
		saveVariable(STAT_1_FILE, StatTokenFactory.newSingleToken().getValue());
		saveVariable(STAT_2_FILE, StatTokenFactory.newPairedToken().getValue());
	}

	/** Stores the JSON-based variables. */
	private void saveJsonVariables() {
		// Store the vector variables to the database
		for (String name : VariableFactory.getLabels()) {
			AbstractMatrixToken v = VariableFactory.createVectorVariable(name);
			saveVariable(VAR_PREFIX + v.symbolName() + JSON_SUFFIX, v.getValue());
		}

		// Store the matrix variables to the database
		for (String name : VariableFactory.getMatrixNamesAll()) {
			AbstractMatrixToken v = VariableFactory.lookupMatrix(name);
			saveVariable(VAR_PREFIX + v.symbolName() + JSON_SUFFIX, v.getValue());
		}

		// Store the named vectors to the database
		for (String name : VariableFactory.getVectorNames()) {
			AbstractMatrixToken v = VectorFactory.ofName(name);
			saveVariable(VAR_PREFIX + v.symbolName() + JSON_SUFFIX, v.getValue());
		}

		// Store the function variables to JSON files
		for (FunctionType type : FunctionType.values()) {
			for (BaseExpression variable : type.getVariables()) {
				String classPath = VAR_PREFIX + variable.symbolName() + JSON_SUFFIX;
				saveVariable(classPath, variable.getValue());
			}
		}

		// Store the variables in the symbol table to JSON files
		for (String name : VariableFactory.getAllNames()) {
			BaseExpression v = Symbols.variable(name);
			saveVariable(VAR_PREFIX + v.symbolName() + JSON_SUFFIX, v.getValue());
		}

		// Store the manual table variables to JSON files
		for (String name : VariableFactory.getManualTableNames()) {
			AbstractMatrixToken v = VariableFactory.createVectorVariable(name);
			saveVariable(VAR_PREFIX + v.symbolName() + JSON_SUFFIX, v.getValue());
		}
	}

	/**
	 * Writes an object to a stream, as text or through Java serialization.
	 *
	 * @param outFile output stream
	 * @param obj     object to save
	 */
	private static void serialize(OutputStream outFile, Object obj) throws Exception {
		// The branch must match the class passed to deserialize; a value saved as ExpressionList
		// but loaded as ArrayExpression is parsed with the wrong converter.
		if (obj instanceof ExpressionList) {
			ExpressionList expr = (ExpressionList) obj;
			String resultString = ExpressionConverter.toPlainText(expr);
			// getBytes uses the default charset, but reading uses UTF-8; non-ASCII text
			// round-trips only where the default is UTF-8.
			outFile.write(resultString.getBytes());
		} else if (obj instanceof ArrayExpression) {
			ArrayExpression expr = (ArrayExpression) obj;
			String resultString = ExpressionConverter.toStringFromArray(expr);
			outFile.write(resultString.getBytes());
		} else if (obj instanceof String) {
			String resultString = (String) obj;
			outFile.write(resultString.getBytes());
		} else {
			ObjectOutputStream os = new ObjectOutputStream(outFile);
			os.writeObject(obj);
			os.flush();
			os.close();
		}
	}

	/**
	 * Writes to the given path as is, without the vars directory; returns false and logs on any
	 * failure.
	 */
	public static boolean writeFile(File outFile, Object obj) {
		try {
			FileOutputStream fos = new FileOutputStream(outFile);
			serialize(fos, obj);
			fos.close();
		} catch (Exception e) {
			AppLog.debugError(TAG, e);
			return false;
		}
		return true;
	}

	/** Returns the directory holding the variable files. */
	public File getVarsDirectory() {
		// Unlike resolveFile, this does not create the directory.
		return new File(rootDir, VARS_DIR);
	}

	/**
	 * Loads a vector from a private serialized file.
	 *
	 * @param filePath class file
	 * @return vector read from file
	 * @throws Exception if the file could not be read
	 */
	public ArrayExpression loadVectorFile(String filePath) throws Exception {
		return loadAs(filePath, ArrayExpression.class);
	}

	/**
	 * Loads a matrix from a private serialized file.
	 *
	 * @param filePath class file
	 * @return matrix read from file
	 * @throws Exception if the file could not be read
	 */
	public ExpressionList loadMatrixFile(String filePath) throws Exception {
		return loadAs(filePath, ExpressionList.class);
	}

	/**
	 * Loads an object of the given class from a private serialized file.
	 *
	 * @param filePath class file
	 * @return object read from file
	 * @throws Exception if the file could not be read
	 */
	public <T> T loadAs(String filePath, Class<T> clazz) throws Exception {
		// Paths are resolved under rootDir/vars; example: "vec_a.ncalc" becomes
		// rootDir/vars/vec_a.ncalc.
		FileInputStream fis = new FileInputStream(resolveFile(filePath));
		T result = deserialize(fis, clazz);
		fis.close();
		return result;
	}

	/** Loads the five matrices from the database. */
	public void loadMatrices() {
		// Load the matrices from the database
		try {
			// Matrices are loaded and saved as ArrayExpression values through the vector loader.
			ArrayExpression list = loadVectorFile(MAT_A_FILE);
			MatrixTokenFactory.newMatA().setValue(list);
		} catch (Exception ignored) {
		}
		try {
			ArrayExpression list = loadVectorFile(MAT_B_FILE);
			MatrixTokenFactory.newMatB().setValue(list);
		} catch (Exception ignored) {
		}
		try {
			ArrayExpression list = loadVectorFile(MAT_C_FILE);
			MatrixTokenFactory.newMatC().setValue(list);
		} catch (Exception ignored) {
		}
		try {
			ArrayExpression list = loadVectorFile(MAT_D_FILE);
			MatrixTokenFactory.newMatD().setValue(list);
		} catch (Exception ignored) {
		}
		try {
			ArrayExpression list = loadVectorFile(MAT_ANS_FILE);
			MatrixTokenFactory.newMatAns().setValue(list);
		} catch (Exception ignored) {
		}
	}

	/** Loads the database into the calculator memory. */
	public synchronized void loadAll() {
		// Named slots load before the other variables; a later group that writes the same variable
		// overwrites earlier results.
		loadNamedVariables();
		loadVariables();
		loadMatrices();
		loadVectors();
		// Load the single and paired stats lists
		loadStatistics();
		// Load the JSON-based variables
		loadJsonVariables();
	}

	/** Stores the five matrices to the database. */
	public void saveMatrices() {
		// Save the matrices to the database
		saveVariable(MAT_A_FILE, MatrixTokenFactory.newMatA().getValue());
		saveVariable(MAT_B_FILE, MatrixTokenFactory.newMatB().getValue());
		saveVariable(MAT_C_FILE, MatrixTokenFactory.newMatC().getValue());
		saveVariable(MAT_D_FILE, MatrixTokenFactory.newMatD().getValue());
		saveVariable(MAT_ANS_FILE, MatrixTokenFactory.newMatAns().getValue());
	}

	/** Stores the database from the calculator memory. */
	public synchronized void saveAll() {
		// Synchronized with loadAll on this instance, so a save cannot interleave with a load.
		saveMapVariables();
		saveVariables();

		saveMatrices();
		saveVectors();
		// Save the single and paired stats lists
		saveStatistics();
		// Save the JSON-based variables
		saveJsonVariables();
	}

	/** Stores the five vectors to the database. */
	public void saveVectors() {
		// Save the vectors to the database
		saveVariable(VEC_A_FILE, VectorFactory.newVectorA().getValue());
		saveVariable(VEC_B_FILE, VectorFactory.newVectorB().getValue());
		saveVariable(VEC_C_FILE, VectorFactory.newVectorC().getValue());
		saveVariable(VEC_D_FILE, VectorFactory.newVectorD().getValue());
		saveVariable(VEC_ANS_FILE, VectorFactory.newAnswer().getValue());
	}

	public void saveVariable(String filePath, Object value) {
		try {
			// FileOutputStream truncates first, so a failed serialize leaves an empty or partial
			// file; errors are ignored and the stream is not closed on failure.
			FileOutputStream fos = new FileOutputStream(resolveFile(filePath));
			serialize(fos, value);
			fos.close();
		} catch (Exception ignored) {
		}
	}
}
