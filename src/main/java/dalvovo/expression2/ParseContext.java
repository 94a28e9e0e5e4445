/*
 * Tokenizes TeX-style input and acts as its own token buffer. readTokenInto reads characters from
 * the shared StringCharReader and classifies each by its category code, appending one token, or a
 * token followed by a whitespace run. fillBuffer triggers this whenever the peek and take methods
 * find the buffer short. nextExpandedTerm and nextResolved consume tokens from the front: they
 * hand no-op tokens to the parser context, resolve names through macros and the parser context,
 * and collect braced groups while a nested group scope is pushed. parseAll drives the whole input
 * and gathers each term's evaluation into one ExpressionList.
 */
package dalvovo.expression2;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import dalvovo.settings.ParseSettings;
import dalvovo.failures.GroupScope;
import dalvovo.errors.ParseFailure;
import dalvovo.expression5.ExpressionList;
import dalvovo.groups.GroupCloser;
import dalvovo.groups.GroupOpener;
import dalvovo.latex.GroupCommand;
import dalvovo.mathparser.GroupParser;
import dalvovo.parser.ExpressionParser;
import dalvovo.parser3.ParserContext;
import dalvovo.texparser.ParseFailureException;
import dalvovo.texparser.StringCharReader;

public class ParseContext extends TokenList {
    public ParserContext parserContext;
    public ParseSettings settings;
    public final StringCharReader reader;
    /**
     * Sixteen classes indexed by TeX category code; entry 12 stays null because categoryOf returns
     * 12 for any character found in no class.
     */
    public Vector<Character>[] charClasses;
    /**
     * Keyed by macro name; append replaces an earlier macro of the same name.
     */
    public Hashtable<String, ModifierBase> macros;
    /**
     * Innermost scope; isCategory consults it, not charClasses.
     */
    public GroupScope groupScope;
    public ExpressionParser expressionParser = new ExpressionParser();


    public ParseContext(ParserContext parserContext, StringCharReader reader, ParseSettings expressionSettings) {
        this.parserContext = parserContext;
        this.reader = reader;
        this.settings = expressionSettings;
        this.macros = new Hashtable<>();
        this.groupScope = new GroupScope(this);
        initCategories();
        // attach is called last, so it sees the macros, group scope and category table already set
        // up.
        parserContext.attach(this);
    }

    public final int readChar() {
        return reader.read();
    }

    @Override
    public boolean collectFirstPrefixed(ParseContext evaluationContext, ParenGroup parenGroup, GroupOpener groupOpener) {
        return collectGroup(parenGroup, groupOpener);
    }

    @Override
    public Term nextOperand(ParseContext evaluationContext) throws ParseFailureException {
        return nextExpandedTerm();
    }

    /**
     * Reads a control name after the escape character and adds it as a NamedReference. For
     * example, "\alpha+1" reads a, l, p, h, a; then '+' ends the name and is pushed back to be
     * read next. Returns false only when input ends.
     */
    public final boolean readText(TokenList list) {
        StringBuilder sb = new StringBuilder();

        Term result = null;

        // The mark is renewed after each accepted character, so reset backs up over exactly the
        // delimiter.
        advanceMark(1);
        int decoder;
        while ((decoder = readChar()) != -1) {
            char ch = (char) decoder;
            boolean isEscapeChar = isTextChar(ch);
            if (isEscapeChar) {
                advanceMark(1);
                sb.appendCodePoint(decoder);
            } else {
                // A non-letter straight after the escape becomes a one-character name, as "\{"
                // gives "{", and is not pushed back.
                if (sb.length() == 0) {
                    result = new NamedReference(new String(Character.toChars(decoder)));
                    list.add(result);
                } else if (isCategory(10, ch)) {
                    result = new NamedReference(sb.toString());
                    list.add(result);
                    // The space is pushed back so readNewlines gathers it and any following spaces
                    // into a run after the name.
                    resetReader();
                    if (!readNewlines(list))
                        return false;
                } else {
                    resetReader();
                    result = new NamedReference(sb.toString());
                    list.add(result);
                }

                // A name "string" takes the next non-space character as its argument. An escape
                // character found there is pushed back instead.
                if (((NamedReference) result).getName().equals("string")) {
                    advanceMark(1);

                    int quoteChar = readChar();
                    while (isCategory(10, (char) quoteChar)) {
                        advanceMark(1);
                        quoteChar = readChar();
                    }
                    if (isCategory(0, (char) quoteChar)) {
                        resetReader();
                        return true;
                    }

                    if (isCategory(11, (char) quoteChar))
                        list.add(parserContext.createSymbol((char) quoteChar));
                    else
                        list.add(parserContext.createCharNode((char) quoteChar));
                }
                return true;
            }
        }
        // Input that ends right after the escape yields the name " ".
        if (sb.length() == 0) {
            list.add(new NamedReference(" "));
            return false;
        }
        list.add(new NamedReference(sb.toString()));
        return true;
    }

