/*
 * Implements the number and string readers of a JSON scanner on top of three primitives a subclass
 * supplies: copying an input range into token, copying it with surrounding whitespace trimmed, and
 * finding the next occurrence of a character. Reading walks the input one character at a time
 * through advance, and position and current are shared with the subclass. StringJsonScanner sets
 * current to 26 past the end, which both readers test for. Numbers come back as Integer, Long,
 * BigInteger or the result of parseFloat, or as raw text in lenient mode. Strings take a substring
 * fast path when they hold no backslash; otherwise they are rebuilt character by character in
 * buffer.
 */
package jsonparser;

import com.nimbusds.jose.shaded.json.parser.ParseException;

import java.math.BigInteger;

public abstract class BaseJsonScanner extends JsonScanner {
    /**
     * Input length; readString reports an unterminated string at this position.
     */
    public int inputLength;

    public BaseJsonScanner(int mode) {
        super(mode);
    }

    @Override
    public final void readUntil(boolean[] stopChars) {
        // Captures from here up to the position skipUntil stops at, with whitespace trimmed from
        // both ends.
        int start = this.position;
        skipUntil(stopChars);
        captureTrimmed(start, this.position);
    }

    @Override
    public final Object readNumber(boolean[] stopChars) throws ParseException {
        int start = this.position;
        // The first character is consumed unconditionally, which lets a leading '-' start the
        // number before the digit loop.
        advance();
        while (true) {
            char digit = this.current;
            if (digit < '0' || digit > '9') {
                break;
            }
            advanceDigit();
        }
        char next = this.current;
        boolean allowLeadingZeros = this.allowLeadingZeros;
        boolean lenient = this.lenient;
        // Fraction or exponent present: the token is handled as a floating-point number.
        if (next == '.' || next == 'E' || next == 'e') {
            if (next == '.') {
                advance();
                while (true) {
                    next = this.current;
                    if (next < '0' || next > '9') {
                        break;
                    }
                    advanceDigit();
                }
            }
            next = this.current;
            if (next == 'E' || next == 'e') {
                this.buffer.append('E');
                advance();
                next = this.current;
                if (next == '+' || next == '-' || (next >= '0' && next <= '9')) {
                    this.buffer.append(this.current);
                    advance();
                    while (true) {
                        next = this.current;
                        if (next < '0' || next > '9') {
                            break;
                        }
                        advanceDigit();
                    }
                } else {
                    // An exponent marker with no sign or digit after it is malformed. Lenient mode
                    // returns the raw text up to a stop character; otherwise a ParseException is
                    // thrown.
                    skipUntil(stopChars);
                    captureTrimmed(start, this.position);
                    if (lenient) {
                        if (!allowLeadingZeros) {
                            checkFloatEnd();
                        }
                        return this.token;
                    }
                    throw new ParseException(this.position, 1, this.token);
                }
            }
            // Trailing whitespace is skipped so the character after the number can be tested;
            // captureTrimmed then leaves that whitespace out of the token.
            skipWhitespace();
            char end = this.current;
            // An ordinary character right after the number that is neither a stop character nor
            // the end marker 26, as in 1.5x, means this is not a number. Lenient mode returns the
            // text as a string; otherwise a ParseException is thrown.
            if (end >= 0 && end < 126 && !stopChars[end] && end != 26) {
                skipUntil(stopChars);
                captureTrimmed(start, this.position);
                if (!lenient) {
                    throw new ParseException(this.position, 1, this.token);
                }
                return this.token;
            } else {
                captureTrimmed(start, this.position);
                return parseFloat();
            }
        } else {
            skipWhitespace();
            char end = this.current;
            // Integer path: the digits are converted only when followed by a stop character, the
            // end marker 26 or a character code of 126 or more.
            if (end < 0 || end >= '~' || stopChars[end] || end == 26) {
                captureTrimmed(start, this.position);
                String str = this.token;
                int length = str.length();
                int firstDigit;
                int maxLength;
                // Leading zeros throw unless allowLeadingZeros is set: "-01" and "01" fail, while
                // "0" and "-0" pass through the length checks.
                if (str.charAt(0) == '-') {
                    if (!allowLeadingZeros && length >= 3 && str.charAt(1) == '0') {
                        throw new ParseException(this.position, 6, this.token);
                    }
                    firstDigit = 1;
                    // maxLength counts the sign: 20 characters for a negative number and 19 for a
                    // positive one, the digit count of the long range.
                    maxLength = 20;
                } else if (allowLeadingZeros || length < 2 || str.charAt(0) != '0') {
                    firstDigit = 0;
                    maxLength = 19;
                } else {
                    throw new ParseException(this.position, 6, this.token);
                }
                // A token of exactly maxLength characters holds back its last digit for the
                // overflow check below; a longer one cannot fit a long and goes straight to
                // BigInteger.
                boolean atLimit = length >= maxLength;
                if (atLimit) {
                    if (length <= maxLength) {
                        length--;
                    } else {
                        return new BigInteger(str, 10);
                    }
                }
                int index = firstDigit;
                // Digits are accumulated as a negative value so that the lowest long still fits
                long value = 0;
                while (index < length) {
                    // Each step subtracts the digit, 48 being the code of '0': for "42" the value
                    // goes 0, -4, -42.
                    value = (value * 10) + ((long) (48 - str.charAt(index)));
                    index++;
                }
                if (atLimit) {
                    // -922337203685477580 is the lowest long divided by 10. Example:
                    // "9223372036854775807" accumulates its first 18 digits to exactly that bound,
                    // and its last digit 7 is allowed, giving Long.MAX_VALUE, while a final 8
                    // would give a BigInteger. A negative token may end in 8, as in
                    // "-9223372036854775808".
                    if (value <= -922337203685477580L
                            && (value < -922337203685477580L || (firstDigit != 0 ? str.charAt(index) > '8' : str.charAt(index) > '7'))) {
                        return new BigInteger(str, 10);
                    }
                    value = (value * 10) + ((long) (48 - str.charAt(index)));
                }
                boolean preferInteger = this.preferInteger;
                // With preferInteger set, results inside the int range come back as Integer: "42"
                // gives Integer 42, while "3000000000" gives Long.
                if (firstDigit != 0) {
                    if (!preferInteger || value < -2147483648L) {
                        return Long.valueOf(value);
                    }
                    return Integer.valueOf((int) value);
                } else if (!preferInteger || (-value) > 2147483647L) {
                    return Long.valueOf(-value);
                } else {
                    return Integer.valueOf((int) (-value));
                }
            } else {
                // Something other than a terminator follows the digits, as in 12abc. Lenient mode
                // returns the raw text; otherwise a ParseException is thrown.
                skipUntil(stopChars);
                captureTrimmed(start, this.position);
                if (!lenient) {
                    throw new ParseException(this.position, 1, this.token);
                } else {
                    return this.token;
                }
            }
        }
    }

