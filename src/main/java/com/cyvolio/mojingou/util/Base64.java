package com.cyvolio.mojingou.util;

/**
 * Base64 style encoding and decoding utilities.
 */
public final class Base64 {

    private static final int DECODE_TABLE_SIZE = 128;
    private static final int ENCODE_TABLE_SIZE = 64;
    private static final int BITS_PER_TRIPLET = 24;
    private static final int BITS_PER_BYTE = 8;
    private static final int BITS_PER_SHORT = 16;

    private static final int QUAD_SIZE = 4;

    /**
     * Equals the 0x80 sign bit as an int, so a byte ANDed with it is non-zero only when the byte
     * is negative.
     */
    private static final int NEG = -128;

    // Byte used to pad output.
    private static final char CHAR_PADDING = '=';

    // URL safe.
    private static final boolean URL_SAFE = false;

    // The base 64 alphabet (RFC2045)
    private static final byte[] DECODE_TABLE = new byte[DECODE_TABLE_SIZE];
    private static final char[] ENCODE_TABLE = new char[ENCODE_TABLE_SIZE];

    // Table is a byte array for efficient lookups.
    static {
        // Every entry starts at -1, so isData rejects any character outside the alphabet,
        // including '='.
        for (int i = 0; i < DECODE_TABLE_SIZE; i++) {
            DECODE_TABLE[i] = -1; // Fill with default value.
        }
        for (int i = 'Z'; i >= 'A'; i--) {
            DECODE_TABLE[i] = (byte) (i - 'A');
        }
        for (int i = 'z'; i >= 'a'; i--) {
            DECODE_TABLE[i] = (byte) (i - 'a' + 26);
        }
        for (int i = '9'; i >= '0'; i--) {
            DECODE_TABLE[i] = (byte) (i - '0' + 52);
        }
        DECODE_TABLE['+'] = 62;
        DECODE_TABLE['/'] = 63;
        for (int i = 0; i <= 25; i++) {
            ENCODE_TABLE[i] = (char) ('A' + i);
        }
        for (int i = 26, j = 0; i <= 51; i++, j++) {
            ENCODE_TABLE[i] = (char) ('a' + j);
        }
        for (int i = 52, j = 0; i <= 61; i++, j++) {
            ENCODE_TABLE[i] = (char) ('0' + j);
        }
        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }

    private static boolean isWhiteSpace(char octect) {
        return (octect == 0x20 || octect == 0xd || octect == 0xa || octect == 0x9);
    }
    private static boolean isPad(char octect) {
        return (octect == CHAR_PADDING);
    }
    private static boolean isData(char octect) {
        // The range check comes before the table lookup, so characters of 128 and above are
        // rejected instead of indexing past the table.
        return (octect < DECODE_TABLE_SIZE && (DECODE_TABLE[octect] != -1));
    }