    public char closeBraceChar() {
        return charOf(2, '}');
    }

    public final void resetReader() {
        reader.reset();
    }

    public final void advanceMark(int _readAheadLimit) {
        reader.mark(_readAheadLimit);
    }

    public char escapeChar() {
        return charOf(0, '\\');
    }

    /**
     * Returns the next term, filling the buffer as needed. It throws ParseFailureException once
     * input is exhausted.
     */
    public Term nextExpandedTerm() throws ParseFailureException {
        while (size() == 0) {
            fillBuffer();
            if (size() == 0) {
                throw new ParseFailureException();
            }
        }
        Term result = remove(0);
        if (result instanceof NoOpToken) {
            // No-op tokens such as whitespace go to the parser context and are never returned.
            // Each one adds one recursion level.
            parserContext.handleEvent((NoOpToken) result);
            return nextExpandedTerm();
        } else {
            // An opener, or a macro name that resolves to one, becomes a ParenGroup holding
            // everything up to its matching closer.
            GroupOpener groupOpener = asGroupOpener(result);
            if (groupOpener != null) {
                ParenGroup parenGroup = groupOpener.newGroup(this);
                result = parenGroup;
                collectGroup(parenGroup, groupOpener);
            }
        }
        return result;
    }

    /** Reads the whole input (texparser/TexExpressionParser's name for parseAll). */
    public ExpressionList parse() {
        return parseAll();
    }

    /**
     * A term whose evaluation fails is skipped and parsing goes on. A failure while taking the
     * next term ends parsing, and the terms gathered so far are returned.
     */
    public ExpressionList parseAll() {
        ExpressionList result = new ExpressionList();
        try {
            // The outer loop refills after the inner one drains the buffer. It stops once
            // input ends with nothing buffered or only no-op tokens remain.
            while ((fillBuffer() || !isEmpty()) && peekSignificant() != null) {

                while (peekSignificant() != null) {
                    Term item = nextExpandedTerm();
                    {
                        try {
                            result.addAll(item.evaluateAll(this));
                        } catch (ParseFailureException ignored) {
                        }
                    }
                }
            }
        } catch (ParseFailureException ignored) {
        }
        return result;

    }

    public Term evaluateOneTerm() throws ParseFailureException {
        return super.evaluateOne(this);
    }

    /**
     * Group scopes form a stack, so every push needs a matching pop, as collectGroup does in
     * its finally block.
     */
    public void pushGroupScope() {
        groupScope = new GroupScope(groupScope, this);
    }

    public void popGroupScope() {
        groupScope = groupScope.getParent();
    }

    /**
     * Like nextExpandedTerm, but it also resolves names through the parser context and expands
     * Expandable tokens one level. Tokens that come out of an expansion are not expanded again
     * here.
     */
    public Term nextResolved() throws ParseFailureException {
        Term token = nextExpandedTerm();
        while (true) {
            if (token instanceof NamedReference) {
                token = getParserContext().lookupOrCreate(((NamedReference) token).getName());
            }

            GroupOpener groupOpener = asGroupOpener(token);
            if (groupOpener != null) {
                ParenGroup parenGroup = groupOpener.newGroup(this);
                collectGroup(parenGroup, groupOpener);
                token = parenGroup;
                break;
            }

            if (token instanceof Expandable) {
                Expandable expandableToken = (Expandable) token;
                TokenList expanded = expandableToken.expand(this);
                if (expanded != null) {
                    // An empty expansion is returned as the term itself.
                    if (expanded.size() == 0)
                        return expanded;
                    // The first expanded token becomes the result. If it opens a group, that group
                    // is collected from the rest of the expansion, not from the input.
                    token = expanded.remove(0);
                    groupOpener = asGroupOpener(token);
                    if (groupOpener != null) {
                        ParenGroup parenGroup = groupOpener.newGroup(this);
                        expanded.collectFirstPrefixed(this, parenGroup, groupOpener);
                        token = parenGroup;
                    }
                    // Tokens left over from the expansion go to the front of the buffer, so they
                    // are read before further input.
                    addAll(0, expanded);
                }
            }
            break;
        }


        return token;
    }

    public char subscriptChar() {
        return charOf(8, '_');
    }


    public GroupScope getGroupScope() {
        return groupScope;

    }

    /** How many \begin environments are open at the reading position. */
    private int environmentDepth;

    public void beginEnvironment() {
        environmentDepth++;
    }

    public void endEnvironment() {
        environmentDepth--;
    }

