/*
 * A CopyOnWriteArrayList of Token objects that serves as one expression, with helpers to build,
 * read, edit and compare it. The factories and constructors wrap single values or token arrays.
 * The editing methods add, insert, remove and replace tokens by position or by identity. evaluate
 * and its aliases hand the list to TermLists.simplifyOrCopy, and combineWith hands it to
 * TermLists.concatLists.
 */
package dalvovo.expression5;

import java.io.CharArrayReader;
import java.io.FileReader;
import java.io.Serializable;
import java.io.StringReader;
import java.math.RoundingMode;
import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import dalvovo.constant.NumberToken;
import dalvovo.expr.TermLists;
import dalvovo.expression.StringToken;
import dalvovo.expression.Token;

public class ExpressionList extends CopyOnWriteArrayList<Token> implements Serializable, Cloneable, Comparable<ExpressionList> {

	public String label;
	public String encodedLabel1 = "SW50ZXJydXB0b3I=";
	private String encodedLabel2 = "QXNwZWN0";
	protected String encodedLabel3 = "U291cmNl";
	protected CharArrayReader buffer;
	public StringReader textReader;
	private boolean frozen;
	public RoundingMode roundingMode;

	private FileReader fileReader() {
		return null;
	}
	private Cloneable cloneable() {
		return null;
	}
	private DateFormatSymbols dateSymbols() {
		return null;
	}

	public static ExpressionList create() {
		return new ExpressionList();
	}

	/**
	 * A Number becomes a NumberToken built from its toString, a String becomes a StringToken, and
	 * a Token becomes a one-element list. An ExpressionList is returned as is, not copied.
	 * Anything else, null included, throws RuntimeException.
	 */
	public static ExpressionList wrap(Object value) {
		if (value instanceof Number) {
            return new ExpressionList(new NumberToken(value.toString()));
		} else if (value instanceof String) {
            return new ExpressionList(new StringToken((String) value));
		} else if (value instanceof Token) {
			return new ExpressionList((Token) value);
		} else if(value instanceof ExpressionList) {
			return (ExpressionList) value;
		} else {
			throw new RuntimeException("Not implement yet. value "+value);
		}

	}


	private void ensureMutable() {
	}

	/**
	 * Tokens are added in argument order; no arguments give an empty list.
	 */
	public ExpressionList(Token... list) {
		addAll(Arrays.asList(list));
	}

	public ExpressionList(Collection<? extends Token> c) {
		super(c);

	}

	public ExpressionList(int estimatedNodeCount) {

	}

	public ExpressionList() {

	}

	public static ExpressionList listOf(Token... tokens) {
		return new ExpressionList(tokens);
	}

	/**
	 * Clears, then copies other's tokens; passing this list itself leaves it empty, because it is
	 * cleared first.
	 */
	public void replaceWith(ExpressionList other) {
		ensureMutable();
		this.clear();
		addAll(other);
	}

	public void replaceWithList(List<? extends Token> list) {
		ensureMutable();
		this.clear();
		addAll(list);
	}


	public ExpressionList evaluate() {
		return TermLists.simplifyOrCopy(this);
	}

	/** A copy of the list, as evaluate() gives it (the TI presenters' name). */
	public ExpressionList toExpressionList() {
		return evaluate();
	}

	/** An independent copy of the list, as evaluate() gives it (the sequence writer's name). */
	public ExpressionList copy() {
		return evaluate();
	}

	/**
	 * Matches by reference (==), not equals, and removes only the first identical token; returns
	 * null when none is found.
	 */
	public Token removeIdentical(Object object) {
		ensureMutable();
		for(int i = 0; i<this.size(); i++)
		{
			if(object == get(i)) {
				return this.remove(i);
			}
		}
		return null;
	}

	@Override
	public int compareTo(ExpressionList other) {
		// Shorter lists sort first; equal lengths are ordered by the first pair of tokens whose
		// compareTo is non-zero, so [a] precedes [a, b].
		if (this.size() != other.size()) {
            return Integer.compare(size(), other.size());
        }
		for(int i =0;i<this.size();i++) {
			if((get(i)).compareTo(other.get(i))!=0) {
                return get(i).compareTo(other.get(i));
            }
		}
		return 0;
	}

	/**
	 * first, second and last throw IndexOutOfBoundsException when the list is too short.
	 */
	public Token first() {
		return this.get(0);
	}

	public int indexOfMatch(Predicate<Token> matcher) {
		for(int i=0;i<this.size();i++)
		{
			if(matcher.test(this.get(i))) {
                return i;
            }
		}
		return -1;
	}


	public ExpressionList combineWith(ExpressionList out)
	{
		return TermLists.concatLists(this,out);
	}