    public static String encode(byte[] inArr) {
        if (inArr == null) {
            return null;
        }

        int dataLen = inArr.length * BITS_PER_BYTE;
        if (dataLen == 0) {
            return "";
        }

        // Bit count of remainder.
        int newRemainLen = dataLen % BITS_PER_TRIPLET;

        int triplet = dataLen / BITS_PER_TRIPLET;

        // The output is always a whole number of 4-char groups; e.g. 5 bytes = 40 bits, one
        // triplet plus 16 leftover bits, giving 8 chars.
        int outArrLen = newRemainLen != 0 ? (1 + triplet) * QUAD_SIZE
                : triplet * QUAD_SIZE;
        char[] outArr = new char[outArrLen];

        int inArrIndex = 0;
        int outArrIndex = 0;

        // Encode for every 24 bit, got 4 6-bit integer, each 6-bit integer
        // represent a table lookup position.
        for (int i = 0; i < (triplet); i++) {
            byte b1 = inArr[inArrIndex++];
            byte b2 = inArr[inArrIndex++];
            byte b3 = inArr[inArrIndex++];
            // The low bits of b1 and b2 carry over into the next 6-bit group.
            byte lowBits2 = (byte) (b2 & 0x0f);
            byte lowBits1 = (byte) (b1 & 0x03);

            // Unsigned right shifts of possibly negative bytes.
            byte val1 = (b1 & NEG) == 0 ? (byte) (b1 >> 2) : (byte) (b1 >> 2 ^ 0xc0);
            // XOR clears the bits copied in by the sign-extending shift; e.g. b2 = 0xF0 (-16) >> 4
            // gives -1, and ^ 0xF0 leaves 0x0F.
            byte val2 = (b2 & NEG) == 0 ? (byte) (b2 >> 4) : (byte) (b2 >> 4 ^ 0xf0);
            byte val3 = (b3 & NEG) == 0 ? (byte) (b3 >> 6) : (byte) (b3 >> 6 ^ 0xfc);

            outArr[outArrIndex++] = ENCODE_TABLE[val1];
            // The top 2 bits of this group come from b1's low bits, and the bottom 4 bits from
            // b2's high nibble.
            outArr[outArrIndex++] = ENCODE_TABLE[val2 | lowBits1 << 4];
            outArr[outArrIndex++] = ENCODE_TABLE[val3 | lowBits2 << 2];
            // The fourth char holds the low 6 bits of b3.
            outArr[outArrIndex++] = ENCODE_TABLE[b3 & 0x3f];
        }

        // Pad and encode last, subset.
        if (newRemainLen == BITS_PER_BYTE) {
            // 1 octect = 8 bits.
            byte b1 = inArr[inArrIndex];
            byte lowBits1 = (byte) (b1 & 0x03);
            byte val1 = (b1 & NEG) == 0 ? (byte) (b1 >> 2) : (byte) (b1 >> 2 ^ 0xc0);

            outArr[outArrIndex++] = ENCODE_TABLE[val1];
            // One leftover byte: its low 2 bits are followed by four zero bits, and two pads
            // complete the group.
            outArr[outArrIndex++] = ENCODE_TABLE[lowBits1 << 4];
            if (!URL_SAFE) {
                outArr[outArrIndex++] = CHAR_PADDING;
                outArr[outArrIndex++] = CHAR_PADDING;
            }
        } else if (newRemainLen == BITS_PER_SHORT) {
            // 1 short = 16 bits.
            byte b1 = inArr[inArrIndex];
            byte b2 = inArr[inArrIndex + 1];
            byte lowBits2 = (byte) (b2 & 0x0f);
            byte lowBits1 = (byte) (b1 & 0x03);
            byte val1 = (b1 & NEG) == 0 ? (byte) (b1 >> 2) : (byte) (b1 >> 2 ^ 0xc0);
            byte val2 = (b2 & NEG) == 0 ? (byte) (b2 >> 4) : (byte) (b2 >> 4 ^ 0xf0);

            outArr[outArrIndex++] = ENCODE_TABLE[val1];
            outArr[outArrIndex++] = ENCODE_TABLE[val2 | lowBits1 << 4];
            // Two leftover bytes: b2's low nibble is followed by two zero bits, and one pad
            // completes the group.
            outArr[outArrIndex++] = ENCODE_TABLE[lowBits2 << 2];
            if (!URL_SAFE) {
                outArr[outArrIndex++] = CHAR_PADDING;
            }
        }

        return new String(outArr);
    }

