/*
 * Parses one JSON value from a string, choosing what to read by its first non-whitespace character
 * and handing strings, numbers, arrays and objects to the base reader's routines. Bare words go
 * through scanToken and trimToken and are matched against the JSON literals. The base flags
 * lenient, allowNaN, checkEnd and strictEnd decide what happens to anything that does not match.
 * nextChar and skipChar both step position forward and load the character there, which is how
 * parse moves through the input.
 */
package app.payment.support;

import java.io.IOException;

public final class JsonParser extends JsonReaderBase {
    public String input;

    // Character 26 marks the end of the input.
    @Override
    public final void nextChar() {
        int i = this.position + 1;
        this.position = i;
        // Past the end, position keeps growing on each call while the character stays 26, so the
        // sentinel, not the index, marks the end.
        this.currentChar = i < this.length ? this.input.charAt(i) : (char) 26;
    }

    @Override
    public final void skipChar() {
        int i = this.position + 1;
        this.position = i;
        this.currentChar = i < this.length ? this.input.charAt(i) : (char) 26;
    }

    public final Object parse(String json) throws JsonParseException {
        Registry registry = ParserState.current.jsonReaderHelper.registry;
        BaseConverter converter = registry.converter;
        this.input = json;
        this.length = json.length();
        // Starting at -1 lets the first nextChar load index 0; an empty string loads 26 at once.
        this.position = -1;
        Object valueOf;
        try {
            nextChar();
            while (true) {
                char c2 = this.currentChar;
                // Skip leading whitespace.
                if (c2 == '\t' || c2 == '\n' || c2 == '\r' || c2 == ' ') {
                    nextChar();
                    continue;
                }
                switch (c2) {
                    case '\"':
                    case '\'':
                        readString();
                        valueOf = this.token;
                        break;
                    case '-':
                    case '0':
                    case '1':
                    case '2':
                    case '3':
                    case '4':
                    case '5':
                    case '6':
                    case '7':
                    case '8':
                    case '9':
                        valueOf = readNumber(delimiters);
                        this.lastNumber = valueOf;
                        break;
                    case ':':
                    case ']':
                    case '}':
                        // These can only follow a value, never start one, so they fail at once
                        // with code 0 and the offending character.
                        throw new JsonParseException(this.position, 0, Character.valueOf(this.currentChar));
                    case '[':
                        valueOf = readArray(registry);
                        break;
                    case '{':
                        valueOf = readObject(registry);
                        break;
                    case 'N': {
                        int i3 = this.position;
                        scanToken(delimiters);
                        trimToken(i3, this.position);
                        // allowNaN is checked before the text, so with it off, any bare word
                        // starting with N fails even in lenient mode.
                        if (!this.allowNaN) {
                            throw new JsonParseException(this.position, 1, this.token);
                        }
                        // Only the exact text NaN becomes a Float NaN; with allowNaN on, a word
                        // such as Nope is returned as a string if lenient, and otherwise fails
                        // with code 1.
                        if ("NaN".equals(this.token)) {
                            valueOf = Float.valueOf(Float.NaN);
                        } else if (this.lenient) {
                            valueOf = this.token;
                        } else {
                            throw new JsonParseException(this.position, 1, this.token);
                        }
                        break;
                    }
                    case 'f': {
                        int i5 = this.position;
                        scanToken(delimiters);
                        trimToken(i5, this.position);
                        if ("false".equals(this.token)) {
                            valueOf = Boolean.FALSE;
                        } else if (this.lenient) {
                            valueOf = this.token;
                        } else {
                            throw new JsonParseException(this.position, 1, this.token);
                        }
                        break;
                    }
                    case 'n': {
                        int i7 = this.position;
                        scanToken(delimiters);
                        trimToken(i7, this.position);
                        if ("null".equals(this.token)) {
                            valueOf = null;
                        } else if (this.lenient) {
                            valueOf = this.token;
                        } else {
                            throw new JsonParseException(this.position, 1, this.token);
                        }
                        break;
                    }
                    case 't': {
                        int i9 = this.position;
                        scanToken(delimiters);
                        trimToken(i9, this.position);
                        if ("true".equals(this.token)) {
                            valueOf = Boolean.TRUE;
                        } else if (this.lenient) {
                            valueOf = this.token;
                        } else {
                            throw new JsonParseException(this.position, 1, this.token);
                        }
                        break;
                    }
                    default: {
                        int i11 = this.position;
                        scanToken(delimiters);
                        trimToken(i11, this.position);
                        if (this.lenient) {
                            valueOf = this.token;
                        } else {
                            throw new JsonParseException(this.position, 1, this.token);
                        }
                        break;
                    }
                }
                // With checkEnd set, the value must be the whole input. Unless strictEnd is also
                // set, every character up to and including space is skipped, control characters as
                // well as ordinary whitespace, and then only the end sentinel may remain.
                if (this.checkEnd) {
                    if (!this.strictEnd) {
                        while (true) {
                            char c3 = this.currentChar;
                            if (c3 > ' ' || c3 == 26) {
                                break;
                            }
                            skipChar();
                        }
                    }
                    if (this.currentChar != 26) {
                        throw new JsonParseException(this.position - 1, 1, Character.valueOf(this.currentChar));
                    }
                }
                break;
            }
        } catch (IOException e) {
            // I/O failures from the reading routines become parse errors at the current position.
            throw new JsonParseException(this.position, e);
        }
        // Clears the last token so the parser keeps no reference to it after returning.
        this.token = null;
        return valueOf;
    }

    @Override
    public final void trimToken(int start, int end) {
        int start2 = start;
        // start stops one short of end and end stays past start, so a non-empty range never trims
        // to empty. For "  " with range 0 to 2, start moves to 1 and the token is one space. For "
        // true " with range 0 to 6, the token is true.
        while (start2 < end - 1 && Character.isWhitespace(this.input.charAt(start2))) {
            start2++;
        }
        while (end - 1 > start2 && Character.isWhitespace(this.input.charAt(end - 1))) {
            end--;
        }
        this.token = this.input.substring(start2, end);
    }
}
