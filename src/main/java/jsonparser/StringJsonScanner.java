/*
 * Supplies BaseJsonScanner's character access over an in-memory String: each advance steps
 * position and loads current, and current becomes 26 once position reaches inputLength. input and
 * inputLength are public fields that must be set before scanning. inputLength must not exceed
 * input.length(), or charAt throws.
 */
package jsonparser;

import com.nimbusds.jose.shaded.json.parser.ParseException;

public final class StringJsonScanner extends BaseJsonScanner {
    public String input;

    public StringJsonScanner(int mode) {
        super(mode);
    }

    @Override
    public final void advance() {
        int next = this.position + 1;
        this.position = next;
        if (next >= this.inputLength) {
            this.current = 26;
        } else {
            this.current = this.input.charAt(next);
        }
    }

    @Override
    public final void advanceOrFail() throws ParseException {
        int next = this.position + 1;
        this.position = next;
        if (next >= this.inputLength) {
            this.current = 26;
            // Unlike advance, reaching the end throws, reporting the position of the last real
            // character.
            throw new ParseException(this.position - 1, 3, "EOF");
        }
        this.current = this.input.charAt(next);
    }

    @Override
    public final void advanceDigit() {
        int next = this.position + 1;
        this.position = next;
        if (next >= this.inputLength) {
            this.current = 26;
        } else {
            this.current = this.input.charAt(next);
        }
    }

    @Override
    public final void captureToken(int start, int end) {
        this.token = this.input.substring(start, end);
    }

    @Override
    public final void captureTrimmed(int start, int end) {
        int begin = start;
        // Trimming keeps at least one character of a non-empty span: "  12 " over 0 to 5 becomes
        // "12", and an all-blank "   " keeps a single space.
        while (begin < end - 1 && Character.isWhitespace(this.input.charAt(begin))) {
            begin++;
        }
        while (end - 1 > begin && Character.isWhitespace(this.input.charAt(end - 1))) {
            end--;
        }
        captureToken(begin, end);
    }

    @Override
    public final int indexOfChar(char target, int from) {
        return this.input.indexOf(target, from);
    }
}
