/*
 * Walks the RFC 2253 string form of an X500Principal with a cursor, pos, over chars, which methods
 * index up to length, the name's size. readAttributeType skips spaces, reads a key up to '=' and
 * returns it, recording its bounds in keyStart and keyEnd. readEscapedChar decodes the backslash
 * escape at pos, using readHexByte for hex pairs. Every call moves pos forward in place, so calls
 * must follow the order of the text.
 */
package app.x500.dn;

import javax.security.auth.x500.X500Principal;

/**
 * Parses an RFC 2253 distinguished name.
 */
public final class Rfc2253Parser {

    public final int length;
    public final String rfc2253Name;
    public char[] chars;
    public int pos;
    public int keyStart;
    public int keyEnd;
    public int mark;

    public Rfc2253Parser(X500Principal principal) {
        rfc2253Name = principal.getName(X500Principal.RFC2253);
        length = rfc2253Name.length();
    }

    /*
     * Parses 2 consecutive hex digits to one byte value
     */
    public final int readHexByte(int i) {
        int byte1, byte2;
        // Two characters, at i and i + 1, are read, so i + 1 must lie within length.
        if (i + 1 >= length) {
            throw new IllegalStateException("Malformed DN: " + rfc2253Name);
        }
        int b = chars[i];
        if (b >= '0' && b <= '9') {
            byte1 = (b - '0');
        } else if (b >= 'a' && b <= 'f') {
            // Lowercase 'a' is 97, so 97 - 87 = 10; likewise 'A' is 65, and 65 - 55 = 10 below.
            byte1 = (b - 87);
        } else if (b >= 'A' && b <= 'F') {
            byte1 = (b - 55);
        } else {
            throw new IllegalStateException("Malformed DN: " + rfc2253Name);
        }
        b = chars[i + 1];
        if (b >= '0' && b <= '9') {
            byte2 = (b - '0');
        } else if (b >= 'a' && b <= 'f') {
            byte2 = (b - 87);
        } else if (b >= 'A' && b <= 'F') {
            byte2 = (b - 55);
        } else {
            throw new IllegalStateException("Malformed DN: " + rfc2253Name);
        }
        // Example: "3F" gives (3 << 4) + 15 = 63.
        return (byte1 << 4) + byte2;
    }

    /*
     * Parses escaped char.
     *
     * Rules for the conversion:
     *  1) If the escaped char is one of ' ' '%' '\\' '_' '"' '#' '*' '+' ','
     *     ';' '<' '=' '>' then return as is.
     *  2) Otherwise two hex digits are decoded; a UTF-8 lead byte is combined
     *     with the following escaped hex bytes. Invalid sequences give '?'.
     */
    public final char readEscapedChar() {
        int b, b1, b2;
        // pos starts on the backslash; the pre-increment moves it onto the escaped character.
        b = ++pos;
        if (b == length) {
            throw new IllegalStateException("Unexpected end of DN: " + rfc2253Name);
        }
        b1 = chars[b];
        switch (b1) {
            case ' ':
            case '%':
            case '\\':
            case '_':
            case '\"':
            case '#':
            case '+':
            case ',':
            case ';':
            case '<':
            case '=':
            case '>':
            case '*':
                return chars[b];

            default:
                // The hex pair sits at b and b + 1; the increment leaves pos on the second digit.
                b2 = readHexByte(b);
                ++pos;
                if (b2 < 0x80) {
                    return (char) b2;
                }
                // Bytes 0x80 to 0xBF are continuation bytes, and bytes above 0xF7 start no
                // sequence handled here.
                if (b2 < 0xC0 || b2 > 0xF7) {
                    return '?';
                }
                int count;
                // Example: 0xC3 gives count 1 and b2 = 0x03. A following escape of A9 adds 0xA9 &
                // 0x3F = 0x29, so (3 << 6) + 0x29 = 0xE9.
                if (b2 <= 0xDF) {
                    count = 1;
                    b2 &= 0x1F;
                } else if (b2 <= 0xEF) {
                    count = 2;
                    b2 &= 0x0F;
                } else {
                    count = 3;
                    b2 &= 0x07;
                }
                for (int i = 0; i < count; i++) {
                    b = ++pos;
                    // Each continuation byte must be another backslash escape; running out of text
                    // or meeting any other character yields '?'.
                    if (b == length || chars[b] != '\\') {
                        return '?';
                    }
                    b = ++pos;
                    int b3 = readHexByte(b);
                    ++pos;
                    // Only bytes of the form 10xxxxxx are valid continuations; their low six bits
                    // are appended.
                    if ((b3 & 0xC0) != 0x80) {
                        return '?';
                    }
                    b2 = (b2 << 6) + (b3 & 0x3F);
                }
                return (char) b2;
        }
    }

    /**
     * Returns the attribute type or null when there aren't anymore
     * attributes. A leading "OID." prefix is stripped.
     */
    public final String readAttributeType() {
        // skip any spaces
        while (pos < length && chars[pos] == ' ') {
            pos++;
        }
        if (pos == length) {
            return null; // no more attributes
        }
        keyStart = pos;
        ++pos;
        // The key ends at the first '=' or space; reaching the end of the text first is an error.
        while (pos < length && chars[pos] != '=' && chars[pos] != ' ') {
            ++pos;
        }
        if (pos >= length) {
            throw new IllegalStateException("Unexpected end of DN: " + rfc2253Name);
        }
        keyEnd = pos;
        if (chars[pos] == ' ') {
            // Spaces between the key and '=' are skipped; anything other than '=' after them is
            // rejected.
            while (pos < length && chars[pos] != '=' && chars[pos] == ' ') {
                ++pos;
            }
            if (chars[pos] != '=' || pos == length) {
                throw new IllegalStateException("Unexpected end of DN: " + rfc2253Name);
            }
        }
        // Steps past '=' so that pos is left at the value once the spaces after it are skipped.
        pos++;
        // skip any spaces
        while (pos < length && chars[pos] == ' ') {
            pos++;
        }
        int last = keyEnd;
        int first = keyStart;
        if ((last - first) > 4) {
            if (((chars[first + 3] == '.') && ((chars[first] == 'O') || (chars[first] == 'o'))) &&
                ((chars[first + 1] == 'I') || (chars[first + 1] == 'i'))
                && ((chars[first + 2] == 'D') || (chars[first + 2] == 'd'))) {
                keyStart = first + 4;
            }
        }
        return new String(chars, keyStart, keyEnd - keyStart);
    }
}
