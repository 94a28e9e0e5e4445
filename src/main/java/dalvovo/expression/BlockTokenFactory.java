/*
 * Builds placeholder tokens of type EMPTY_BLOCK. The symbol is either the hollow square, the solid
 * square or one the caller gives. It can also rebuild such a token from JSON when the stored type
 * matches.
 */
package dalvovo.expression;

import java.io.DataInputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;
import java.text.DecimalFormatSymbols;

import dalvovo.operator.OperatorType;
import dalvovo.json.JsonMap;

public class BlockTokenFactory {
	public String encodedKey1 = "UnVsZUNvbnN0cmFpbnQ=";

	public String encodedKey2 = "UmVjb2duaXRpb24=";

	public String encodedKey3 = "U2luZ2xldG9u";

	private DataInputStream inputStream;

	public ShortBuffer shortBuffer;

	protected DecimalFormatSymbols symbols;

	public static final String FILLED_BLOCK_SYMBOL = "\u25A0";

	public static final String EMPTY_BLOCK_SYMBOL = "\u25A1";

	/**
	 * Private, so the class is only used through its static methods.
	 */
	private BlockTokenFactory() {
	}

	/**
	 * Returns null for any type other than EMPTY_BLOCK, so callers must handle a null result.
	 */
	public static Token create(OperatorType type, JsonMap json) {
		if (type == OperatorType.EMPTY_BLOCK) {
			return new Token(json);
		}
		return null;
	}

	public static Token emptyBlock() {
		return new Token(EMPTY_BLOCK_SYMBOL, OperatorType.EMPTY_BLOCK);
	}

	/**
	 * Same type as the square placeholders but with any caller-chosen symbol, e.g. a name shown in
	 * place of the box.
	 */
	public static Token namedBlock(String s) {
		return new Token(s, OperatorType.EMPTY_BLOCK);
	}

	public static Token filledBlock() {
		return new Token(FILLED_BLOCK_SYMBOL, OperatorType.EMPTY_BLOCK);
	}

	public File file() {
		return null;
	}

	public ByteBuffer byteBuffer() {
		return null;
	}
}
