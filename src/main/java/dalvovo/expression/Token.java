/*
 * Base element of an edited expression. It holds a symbol with an optional display form, an
 * operator type, precedence, associativity, its position in the owning list, a temporary id and
 * the tokens it depends on. Editing flags live in a DisplayAttrs, and every AttributeHolder call
 * is forwarded to it. serialize and the JSON constructor round-trip these fields, with the static
 * options deciding what is included. Dependencies travel as list indexes, so after loading a whole
 * list, each token must get linkDependencies with that list before getDependencies returns
 * anything.
 */
package dalvovo.expression;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import dalvovo.operator.Associativity;
import dalvovo.operator.OperatorType;
import dalvovo.expr.TermLists;
import dalvovo.expression5.ExpressionList;
import dalvovo.json.JsonMap;

public class Token implements Serializable, AttributeHolder, Comparable<Token> {

	private static final String PRECEDENCE_KEY = "precedence";

	private static final String ASSOCIATIVE_KEY = "associative";

	private static final String ATTRS_KEY = "attrs";

	private static final String INDEX_IN_LIST_KEY = "indexInList";

	private static final String DEPENDENCE_INDEXES_KEY = "dependenceIndexes";

	private static final String TEMPORARY_ID_KEY = "temporaryId";

	private static final int DEFAULT_INDEX = 0;

	public static final String BRACKET = "bracket";

	public static final String FUNCTION = "function";

	public static final String MATRIX = "matrix";

	public static final String VECTOR = "vector";

	public static final String DIGIT = "digit";

	public static final String NUMBER = "number";

	public static final String CONVERSION_COMMAND = "conversionCommand";

	public static final String POSTFIX_OPERATOR = "postfixOperator";

	public static final String INFIX_OPERATOR = "infixOperator";

	public static final String PREFIX_OPERATOR = "prefixOperator";

	public static final String CONSTANT = "constant";

	public static final String TOKEN_CLASS = "tokenClass";

	public static final String SYMBOL = "symbol";

	public static final String SYMBOL_UNICODE = "symbolUnicode";

	public static final String TYPE = "type";

	/**
	 * Shared by all tokens. Each token built from a symbol takes the next value, so the first gets
	 * 1.
	 */
	public static final AtomicInteger ID_COUNTER = new AtomicInteger(0);

	private static final Associativity DEFAULT_ASSOCIATIVE = Associativity.NONE;

	/**
	 * Static and mutable, so changing a flag affects every later serialize and JSON load in the
	 * process.
	 */
	public static Options options = new Options();

	/**
	 * Indexes read from JSON. They are kept only until linkDependencies turns them into entries of
	 * dependencies and clears this field.
	 */
	private List<Integer> dependenceIndexes;

	/**
	 * Position in the owning list. serialize writes it, and other tokens' stored dependency
	 * indexes point at it.
	 */
	protected int indexInList;

	protected DisplayAttrs attrs;

	protected OperatorType type;

	protected ExpressionList dependencies;

	protected String symbol;

	protected String unicodeSymbol = null;

	protected int precedence = 0;

	protected Associativity associativity;

	/**
	 * Starts at -1. It is then taken from the counter for new tokens, or from JSON when the
	 * temporaryId key exists.
	 */
	protected int tempId;

	public Token(String symbol, OperatorType type) {
		attrs = new DisplayAttrs();
		dependencies = new ExpressionList();
		associativity = DEFAULT_ASSOCIATIVE;
		tempId = -1;
		this.symbol = symbol;
		this.type = type;
		// The -1 set above is always replaced here. incrementAndGet is atomic, so tokens built on
		// different threads still get distinct ids.
		tempId = ID_COUNTER.incrementAndGet();
	}