    /** Reads and evaluates the next term of the input (an environment's {name}, say). */
    public Term readNext() throws ParseFailureException {
        // Goes through evaluateNext to nextResolved, so names are resolved and groups collected.
        return evaluateNext(this);
    }

    public ParserContext getParserContext() {
        return parserContext;
    }

    public boolean isTextChar(char ch) {
        // Counts as text: any letter in category 11, and also any letter the scope places in
        // category 12.
        return isCategory(11, ch) || (Character.isLetter(ch) && isCategory(12, ch));
    }

    /**
     * A false return means input ended, even though tokens may still have been added.
     */
    public final boolean fillBuffer() {
        return readTokenInto(this);
    }


    /**
     * Reads one character and adds the matching token(s). The escape check comes first, so an
     * escape character always starts a name.
     */
    public final boolean readTokenInto(TokenList list) {
        int decoder = readChar();
        if (decoder == -1) {
            return false;
        }
        char ch = (char) decoder;
        if (isCategory(0, ch)) {
            return readText(list);
        }

        if (isCategory(7, ch)) {
            list.add(new GroupParser());
        } else if (isCategory(8, ch)) {
            list.add(new GroupCommand());
        } else if (isCategory(4, ch)) {
            list.add(parserContext.createMarker());
        } else if (isCategory(1, ch)) {
            list.add(new GroupOpener(ch));
        } else if (isCategory(2, ch)) {
            list.add(new GroupCloser(ch));
        } else if (isCategory(10, ch)) {
            WhitespaceToken token = parserContext.createSpace();
            token.setValue(ch);
            list.add(token);
            // Returns before the mark below, because readNewlines sets its own mark.
            return readNewlines(list);
        } else if (isTextChar(ch)) {
            list.add(parserContext.createSymbol(ch));
        } else {
            list.add(parserContext.createCharNode(ch));
        }
        // Marks after the consumed character, so a later reset never re-reads it.
        advanceMark(1);

        return true;
    }


    /**
     * Follows macro names to their definitions. An unknown name gives null because lookupMacro
     * returns null and null fails both instanceof tests.
     */
    public GroupOpener asGroupOpener(Term token) {
        if (token instanceof GroupOpener)
            return (GroupOpener) token;

        if (token instanceof NamedReference)
            return asGroupOpener(lookupMacro(((NamedReference) token).getName()));

        return null;
    }

    public char superscriptChar() {
        return charOf(7, '^');
    }


    /**
     * Gathers the spaces that follow into one WhitespaceRun and pushes back the first non-space
     * character. For example, "a  b" gives a space token followed by a run holding the second
     * space.
     */
    public final boolean readNewlines(TokenList list) {
        WhitespaceRun newlines = null;
        advanceMark(1);
        int decoder = -1;
        while ((decoder = readChar()) != -1) {
            char ch = (char) decoder;
            boolean isEscapeChar = isCategory(10, ch);
            if (isEscapeChar) {
                // The run is created lazily, so no empty run is ever added.
                if (newlines == null)
                    newlines = parserContext.createGroup();
                WhitespaceToken token = parserContext.createSpace();
                token.setValue(ch);
                newlines.add(token);
                advanceMark(1);
            } else {
                resetReader();
                break;
            }
        }
        if (decoder == -1)
            resetReader();
        if (newlines != null) {
            list.add(newlines);
        }
        // False means input ended while reading spaces.
        return decoder != -1;

    }


    /**
     * Returns the first character of the class, or the fallback when the class is empty. With the
     * initial table, charOf(2, '}') gives '}'.
     */
    public final char charOf(int classIndex, char onEmpty) {
        return charClasses[classIndex].size() == 0 ? onEmpty : charClasses[classIndex].firstElement();
    }

    public char alignChar() {
        return charOf(4, '\t');
    }

    @Override
    public String format(ParseContext outputContext) {
        StringBuilder sb = new StringBuilder();
        for (Term t : this) {
            sb.append(t.format(outputContext));
        }
        return sb.toString();
    }


    @Override
    public TokenList createEmpty() {
        // The new context shares the reader, so reading from either one advances the same input.
        // It gets fresh macros and a fresh category table.
        return new ParseContext(parserContext, reader, settings);
    }

    @Override
    public Term evaluateNext(ParseContext evaluationContext) throws ParseFailureException {
        // Reads from the given context, not from this list's own buffer.
        return evaluationContext.nextResolved();
    }

    /**
     * Reads one operand and throws at end of input. If the buffer was empty, a leading
     * EmptyResultToken such as a whitespace token is dropped first.
     */
    public Term takeOperand() throws ParseFailureException {
        while (size() == 0) {
            if (!fillBuffer())
                throw new ParseFailureException();
            else {
                if (get(0) instanceof EmptyResultToken) {
                    takeFirst();
                    continue;
                } else
                    break;
            }
        }
        return super.evaluateOne(this);
    }