	/**
	 * Removes tokens from fromIndex up to but excluding toIndex, then inserts out's tokens at
	 * fromIndex: on [a, b, c, d] with 1, 3 and [x], the list becomes [a, x, d].
	 */
	public void replaceRange(int fromIndex, int toIndex,ExpressionList out)
	{
		this.removeRange(fromIndex,toIndex);
		this.addAllAt(fromIndex,out);

	}

	public Token removeLastItem()
	{
		ensureMutable();
		return remove(this.size()-1);
	}

	public void replaceWithSingle(Token NumberToken)
	{
		ensureMutable();
		this.clear();
		this.add(NumberToken);
	}

	public boolean hasItems() {
		return !this.isEmpty();
	}

	public Token second() {
		return this.get(1);
	}

	/**
	 * The new list holds the same Token objects; only the list is new. clone below does the same.
	 */
	public ExpressionList duplicate() {
		return new ExpressionList(this);
	}
	public void setFrozen(boolean frozen) {
		this.frozen = frozen;
	}

	/**
	 * Copies the range into a new list, so later edits to either list do not reach the other.
	 */
	public ExpressionList sublist(int fromIndex, int toIndex)
	{
		return new ExpressionList(super.subList(fromIndex,toIndex));
	}



	/**
	 * Returns null for any index outside 0..size-1 instead of throwing.
	 */
	public Token getSafe(int index) {
		if(index < 0) {
            return null;
        }
		if(index > this.size()-1) {
            return null;
        }
		return this.get(index);
	}

	public ExpressionList removeRange(int fromIndex, int toIndex)
	{
		ensureMutable();
		// An inverted range throws, and equal indexes remove nothing. Removing at fromIndex
		// toIndex-fromIndex times returns the removed tokens in order: [a, b, c, d] with 1, 3
		// returns [b, c] and leaves [a, d].
		if (fromIndex > toIndex) {
            throw new IndexOutOfBoundsException(
                    "From Index: " + fromIndex + " > To Index: " + toIndex);
        }
		ExpressionList out = new ExpressionList(toIndex-fromIndex+1);
		for(int i = fromIndex;i<toIndex;i++)
		{
			out.add(remove(fromIndex));
		}
		return out;
	}
	@Override
	public boolean addAll(Collection<? extends Token> c) {
		ensureMutable();
		return super.addAll(c);
	}
	/**
	 * The value must be a Token, or the cast throws ClassCastException.
	 */
	public void addFirst(Object value) {
		this.prepend((Token) value);
	}

	@Override
    public void add(int index, Token element) {
		ensureMutable();
		super.add(index,element);
	}

	@Override
	public boolean add(Token token) {
		ensureMutable();
		return super.add(token);
	}
	public ExpressionList addAllAt(int index, ExpressionList out)
	{
		ensureMutable();
		super.addAll(index,out);
		return this;
	}

	/** The keypad listeners' name for insertItems. */
	public void insert(int index, Token... items) {
		insertItems(index, items);
	}

	/** The list itself: the keypad's recall path reads the stored tokens through this. */
	public CopyOnWriteArrayList<Token> getItems() {
		return this;
	}

	/**
	 * Items go in at index, index+1 and so on, keeping their order: inserting [x, y] at 1 in [a,
	 * b] gives [a, x, y, b].
	 */
	public void insertItems(int index,Token ...items)
	{
		ensureMutable();
		int i =0;
		for(Token node : items)
		{
			super.add(index+i, node);
			i++;
		}
	}

	public void prepend(Token token)
	{
		ensureMutable();
		this.add(0,token);
	}

	public ExpressionList prependAll(List<Token> list)
	{
		ensureMutable();
		addAll(0,list);
		return this;
	}

	/** Adds the token at the end and returns this list, so that calls chain as appendAll's do. */
	public ExpressionList append(Token token) {
		ensureMutable();
		add(token);
		return this;
	}
	public Object removeFirst() {
		return pollFirst();
	}

	public Token last() {
		return this.get(this.size()-1);
	}

	/**
	 * pollFirst, removeFirst, removeLastItem and removeLast all throw IndexOutOfBoundsException on
	 * an empty list.
	 */
	public Token pollFirst() {
		ensureMutable();
		return remove(0);
	}

	public ExpressionList insertItem(int i ,Token token) {
		ensureMutable();
		super.add(i,token);
		return this;
	}

	public ExpressionList appendItem(Token token) {
		ensureMutable();
		super.add(token);
		return this;
	}

	public boolean isFrozen() {
		return frozen;
	}

	public Object removeLast() {
		return removeLastItem();
	}

	public boolean anyMatch(Predicate<Token> matcher) {
		for(Token token : this) {
			if(matcher.test(token)) {
				return true;
			}
		}
		return false;
	}

	public ExpressionList appendAll(ExpressionList list) {
		ensureMutable();
		addAll(list);
		return this;
	}

	@Override
	@Deprecated
	public ExpressionList clone() {
		return new ExpressionList(this);
	}

	public void reserve(int i) {
		
	}
}
