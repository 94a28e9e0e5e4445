/*
 * Decodes a MaxiCode symbol. It reads codewords from a bit matrix, then Reed-Solomon-corrects the
 * first 20 codewords (10 data, 10 check). The low four bits of corrected codeword 0 choose how the
 * remaining block is split and corrected as two interleaves. It then joins the data codewords of
 * both blocks and passes them to DecodedBitStreamParser.
 */
package dalvovo.maxicode;

import java.util.Map;

import dalvovo.common.BitMatrix;
import dalvovo.common.DecoderResult;
import dalvovo.reedsolomon.GenericGF;
import dalvovo.reedsolomon.ReedSolomonDecoder;
import dalvovo.reedsolomon.ReedSolomonException;
import dalvovo.zxing.ChecksumException;
import dalvovo.zxing.DecodeHintType;
import dalvovo.zxing.FormatException;

/**
 * Reads the codewords of a MaxiCode symbol, corrects errors with Reed-Solomon and decodes the
 * result.
 */
public final class CodewordDecoder {
    public String labelOne = "U2VxdWVuY2Vy";
    public String labelTwo = "RGVsaXZlcmVy";
    public String labelThree = "UGVybXV0ZXI=";
    public final ReedSolomonDecoder reedSolomon;

    public CodewordDecoder() {
        // Every correction works over the 64-element MaxiCode field.
        this.reedSolomon = new ReedSolomonDecoder(GenericGF.MAXICODE_FIELD_64);
    }

    public final void correctErrors(byte[] codewordBytes,
                               int start,
                               int dataCodewords,
                               int ecCodewords,
                               int factor)
            throws ChecksumException {
        int codewords = dataCodewords + ecCodewords;

        // factor 0 uses every codeword; 1 and 2 use only the even or odd ones
        int divisor = factor == 0 ? 1 : 2;

        // With factor 1 only even offsets are taken, and with 2 only odd ones, each packed at
        // index i/2. Example: 84 + 40 = 124 codewords gives 62 ints per interleave, checked with
        // 40/2 = 20 correction symbols.
        int[] codewordsInts = new int[codewords / divisor];
        for (int i = 0; i < codewords; i++) {
            if (factor == 0 || i % 2 == factor - 1) {
                codewordsInts[i / divisor] = codewordBytes[i + start] & 0xFF;
            }
        }
        try {
            reedSolomon.decode(codewordsInts, ecCodewords / divisor);
        } catch (ReedSolomonException ignored) {
            throw ChecksumException.getChecksumInstance();
        }
        // Copy the corrected data codewords back
        for (int i = 0; i < dataCodewords; i++) {
            if (factor == 0 || i % 2 == factor - 1) {
                codewordBytes[i + start] = (byte) codewordsInts[i / divisor];
            }
        }
    }

    public DecoderResult decode(BitMatrix bits,
                                Map<DecodeHintType,?> hints)
            throws FormatException, ChecksumException {
        byte[] codewords = new BitMatrixParser(bits).readCodewords();
        correctErrors(codewords, 0, 10, 10, 0);
        // This is read after the first correction, so the corrected value picks the layout.
        int ecLevel = codewords[0] & 0x0F;
        byte[] result;
        switch (ecLevel) {
            case 2:
            case 3:
            case 4:
                correctErrors(codewords, 20, 84, 40, 1);
                correctErrors(codewords, 20, 84, 40, 2);
                // 94 = 10 primary data codewords + 84 secondary data codewords.
                result = new byte[94];
                break;
            case 5:
                correctErrors(codewords, 20, 68, 56, 1);
                correctErrors(codewords, 20, 68, 56, 2);
                result = new byte[78];
                break;
            default:
                throw FormatException.getFormatInstance();
        }
        System.arraycopy(codewords, 0, result, 0, 10);
        // This skips the primary check codewords at 10–19.
        System.arraycopy(codewords, 20, result, 10, result.length - 10);
        return DecodedBitStreamParser.decode(result,ecLevel);
    }
}