	/**
	 * Unlike the symbol constructor, this draws no counter value, so a loaded token keeps its
	 * stored id or -1.
	 */
	public Token(JsonMap json) {
		attrs = new DisplayAttrs();
		dependencies = new ExpressionList();
		associativity = DEFAULT_ASSOCIATIVE;
		tempId = -1;
		// symbol, type and indexInList are required keys; everything else is optional.
		json.requireKeys("symbol", "type", "indexInList");
		symbol = json.getString("symbol");
		// attrs is read only when enabled in options; otherwise the defaults set above stay.
		if (options.attrsEnabled && json.hasKey("attrs")) {
			attrs = new DisplayAttrs(json.getJsonObject("attrs"));
		}
		if (json.hasKey("symbolUnicode")) {
			unicodeSymbol = json.getString("symbolUnicode");
		}
		// Enum valueOf throws IllegalArgumentException if the stored name matches no OperatorType
		// constant.
		type = OperatorType.valueOf(json.getString("type"));
		if (json.hasKey("precedence")) {
			precedence = json.getInt("precedence");
		}
		if (json.hasKey("associative")) {
			associativity = Associativity.fromSymbol(json.getString("associative"));
		}
		indexInList = json.getInt("indexInList");
		// Not gated by options.temporaryIdsEnabled: a stored id is always taken.
		if (json.hasKey("temporaryId")) {
			tempId = json.getInt("temporaryId");
		}
		// Kept as raw indexes because the tokens they refer to may not exist yet while the list is
		// still loading.
		if (options.dependenciesEnabled && json.hasKey("dependenceIndexes")) {
			List array = json.getArray("dependenceIndexes");
			dependenceIndexes = new ArrayList<>();
			Iterator iterator = array.iterator();
			while (iterator.hasNext()) {
				dependenceIndexes.add((Integer) iterator.next());
			}
		}
	}

	@Override
	public boolean isCanPutCursorBefore() {
		return attrs.isCanPutCursorBefore();
	}

	public boolean isSpecialToken() {
		return TermLists.isAdditiveOperator(this);
	}

	/**
	 * Resolves stored indexes against the given list. For example, indexes [0, 2] add the list's
	 * first and third entries. It then clears the indexes, so a second call adds nothing; with no
	 * stored indexes it only clears.
	 */
	public void linkDependencies(ExpressionList expressionList) {
		List<Integer> list = dependenceIndexes;
		if (list != null) {
			for (Integer index : list) {
				dependencies.add(expressionList.get(index.intValue()));
			}
		}
		dependenceIndexes = null;
	}

	public boolean isGroup() {
		return false;
	}

	@Override
	public final void setCanPutCursorAfter(boolean z) {
		attrs.setCanPutCursorAfter(z);
	}

	/**
	 * Appends the given tokens in argument order; setRelated forwards here.
	 */
	public void addDependencies(Token... tokens) {
		dependencies.addAll(Arrays.asList(tokens));
	}

	/**
	 * Wraps just this token in a new one-element list.
	 */
	public ExpressionList asList() {
		return new ExpressionList(new Token[]{this});
	}

	/** The editor's names for addDependencies and asList (host/BasicListener). */
	public void setRelated(Token... tokens) {
		addDependencies(tokens);
	}

	public ExpressionList toList() {
		return asList();
	}

	/**
	 * Orders by description, then type, precedence and associativity. Unequal attrs are ordered by
	 * their hash codes.
	 */
	@Override
	public int compareTo(Token other) {
		// Each step returns the first nonzero result. For example, tokens "2" and "3" are ordered
		// by their descriptions alone, before type is looked at.
		if (describe().compareTo(other.describe()) != 0) {
			return describe().compareTo(other.describe());
		}
		if (getType().compareTo(other.getType()) != 0) {
			return getType().compareTo(other.getType());
		}
		if (getPrecedence() != other.getPrecedence()) {
			return Integer.compare(getPrecedence(), other.getPrecedence());
		}
		if (getAssociativity().compareTo(other.getAssociativity()) != 0) {
			return getAssociativity().compareTo(other.getAssociativity());
		}
		// Equal attrs give 0, so two tokens matching on all five criteria compare as equal even if
		// their index or id differs.
		return !attrs.equals(other.attrs) ? Integer.compare(attrs.hashCode(), other.attrs.hashCode()) : 0;
	}

	public final Associativity getAssociativity() {
		return associativity;
	}

	public ExpressionList getDependencies() {
		return dependencies;
	}

	public boolean isFunction() {
		return false;
	}

	public final OperatorType getType() {
		return type;
	}

	/** The type, as the tree nodes ask for it. */
	public final OperatorType getOperatorType() {
		return type;
	}

	public boolean isImplicit() {
		return false;
	}

	public void setUnicodeSymbol(String str) {
		unicodeSymbol = str;
	}

	public boolean isOperand() {
		// Narrows the isOperator test, leaving out tokens that isSpecialToken or isSymbolic
		// accepts.
		return TermLists.isPrefixNode(this) && !isSpecialToken() && !isSymbolic();
	}

	public boolean isString() {
		return false;
	}

	public final void setAssociativity(Associativity associativity2) {
		associativity = associativity2;
	}

	public boolean isUnary() {
		return false;
	}

