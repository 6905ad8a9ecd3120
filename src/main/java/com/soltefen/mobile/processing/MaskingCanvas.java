/*
 * A Canvas that intercepts every text-drawing call, replaces the text with a masked copy and hands
 * that copy to the base Canvas. Masking is decided by hashing the characters with
 * ViewUtils.hashOf. The hash is looked up in flagsByHash, or in the secondary map while
 * useSecondaryFlags is on. The secondary map honours only unmasked entries and otherwise falls
 * back to default flags. The masked text keeps the original length, so the index, count, start and
 * end arguments stay in range. Encrypted text becomes spaces and other masked text becomes '*'.
 * Text with no flags that starts with a bullet is fully starred.
 */
package com.soltefen.mobile.processing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.text.MeasuredText;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.soltefen.mobile.VisibilityFlags;
import com.soltefen.mobile.lifecycle.VisibilityDefaults;
import com.soltefen.mobile.utils.Inject;
import com.soltefen.mobile.viewinfo.ViewUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class MaskingCanvas extends Canvas {

    /**
     * Shared empty sequence returned for null or empty input, instead of allocating a new one each
     * time.
     */
    public static final CharSequence EMPTY = new StringBuffer();
    /**
     * Primary lookup keyed by ViewUtils.hashOf of a text's chars. A null map passed to the
     * constructor is replaced by an empty one, so lookups never meet null here.
     */
    public final Map<Integer, VisibilityFlags> flagsByHash;
    /**
     * Consulted instead of flagsByHash whenever useSecondaryFlags is true; see findSecondaryFlags.
     */
    public Map<Integer, VisibilityFlags> secondaryFlagsByHash;
    public boolean useSecondaryFlags;


    public MaskingCanvas(Map<Integer, VisibilityFlags> flags, Bitmap bitmap) {
        this(flags, bitmap, false);
    }

    /**
     * A null flags map becomes an empty HashMap, and enableFlags turns on secondary lookups from
     * the start.
     */
    public MaskingCanvas(Map<Integer, VisibilityFlags> flags, Bitmap bitmap, boolean enableFlags) {
        super(bitmap);
        flagsByHash = flags == null ? new HashMap<>() : flags;
        useSecondaryFlags = enableFlags;
        secondaryFlagsByHash = new HashMap<>();
    }

    /**
     * Reading the field into a local first guards against setSecondaryFlags having stored null.
     * The map object itself is emptied, so any other holder of the same map sees it cleared.
     */
    public void clearSecondaryFlags() {
        Map<Integer, VisibilityFlags> secondaryFlagsByHash = this.secondaryFlagsByHash;
        if (secondaryFlagsByHash != null) {
            secondaryFlagsByHash.clear();
        }
    }

    /**
     * Installing a map also switches lookups to it. The reference is stored as given, so later
     * changes to that map affect lookups.
     */
    public void setSecondaryFlags(Map<Integer, VisibilityFlags> secondaryFlagsByHash) {
        this.secondaryFlagsByHash = secondaryFlagsByHash;
        useSecondaryFlags = true;
    }

    public MaskingCanvas(Bitmap bitmap, boolean enableFlags) {
        this(null, bitmap, enableFlags);
    }

    public void setUseSecondaryFlags(boolean useSecondaryFlags) {
        this.useSecondaryFlags = useSecondaryFlags;
    }

    /* Text Masking Related */

    @Override
    public void drawPosText(@NonNull char[] text, int index, int count, @NonNull float[] pos, @NonNull Paint paint) {
        // maskChars returns an array of the same length as text, so index and count still address
        // valid positions.
        char[] maskedChars = maskChars(text);
        super.drawPosText(maskedChars, index, count, pos, paint);
    }

    @Override
    public void drawPosText(@NonNull String text, @NonNull float[] pos, @NonNull Paint paint) {
        CharSequence maskedText = maskString(text);
        super.drawPosText(maskedText.toString(), pos, paint);
    }

    /* Text Masking Related */

    @Override
    public void drawText(@NonNull String text, float x, float y, @NonNull Paint paint) {
        CharSequence maskedText = maskString(text);
        super.drawText(maskedText.toString(), x, y, paint);
    }

    @Override
    public void drawText(@NonNull CharSequence text, int start, int end, float x, float y, @NonNull Paint paint) {
        // The whole sequence is masked, not just start to end, so the flag lookup hashes the full
        // text. Because the length is preserved, start and end index the result just as they did
        // the input.
        CharSequence maskedChars = maskSequence(text);
        super.drawText(maskedChars, start, end, x, y, paint);
    }

 /* Text Masking Related */

    @Override
    public void drawText(@NonNull char[] text, int index, int count, float x, float y, @NonNull Paint paint) {
        char[] maskedChars = maskChars(text);
        super.drawText(maskedChars, index, count, x, y, paint);
    }

    @Override
    public void drawText(@NonNull String text, int start, int end, float x, float y, @NonNull Paint paint) {
        CharSequence maskedText = maskString(text);
        super.drawText(maskedText.toString(), start, end, x, y, paint);
    }

 /* Text Masking Related */

    @Override
    public void drawTextOnPath(@NonNull String text, @NonNull Path path, float hOffset, float vOffset, @NonNull Paint paint) {
        CharSequence maskedText = maskString(text);
        super.drawTextOnPath(maskedText.toString(), path, hOffset, vOffset, paint);
    }

    @Override
    public void drawTextOnPath(@NonNull char[] text, int index, int count, @NonNull Path path,
                               float hOffset, float vOffset, @NonNull Paint paint) {
        char[] maskedChars = maskChars(text);
        super.drawTextOnPath(maskedChars, index, count, path, hOffset, vOffset, paint);
    }

 /* Text Masking Related */

    @Override
    public void drawTextRun(@NonNull MeasuredText text, int start, int end, int contextStart, int contextEnd, float x, float y, boolean isRtl, @NonNull Paint paint) {
        // The measured text is never inspected; the run is always drawn as spaces, whatever the
        // flags say.
        CharSequence maskedSequence = new MaskedCharSequence(contextEnd, ' ');
        // Builds a fresh MeasuredText of contextEnd spaces with one style run over all of it, so
        // start, end and the context bounds up to contextEnd stay in range.
        char[] chars = maskedSequence.toString().toCharArray();
        MeasuredText.Builder builder = new MeasuredText.Builder(chars);
        builder.appendStyleRun(paint, chars.length, isRtl);
        super.drawTextRun(builder.build(), start, end, contextStart, contextEnd, x, y, isRtl, paint);
    }

    @Override
    public void drawTextRun(@NonNull char[] text, int index, int count, int contextIndex, int contextCount, float x, float y, boolean isRtl, @NonNull Paint paint) {
        char[] maskedChars = maskChars(text);
        super.drawTextRun(maskedChars, index, count, contextIndex, contextCount, x, y, isRtl, paint);
    }

    @Override
    public void drawTextRun(@NonNull CharSequence text, int start, int end, int contextStart, int contextEnd, float x, float y, boolean isRtl, @NonNull Paint paint) {
        CharSequence maskedChars = maskSequence(text);
        super.drawTextRun(maskedChars, start, end, contextStart, contextEnd, x, y, isRtl, paint);
    }

    /**
     * Yields one of three results: the text unchanged, a same-length run of spaces when the flags
     * say encrypt, or a same-length run of '*'. For example, "abc" whose hash maps to flags that
     * are neither unmasked nor encrypt becomes "***". With no matching flags and no leading
     * bullet, "abc" comes back as is.
     */
    @Inject
    public CharSequence toMaskedText(char[] chars) {
        if (chars == null || chars.length == 0) {
            return EMPTY;
        }

        // All lookups are skipped when there are no primary flags and secondary mode is off. In
        // that case every text, bullets included, is drawn unchanged.
        if (hasMaskingFlags(chars)) {
            VisibilityFlags flags = findFlags(chars);
            if (flags != null) {
                if (flags.isUnmasked()) {
                    // return unmasked chars
                    return new String(chars);
                } else if (flags.shouldEncrypt()) {
                    // otherwise return encrypted sequence
                    return new MaskedCharSequence(chars.length, ' ');
                } else {
                    return new MaskedCharSequence(chars.length, '*');
                }
            } else if ('\u2022' == chars[0]) {
                // text starting with a bullet is already masked
                return new MaskedCharSequence(chars.length, '*');
            }
        }

        return new String(chars);
    }

    public final CharSequence maskString(String text) {
        return TextUtils.isEmpty(text) ? EMPTY : toMaskedText(text.toCharArray());
    }

    public final CharSequence maskSequence(CharSequence text) {
        return TextUtils.isEmpty(text) ? EMPTY : toMaskedText(text.toString().toCharArray());
    }

    /**
     * Array counterpart of toMaskedText with the same outcomes. It returns the input array itself
     * when nothing is masked, and null for null. An empty array passes through because
     * hasMaskingFlags rejects length zero.
     */
    @Inject
    public char[] maskChars(char[] chars) {
        if (chars == null) {
            return null;
        }
        if (hasMaskingFlags(chars)) {
            VisibilityFlags flags = findFlags(chars);
            if (flags != null) {
                if (flags.isUnmasked()) {
                    return chars;
                }
                // A new array is filled instead of overwriting the input, so the caller's buffer
                // is left untouched.
                char[] maskedChars = new char[chars.length];
                if (flags.shouldEncrypt()) {
                    Arrays.fill(maskedChars, ' ');
                } else {
                    Arrays.fill(maskedChars, '*');
                }
                return maskedChars;
            } else if ('\u2022' == chars[0]) {
                // text starting with a bullet is already masked
                chars = new char[chars.length];
                Arrays.fill(chars, '*');
            }
        }

        return chars;
    }

    public final VisibilityFlags findFlags(char[] chars) {
        // Only one map is consulted. In primary mode a hash that is not present yields null, which
        // lets the bullet check in the callers run.
        return useSecondaryFlags ? findSecondaryFlags(chars) : flagsByHash.get(ViewUtils.hashOf(chars));
    }

    public final VisibilityFlags findSecondaryFlags(char[] chars) {
        VisibilityFlags flags = secondaryFlagsByHash.get(ViewUtils.hashOf(chars));
        // only unmasked flags are taken from the secondary map, otherwise the default flags apply
        if (flags == null || !flags.isUnmasked()) {
            flags = VisibilityDefaults.DEFAULT_FLAGS;
        }
        return flags;
    }

    public final boolean hasMaskingFlags(char[] chars) {
        // True only for non-empty text when primary flags exist or secondary mode is on.
        return chars.length > 0 && (!flagsByHash.isEmpty() || useSecondaryFlags);
    }

    /**
     * A read-only sequence of count copies of fillChar. It stores no characters, and charAt
     * ignores its index.
     */
    public static class MaskedCharSequence implements CharSequence {

        public final int count;
        public final char fillChar;

        public MaskedCharSequence(int len, char fillChar) {
            count = len;
            this.fillChar = fillChar;
        }

        @Override
        public int length() {
            return count;
        }

        @Override
        public char charAt(int index) {
            return fillChar;
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            // A slice is simply another fill sequence of length end minus start.
            return new MaskedCharSequence(end - start, fillChar);
        }

        @Override
        @NonNull
        public String toString() {
            // Materialises the fill characters into a String of length count, read through charAt.
            return TextUtils.substring(this, 0, count);
        }
    }
}