    /**
     * Decodes the provided base64 string.
     *
     * @param input The base64 string.
     * @return The decoded bytes.
     */
    public static byte[] decode(String input) {

        if (input == null) {
            return null;
        }

        // toCharArray returns a new array, so the in-place stripping below leaves the input string
        // unchanged.
        char[] inArr = input.toCharArray();

        // Length of real data by ignoring whitespace.
        int sepCaracterLength = stripWhitespace(inArr);

        // Invalid input of any kind yields null rather than an exception.
        if (sepCaracterLength % 4 != 0) {
            return null;// should be divisible by four
        }

        int quadrupleLen = (sepCaracterLength / QUAD_SIZE);

        // Empty or whitespace-only input decodes to an empty array, not null.
        if (quadrupleLen == 0) {
            return new byte[0];
        }

        // Sized for full groups; it is trimmed later when the last group carries padding.
        byte[] outArr = new byte[quadrupleLen * 3];

        int encodedIndex = 0;
        int dataIndex = 0;
        {
            // Decode all but the last 4 characters.
            for (int i = 0; i < quadrupleLen - 1; i++) {
                char a = inArr[dataIndex++];
                if (!isData(a))
                    return null;
                char b = inArr[dataIndex++];
                if (!isData(b))
                    return null;
                char c = inArr[dataIndex++];
                if (!isData(c))
                    return null;
                char d = inArr[dataIndex++];
                if (!isData(d))
                    return null;

                byte da = DECODE_TABLE[a];
                byte db = DECODE_TABLE[b];
                byte dc = DECODE_TABLE[c];
                byte dd = DECODE_TABLE[d];

                outArr[encodedIndex++] = (byte) (da << 2 | db >> 4);
                // dc is 0..63, so dc >> 2 is 0..15 and supplies the low nibble.
                outArr[encodedIndex++] = (byte) (((db & 0xf) << 4) | ((dc >> 2) & 0xf));
                // The byte cast drops the high bits of dc shifted left by 6, keeping only its low
                // 2 bits.
                outArr[encodedIndex++] = (byte) (dc << 6 | dd);
            }

            // Decode the last 4 characters.
            char a = inArr[dataIndex++];
            char b = inArr[dataIndex++];

            if (!isData(a) || !isData(b)) {
                return null;
            }

            byte da = DECODE_TABLE[a];
            byte db = DECODE_TABLE[b];

            // check if there is PAD at the last 2 characters
            char c = inArr[dataIndex++];
            char d = inArr[dataIndex++];

            if (isData(c) && isData(d)) {// there is no PAD, just decode it as
                // the same as above code section
                byte dc = DECODE_TABLE[c];
                byte dd = DECODE_TABLE[d];
                outArr[encodedIndex++] = (byte) (da << 2 | db >> 4);
                outArr[encodedIndex++] = (byte) (((db & 0xf) << 4) | ((dc >> 2) & 0xf));
                outArr[encodedIndex++] = (byte) (dc << 6 | dd);

                // No padding, so the full-size buffer is already exact.
                return outArr;
            } else if (isPad(c) && isPad(d)) {
                // there is 2 (= =) pad at the last.

                if ((db & 0xf) != 0) { // last 4 bits should be zero
                    // Leftover bits that are not zero are rejected.
                    return null;
                }
                // previously decoded bytes plus one more byte
                byte[] tmp = new byte[(quadrupleLen - 1) * 3 + 1];
                System.arraycopy(outArr, 0, tmp, 0, (quadrupleLen - 1) * 3);

                // encodedIndex equals (quadrupleLen - 1) * 3 here, the first slot after the copied
                // bytes.
                tmp[encodedIndex] = (byte) (da << 2 | db >> 4);
                // all done
                return tmp;
            } else if (isData(c) && isPad(d)) {
                // there is 1 (=) pad at the last.
                byte dc = DECODE_TABLE[c];
                // With one pad, the low 2 bits of c are leftover bits and must be zero.
                if ((dc & 0x3) != 0) { // last 2 bits should be zero
                    return null;
                }
                // previously decoded bytes plus two more bytes
                byte[] tmp = new byte[(quadrupleLen - 1) * 3 + 2];
                System.arraycopy(outArr, 0, tmp, 0, (quadrupleLen - 1) * 3);

                tmp[encodedIndex++] = (byte) (da << 2 | db >> 4);
                tmp[encodedIndex] = (byte) (((db & 0xf) << 4) | ((dc >> 2) & 0xf));
                // all done
                return tmp;
            } else {
                // invalid
                return null;
            }
        }
    }

    /**
     * Removes whitespace in place, moving the remaining characters to the front.
     *
     * @return length of available data
     */
    private static int stripWhitespace(char[] v) {
        int count = 0;
        if (v != null) {
            for (int index = 0, len = v.length; index < len; index++) {
                if (!isWhiteSpace(v[index])) {
                    v[count++] = v[index];
                }
            }
        }
        return count;
    }

}
