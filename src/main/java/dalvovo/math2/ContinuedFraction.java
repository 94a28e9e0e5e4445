package dalvovo.math2;

import java.io.EOFException;
import java.io.IOException;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

import dalvovo.Fn.BuiltinSymbol;
import dalvovo.algebra.Polynomial;
import dalvovo.algebra.PolynomialUtil;
import dalvovo.algebra.Quantity;
import dalvovo.algebra.Rational;
import dalvovo.algebra.SeriesOps;
import dalvovo.lists.BigDigitList;
import dalvovo.lists.DigitVector;

public class ContinuedFraction {
	public BigDigitList digits;
	public long precision;
	/**
	 * Determines the digits of {@code x} in its own radix
	 * @param x A rational or higher-degree quantity
	 * @return A ContinuedFraction instance
	 */
	public static ContinuedFraction create(Quantity x) {
		return createLimited(x, x.radix());
	}
	/**
	 * Determines the digits of {@code x} in the specified radix
	 * @param x A rational or higher-degree quantity
	 * @param radix Radix of the digits
	 * @return A ContinuedFraction instance
	 */
	public static ContinuedFraction createLimited(Quantity x, final int radix) {
		return createWithBound(x, radix, Long.MIN_VALUE);
	}
	/**
	 * Determines the digits of {@code x} in the specified radix
	 * @param x A rational or higher-degree quantity
	 * @param radix Radix of the digits
	 * @param preround Number of digits to produce. If Long.MIN_VALUE, it is derived from the precision of {@code x}.
	 * @return A ContinuedFraction instance
	 */
	public static ContinuedFraction createWithBound(Quantity x, final int radix, long preround) {
		ContinuedFraction c=new ContinuedFraction();
		c.initialize(x,radix, preround, Long.MIN_VALUE);
		return c;
	}
	/**
	 * Determines the digits of {@code x} in the specified radix
	 * @param x A rational or higher-degree quantity
	 * @param radix Radix of the digits
	 * @param preround Number of digits to produce. If Long.MIN_VALUE, it is derived from the precision of {@code x}.
	 * @param lastDigit If not Long.MIN_VALUE, the digits are aligned so that the stored precision becomes {@code lastDigit + 1}
	 * @return A ContinuedFraction instance
	 */
	public static ContinuedFraction createRange(Quantity x, final int radix, long preround, long lastDigit) {
		ContinuedFraction c=new ContinuedFraction();
		c.initialize(x,radix, preround, lastDigit);
		return c;
	}
	/**
	 * Determines the digits of {@code p} in the specified radix, detecting a repeating part.
	 * @param p The value to expand
	 * @param radix Radix of the digits
	 * @return A ContinuedFraction instance
	 */
	public static ContinuedFraction fromPolynomial(Polynomial p, int radix) {
		ContinuedFraction c=new ContinuedFraction();
		c.initFromPolynomial(p, radix);
		return c;
	}
	/**
	 * Fills digits and precision from x written out in radix; minlen is the digit count to
	 * produce, taken from preround when given, otherwise from the precision of x.
	 */
	public final void initialize(Quantity x, final int radix, long preround, long lastDigit) {
		x=x.toRadix(radix);
		long minlen;
		if (preround != Long.MIN_VALUE)
			minlen = preround;
		else if (x.isZero())
			minlen = 1;
		else if (x.precision() == Long.MAX_VALUE)
			minlen = Math.max(x.scale(), x.size());
		else
			minlen = x.precision();
		// A zero value writes nothing, so it gets minlen zero digits directly; the int cast needs
		// minlen within int range.
		if (x.isZero()) {
			if (minlen > Integer.MAX_VALUE)
				throw new RuntimeException("List size exceeded");
			digits = BuiltinSymbol.constantList(BuiltinSymbol.C0, (int) minlen);
			precision = lastDigit != Long.MIN_VALUE ? 1 + lastDigit : 1;
			return;
		}
		final long start = x.scale();
		digits = BuiltinSymbol.newList();
		precision = start;
		// Aligns the digits so that precision becomes lastDigit + 1, padding with leading zeros or
		// cutting off digits above lastDigit.
		if (lastDigit != Long.MIN_VALUE) {
			final long limit = start - 1;
			if (limit < lastDigit) {
				// Example: with start 3 and lastDigit 5, limit is 2, so min(minlen, 3) zeros are
				// placed before the digits of x.
				long zeroCount = Math.min(minlen, lastDigit - limit);
				if (zeroCount > Integer.MAX_VALUE)
					throw new RuntimeException("List size exceeded");
				BigDigitList zeros = BuiltinSymbol.constantList(BuiltinSymbol.C0, (int) zeroCount);
				digits.appendAll(zeros);
			} else if (limit > lastDigit) {
				// Drop the digits above position lastDigit
				x = SeriesOps.shift(SeriesOps.shift(x, -lastDigit-1).frac(), lastDigit+1);
			}
			precision = lastDigit + 1;
		}
		final long digitCount = x.size();
		// The writer collects one digit per character and throws EOFException to stop writeTo once
		// maxDigits are stored or all size digits are read.
		Writer digitWriter = new Writer() {
			final int base = radix;
			/** Can't exceed this digit count. */
			final long maxDigits = minlen;
			/** can't retrieve more digits than this. */
			final long size = digitCount;
			/** long count of digits assembled. */
			long count = 0;

			@Override
			public void close() {
			}

			@Override
			public void flush() {
			}

			@Override
			public void write(char[] cbuf, int offset, int length)
					throws IOException {
				for (int i = 0; i < length; i++) {
					if (digits.argSize() >= maxDigits || count >= size)
						throw new EOFException();
					char currentChar = cbuf[i + offset];
					// The point and minus sign are skipped, so only digit characters are counted.
					if (currentChar != '.' && currentChar != '-') {
						digits.appendInt(Character.digit(currentChar, base));
						count++;
					}
				}
			}
		};
		// EOFException here only means enough digits were collected, so it is swallowed; other I/O
		// errors are rethrown as unchecked.
		try {
			x.writeTo(digitWriter);
		} catch (EOFException eof) {
			// Thrown by the writer once enough digits are collected
			;
		} catch (IOException e) {
			throw new RuntimeException("Error writing digits", e);
		}
		long size = x.precision();
		// Pads with zeros up to the smaller of minlen and the precision of x, then pads again
		// below so the list always reaches minlen.
		if (minlen > digits.argSize() && size > digits.argSize()) {
			size = Math.min(minlen, size);
			size -= digits.argSize();
			if (size > Integer.MAX_VALUE)
				throw new RuntimeException("List size exceeded");
			BigDigitList zeros = BuiltinSymbol.constantList(BuiltinSymbol.C0, (int) size);
			digits.appendAll(zeros);
		}
		if (minlen > digits.argSize()) {
			size = minlen;
			size -= digits.argSize();
			if (size > Integer.MAX_VALUE)
				throw new RuntimeException("List size exceeded");
			BigDigitList zeros = BuiltinSymbol.constantList(BuiltinSymbol.C0, (int) size);
			digits.appendAll(zeros);
		}
	}
	/**
	 * Long division of the fractional part; a remainder seen before marks the start of the
	 * repeating block.
	 */
	public final void initFromPolynomial(Polynomial p, int radix) {
		p = PolynomialUtil.reduce(p.toRadix(radix));
		if (p.isZero()) {
			digits=BuiltinSymbol.newListWithCapacity(2);
			digits.append(BuiltinSymbol.CListC0);
			this.precision = 1;
			return;
		}
		// Base is built as radix/1, and lastRem times base is divided by the denominator to
		// give the next digit.
		final Rational base = new Rational(radix, 1);
		final Rational constantTerm = p.integerPart();
		final Polynomial dp = p.frac();
		Rational lastRem;
		Rational x, last;
		lastRem = x = dp.numerator();
		last = dp.denominator();
		BigDigitList exp = BuiltinSymbol.newList();
		Rational current;
		// Maps each remainder to the digit index where it first occurred; lists are indexed from 1
		// here.
		Map<Rational,Integer> discovered = new HashMap<Rational,Integer>();
		int i = 1;
		int start = -1;
		while (!discovered.containsKey(lastRem)) {
			discovered.put(lastRem, i);
			current = base.multiply(lastRem);
			x = current.divide(last);
			final Rational q = x.floor();
			current = lastRem = current.subtract(q.multiply(last));
			// A zero remainder means the expansion ends, so no repeating part is stored.
			if (lastRem.isZero()) {
				if (!q.isZero())
					exp.appendInt(q.intValue());
				if (!constantTerm.isZero()) {
					DigitVector constant = create(constantTerm)
							.getDigits();
					for (int j = 1; j < constant.size(); j++)
						exp.insert(j, constant.get(j));
				} else
					exp = exp.subList(start < 0 ? i : start, exp.size());
				digits = exp;
				precision = p.scale();
				return; // termination
			}
			exp.appendInt(q.intValue());
			if (start < 0 && !q.isZero())
				start = i;
			i++;
		}
		// Digits before the first repeat index form the fixed part and the rest form the repeating
		// loop.
		BigDigitList fin = exp.subList(1, discovered.get(lastRem));
		BigDigitList loop = exp.subList(discovered.get(lastRem), i);
		if (!constantTerm.isZero()) {
			DigitVector constant = create(constantTerm)
					.getDigits();
			for (int j = 1; j < constant.size(); j++)
				fin.insert(j, constant.get(j));
		} else {
			fin = fin.subList(Math.min(fin.size(), start), fin.size());
			// Leading zeros of the loop are rotated to its end; an all-zero loop would never leave
			// this loop.
			while (loop.get(1).isZero()) {
				loop.remove(1);
				loop.append(BuiltinSymbol.C0);
			}
		}
		// The result is the fixed digits followed by the loop list as one final element.
		digits=BuiltinSymbol.newListWithCapacity(2);
		digits.appendAll(fin);
		digits.append(loop);
		precision = p.scale();
	}
	public BigDigitList getDigits() {
		return digits;
	}
	public long getPrecision() {
		return precision;
	}
}