    @Override
    public final void readString() throws ParseException {
        // Handles a double-quoted string, or in strict mode either quote kind; the quote under
        // current is the one that must close it.
        if (this.strict || this.current != '\'') {
            // No later occurrence of the same quote means the string is never closed, and the
            // error is reported at inputLength.
            int closingIndex = indexOfChar(this.current, this.position + 1);
            if (closingIndex != -1) {
                captureToken(this.position + 1, closingIndex);
                int backslashIndex = this.token.indexOf(92);
                boolean rejectDel = this.rejectDelChar;
                boolean allowControl = this.allowControlChars;
                // Fast path: with no backslash in the span, the quote found is the real closing
                // quote and the substring is the value unchanged, so only the control-character
                // checks remain.
                if (backslashIndex == -1) {
                    if (!allowControl) {
                        int length = this.token.length();
                        for (int i = 0; i < length; i++) {
                            char charAt = this.token.charAt(i);
                            if (charAt >= 0) {
                                // Characters 0 to 31 are rejected unless allowControlChars is set;
                                // 127 is rejected only when rejectDelChar is set.
                                if (charAt <= 31) {
                                    throw new ParseException(this.position + i, 0, Character.valueOf(charAt));
                                } else if (charAt == 127 && rejectDel) {
                                    throw new ParseException(this.position + i, 0, Character.valueOf(charAt));
                                }
                            }
                        }
                    }
                    // Moves onto the closing quote, then past it, leaving current on the next
                    // character.
                    this.position = closingIndex;
                    advance();
                    return;
                }
                // Slow path: a backslash may escape the quote found above, so the value is rebuilt
                // from the opening quote into buffer, with escapes honoured.
                TokenBuffer tokenBuffer = this.buffer;
                tokenBuffer.mark = -1;
                char quote = this.current;
                while (true) {
                    advance();
                    char ch = this.current;
                    if (ch != '\"' && ch != '\'') {
                        if (ch != '\\') {
                            if (ch != 127) {
                                // Control characters 0 to 31 other than 26 throw unless
                                // allowControlChars is set. 26 is the end marker, so meeting it
                                // means the closing quote is missing.
                                switch (ch) {
                                    case 0:
                                    case 1:
                                    case 2:
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                    case '\b':
                                    case '\t':
                                    case '\n':
                                    case 11:
                                    case '\f':
                                    case '\r':
                                    case 14:
                                    case 15:
                                    case 16:
                                    case 17:
                                    case 18:
                                    case 19:
                                    case 20:
                                    case 21:
                                    case 22:
                                    case 23:
                                    case 24:
                                    case 25:
                                    case 27:
                                    case 28:
                                    case 29:
                                    case 30:
                                    case 31:
                                        if (!allowControl) {
                                            throw new ParseException(this.position, 0, Character.valueOf(this.current));
                                        }
                                        // Accepted control characters are dropped from the value
                                        continue;
                                    case 26:
                                        throw new ParseException(this.position - 1, 3, null);
                                }
                            } else if (allowControl) {
                                continue;
                            } else if (rejectDel) {
                                throw new ParseException(this.position, 0, Character.valueOf(this.current));
                            }
                            tokenBuffer.append(ch);
                        } else {
                            // The character after a backslash selects the escape: quotes, '/' and
                            // '\' stand for themselves, b f n r t for their control characters, u
                            // calls readHex(4) and x calls readHex(2).
                            advance();
                            char escaped = this.current;
                            if (escaped == '\"') {
                                tokenBuffer.append('\"');
                            } else if (escaped == '\'') {
                                tokenBuffer.append('\'');
                            } else if (escaped == '/') {
                                tokenBuffer.append('/');
                            } else if (escaped != '\\') {
                                if (escaped == 'b') {
                                    tokenBuffer.append('\b');
                                } else if (escaped == 'f') {
                                    tokenBuffer.append('\f');
                                } else if (escaped == 'n') {
                                    tokenBuffer.append('\n');
                                } else if (escaped == 'r') {
                                    tokenBuffer.append('\r');
                                } else if (escaped != 'x') {
                                    if (escaped == 't') {
                                        tokenBuffer.append('\t');
                                    } else if (escaped == 'u') {
                                        tokenBuffer.append(readHex(4));
                                    }
                                } else {
                                    tokenBuffer.append(readHex(2));
                                }
                            } else {
                                tokenBuffer.append('\\');
                            }
                        }
                    } else if (quote == ch) {
                        advance();
                        this.token = tokenBuffer.toString();
                        return;
                    } else {
                        tokenBuffer.append(ch);
                    }
                }
            } else {
                throw new ParseException(this.inputLength, 3, null);
            }
        } else {
            // A single-quoted string outside strict mode is accepted only when lenient. It is then
            // read as raw text, starting at the quote, up to a character flagged in
            // singleQuoteStops.
            if (!this.lenient) {
                throw new ParseException(this.position, 0, Character.valueOf(this.current));
            }
            readUntil(JsonScanner.singleQuoteStops);
        }
    }

    /**
     * readString relies on end being exclusive: it passes position + 1 and the closing quote's
     * index so that both quotes are left out.
     */
    public abstract void captureToken(int start, int end);

    /**
     * Used after skipUntil or skipWhitespace has moved position past trailing blanks, so the token
     * excludes them.
     */
    public abstract void captureTrimmed(int start, int end);

    /**
     * readString treats -1 as "no closing quote".
     */
    public abstract int indexOfChar(char target, int from);
}