	public boolean isBinary() {
		return false;
	}

	public final void setIndex(int i) {
		indexInList = i;
	}

	public DisplayAttrs getAttrs() {
		return attrs;
	}

	@Override
	public final void setCanDelete(boolean z) {
		attrs.setCanDelete(z);
	}

	public boolean isScalar() {
		return false;
	}

	@Override
	public boolean equals(Object obj) {
		// Identity comparison inherited from Object; two separate tokens with identical fields are
		// not equal.
		return super.equals(obj);
	}

	@Override
	public boolean canFollow(Token token) {
		return attrs.canFollow(token);
	}

	public boolean isVector() {
		return false;
	}

	public int getIndex() {
		return indexInList;
	}

	@Override
	public boolean isCanPutCursorAfter() {
		return attrs.isCanPutCursorAfter();
	}

	public boolean isAdditive() {
		return false;
	}

	public final void setPrecedence(int i) {
		precedence = i;
	}

	@Override
	public boolean isCanDelete() {
		return attrs.isCanDelete();
	}

	public void setSymbol(String str) {
		symbol = str;
	}

	public String getDisplayName() {
		return describe();
	}

	public boolean isLeaf() {
		return false;
	}

	@Override
	public boolean isError() {
		return attrs.isError();
	}

	public boolean isConversion() {
		return false;
	}

	/**
	 * Always writes type, symbol and indexInList. Precedence, associativity, the unicode symbol,
	 * temporary id, attrs and dependency indexes are written only when they are non-default or
	 * enabled, matching what the JSON constructor reads back.
	 */
	public void serialize(JsonMap json) {
		json.put("type", getType().name());
		int i = precedence;
		// Zero precedence is left out; on load the field then keeps its initial value of 0.
		if (i != 0) {
			json.put("precedence", Integer.valueOf(i));
		}
		Associativity associativity2 = associativity;
		// Associativity is written by name and read back through Associativity.fromSymbol.
		if (associativity2 != DEFAULT_ASSOCIATIVE) {
			json.put("associative", associativity2.getName());
		}
		json.put("symbol", symbol);
		String str = unicodeSymbol;
		if (str != null) {
			json.put("symbolUnicode", str);
		}
		// Written whenever enabled, including -1 for a loaded token that never had an id.
		if (options.temporaryIdsEnabled) {
			json.put("temporaryId", Integer.valueOf(tempId));
		}
		if (options.attrsEnabled) {
			JsonMap jsonObject = new JsonMap();
			attrs.saveTo(jsonObject);
			// An all-default DisplayAttrs produces an empty object, which is left out.
			if (!jsonObject.isEmpty()) {
				json.put("attrs", jsonObject);
			}
		}
		json.put("indexInList", Integer.valueOf(indexInList));
		if (options.dependenciesEnabled && dependencies.hasItems()) {
			ArrayList arrayList = new ArrayList();
			// Stores each dependency's indexInList, so indexes must be current (set through
			// setIndex) before saving if linkDependencies is to find the same tokens later.
			Iterator<Token> it = dependencies.duplicate().iterator();
			while (it.hasNext()) {
				arrayList.add(Integer.valueOf(it.next().indexInList));
			}
			json.put("dependenceIndexes", arrayList);
		}
	}

	@Override
	public final void setCanPutCursorBefore(boolean z) {
		attrs.setCanPutCursorBefore(z);
	}

	@Override
	public boolean canPrecede(Token token) {
		return attrs.canPrecede(token);
	}

	public boolean isTerminal() {
		return false;
	}

	/**
	 * Prefers unicodeSymbol when set. For example, symbol "sqrt" with unicode "√" displays "√",
	 * and without it displays "sqrt".
	 */
	public String getDisplaySymbol() {
		String str = unicodeSymbol;
		return str != null ? str : symbol;
	}

	@Override
	public String describe() {
		return symbol;
	}

	@Override
	public final String toString() {
		// Final and routed through getDisplayName and describe, so subclasses change the text by
		// overriding those two.
		return getDisplayName();
	}

	public final int getPrecedence() {
		return precedence;
	}

	public int getTemporaryId() {
		return tempId;
	}

	public boolean isSymbolic() {
		return TermLists.isPostfixNode(this);
	}

	public boolean isGrouping() {
		return false;
	}

	@Override
	public void setError(boolean z) {
		attrs.setError(z);
	}

	public boolean isOperator() {
		return TermLists.isPrefixNode(this);
	}
}
