/* Stand-in for the Cardinal Mobile SDK's internal JSON kit (not served here): reads JSON values one character at
   a time. A subclass supplies the characters: nextChar moves to the next one (char 26 once past the end) and
   trimToken cuts the text between two positions, without surrounding whitespace, into token. */
package app.payment.support;

import java.io.IOException;
import java.math.BigInteger;
import java.util.regex.Pattern;

public abstract class JsonReaderBase {
    /** Characters that end an unquoted word or number inside a value. */
    protected static final String delimiters = ",:]}";
    private static final Pattern NUMBER = Pattern.compile("-?(0|[1-9][0-9]*)(\\.[0-9]+)?([eE][+-]?[0-9]+)?");

    public int position;
    public int length;
    public char currentChar;
    public String token;
    public Object lastNumber;
    /** NaN is read as a Float. */
    public boolean allowNaN;
    /** Unquoted words and malformed numbers are read as strings, and object keys may be unquoted. */
    public boolean lenient;
    /** Nothing but whitespace may follow the value (none at all with strictEnd). */
    public boolean checkEnd = true;
    public boolean strictEnd;

    public abstract void nextChar() throws IOException;

    public abstract void skipChar() throws IOException;

    public abstract void trimToken(int start, int end);

    /** Reads the string quoted by the current character into token and moves past its closing quote. */
    protected void readString() throws IOException, JsonParseException {
        char quote = currentChar;
        StringBuilder out = new StringBuilder();
        for (nextChar(); currentChar != quote || position >= length; nextChar()) {
            if (position >= length) {
                throw unexpected();
            }
            if (currentChar != '\\') {
                out.append(currentChar);
                continue;
            }
            nextChar();
            switch (currentChar) {
                case 'b': out.append('\b'); break;
                case 'f': out.append('\f'); break;
                case 'n': out.append('\n'); break;
                case 'r': out.append('\r'); break;
                case 't': out.append('\t'); break;
                case 'u':
                    int code = 0;
                    for (int i = 0; i < 4; i++) {
                        nextChar();
                        int digit = Character.digit(currentChar, 16);
                        if (digit < 0) {
                            throw unexpected();
                        }
                        code = code * 16 + digit;
                    }
                    out.append((char) code);
                    break;
                default:
                    if (position >= length) {
                        throw unexpected();
                    }
                    out.append(currentChar);
            }
        }
        token = out.toString();
        nextChar();
    }

    /** Reads a number: an Integer, Long or BigInteger when it has no fraction or exponent, else a Double. */
    protected Object readNumber(String stop) throws IOException, JsonParseException {
        int start = position;
        scanToken(stop);
        trimToken(start, position);
        if (!NUMBER.matcher(token).matches()) {
            if (lenient) {
                return token;
            }
            throw new JsonParseException(position, 1, token);
        }
        if (token.indexOf('.') >= 0 || token.indexOf('e') >= 0 || token.indexOf('E') >= 0) {
            return Double.valueOf(token);
        }
        BigInteger value = new BigInteger(token);
        if (value.bitLength() < 32) {
            return value.intValue();
        }
        return value.bitLength() < 64 ? (Object) value.longValue() : value;
    }

    /** Moves to the first character of stop, or to the end. */
    protected void scanToken(String stop) throws IOException {
        while (position < length && stop.indexOf(currentChar) < 0) {
            nextChar();
        }
    }

    protected Object readArray(Registry registry) throws IOException, JsonParseException {
        return readArray(registry.converter);
    }

    protected Object readObject(Registry registry) throws IOException, JsonParseException {
        return readObject(registry.converter);
    }

    /** After an element: a comma (not before [close], unless lenient) or [close] itself. */
    private void afterElement(char close) throws IOException, JsonParseException {
        skipSpace();
        if (currentChar == ',') {
            nextChar();
            skipSpace();
            if (currentChar == close && !lenient) {
                throw unexpected();
            }
        } else if (currentChar != close) {
            throw unexpected();
        }
    }

    private Object readArray(BaseConverter converter) throws IOException, JsonParseException {
        Object list = converter.newCollection();
        nextChar();
        skipSpace();
        while (currentChar != ']') {
            converter.addToCollection(list, readValue(converter, null));
            afterElement(']');
        }
        nextChar();
        return converter.convert(list);
    }

    private Object readObject(BaseConverter converter) throws IOException, JsonParseException {
        Object map = converter.newMap();
        nextChar();
        skipSpace();
        while (currentChar != '}') {
            String key;
            if (currentChar == '"' || currentChar == '\'') {
                readString();
                key = token;
            } else if (lenient && position < length && delimiters.indexOf(currentChar) < 0) {
                int start = position;
                scanToken(delimiters);
                trimToken(start, position);
                key = token;
            } else {
                throw unexpected();
            }
            skipSpace();
            if (currentChar != ':') {
                throw unexpected();
            }
            nextChar();
            converter.putEntry(map, key, readValue(converter, key));
            afterElement('}');
        }
        nextChar();
        return converter.convert(map);
    }

    private Object readValue(BaseConverter converter, String key) throws IOException, JsonParseException {
        skipSpace();
        if (position >= length || delimiters.indexOf(currentChar) >= 0) {
            throw unexpected();
        }
        switch (currentChar) {
            case '"':
            case '\'':
                readString();
                return token;
            case '[':
                return readArray(converter.lookupRawAdapter(key));
            case '{':
                return readObject(converter.lookupAdapter(key));
            default:
        }
        if (currentChar == '-' || (currentChar >= '0' && currentChar <= '9')) {
            return lastNumber = readNumber(delimiters);
        }
        int start = position;
        scanToken(delimiters);
        trimToken(start, position);
        switch (token) {
            case "true": return Boolean.TRUE;
            case "false": return Boolean.FALSE;
            case "null": return null;
            case "NaN":
                if (allowNaN) {
                    return Float.NaN;
                }
                break;
            default:
                if (lenient) {
                    return token;
                }
        }
        throw new JsonParseException(position, 1, token);
    }

    private void skipSpace() throws IOException {
        while (currentChar == ' ' || currentChar == '\t' || currentChar == '\n' || currentChar == '\r') {
            nextChar();
        }
    }

    private JsonParseException unexpected() {
        return position >= length
                ? new JsonParseException(position, 2, null)
                : new JsonParseException(position, 0, currentChar);
    }
}