    public void append(ModifierBase macro) {

        // A later macro with the same name replaces the earlier one.
        macros.put(macro.getName(), macro);

    }

    public final boolean isCategory(int catcode, char ch) {
         // The category comes from the current group scope, so it depends on which group is open.
         return catcode == groupScope.getCategory(ch);
    }

    public Term readGroupWithin(char openChar, char closeChar) throws ParseFailureException {
        // Buffers at least one token before readGroup looks at the buffer.
        if (size() == 0)
            fillBuffer();
        return super.readGroup(this,openChar,closeChar);
    }

    /**
     * Looks past no-op tokens without removing any, reading more input one token at a time.
     * Returns null when input ends or only no-op tokens remain.
     */
    @Override
    public Term peekSignificant() {
        if(size()==0)
            fillBuffer();
        if (size() == 0) {
            return null;
        }
        Term result = firstElement();
        int index = 0;
        while (result instanceof NoOpToken) {
            ++index;
            if(size()==index)
                fillBuffer();
            if (size() == index) {
                return null;
            }
            result = get(index);
        }
        return result;
    }


    /**
     * Returns the first class containing the character, or 12 when none does; for example, '\t'
     * gives 10 and '+' gives 12.
     */
    public int categoryOf(char ch) {
        for (int i = 0; i < charClasses.length; ++i) {
            Vector<Character> vc = charClasses[i];
            if (vc != null && vc.contains(ch)) {
                return i;
            }
        }
        return 12; // other
    }


    public char openBraceChar() {
        return charOf(1, '{');
    }

    public final void initCategories() {
        // Class 12 is left null; every other class starts empty and only the ones below get
        // characters.
        charClasses = (new Vector[16]);
        for (int i = 0; i < charClasses.length; ++i) {
            if (i != 12)
                charClasses[i] = new Vector<Character>();
            else
                charClasses[i] = null;
        }
        charClasses[0].add('\\'); // escape
        charClasses[1].add('{'); // begin grouping
        charClasses[2].add('}'); // end grouping
        charClasses[4].add('&'); // alignment marker
        charClasses[7].add('^'); // superscript
        charClasses[8].add('_'); // subscript
        charClasses[10].add(' '); // space
        charClasses[10].add('\t');
        for (char ch = 'A'; ch <= 'Z'; ch++)
            charClasses[11].add(ch);
        for (char ch = 'a'; ch <= 'z'; ch++)
            charClasses[11].add(ch);
    }


    public GroupCloser asGroupCloser(Term token) {
        if (token instanceof GroupCloser) {
            return (GroupCloser) token;
        }

        if (token instanceof NamedReference)
            return asGroupCloser(lookupMacro(((NamedReference) token).getName()));
        return null;
    }

    @Override
    public String toString() {
        StringBuilder builder =new StringBuilder();
        Iterator<Term> i = iterator();
        while(i.hasNext())
        {
            builder.append(i.next().toString());
        }
        return builder.toString();
    }

    public ParseSettings getSettings() {
        return settings;
    }

    public ModifierBase lookupMacro(String name) {
        return macros.get(name);
    }

    /**
     * Reads tokens into parenGroup until the closer matching groupOpener, recursing into nested
     * openers. For example, after '{' the input "a{b}c}" gives a, a group holding b, then c.
     * Returns false if input ends first, keeping what was read, including any partial inner group.
     */
    public boolean collectGroup(ParenGroup parenGroup, GroupOpener groupOpener) {
        pushGroupScope();
        try {
            while (!isEmpty() || fillBuffer()) {
                Term token = remove(0);
                GroupCloser groupCloser = asGroupCloser(token);
                if (groupCloser != null) {
                    if (!groupCloser.matches(groupOpener)) {

                        // A closer of the wrong kind aborts with both delimiters formatted.
                        throw new ParseFailure(groupCloser.format(this), groupOpener.format(this));
                    }
                    return true;
                } else {
                    GroupOpener innerOpener = asGroupOpener(token);
                    if (innerOpener != null) {
                        ParenGroup parenGroup1 = innerOpener.newGroup(this);
                        if (!collectGroup(parenGroup1, innerOpener)) {
                            parenGroup.add(parenGroup1);
                            return false;
                        }
                        parenGroup.add(parenGroup1);
                    } else {
                        parenGroup.add(token);
                    }
                }
            }
        } finally {
            // Runs on every exit, including exceptions, so each push is matched by a pop.
            popGroupScope();
        }
        return false;
    }

    @Override
    public Term takeFirst() throws ParseFailureException {
        while (size()==0) {
            fillBuffer();
            if(size()==0)
                    throw new ParseFailureException();
        }
       return remove(0);
    }
}
