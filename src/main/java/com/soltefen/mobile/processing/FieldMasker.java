/*
 * Masks, in place, the values of key/value fields in an event's byte buffer. A ByteMatcher scans
 * the bytes and reports key and value ranges, and any value whose key range contains one of the
 * given byte patterns is overwritten with '0' bytes. Key starts seen at onMatchStart wait in
 * matchedIndices until their full match arrives. If the matcher throws, the first key still
 * waiting is masked from just after its next ':' to the end of the buffer. matchedIndices is
 * instance state that is cleared at the start of each call.
 */
package com.soltefen.mobile.processing;

import android.util.Pair;

import com.soltefen.mobile.httpcapture.MaskableEvent;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.matching.ByteMatchException;
import com.soltefen.mobile.matching.ByteMatchListener;
import com.soltefen.mobile.matching.ByteMatcher;
import com.soltefen.mobile.matching.ByteMatcherImpl;
import com.soltefen.mobile.utils.ByteArrayMatcher;
import com.soltefen.mobile.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public class FieldMasker {
    public static final Logger LOGGER = LogFactory.getLogger(FieldMasker.class);
    public static final byte MASK_BYTE = (byte) '0';
    /**
     * Start offsets of wanted keys whose full match has not arrived yet.
     */
    public final ArrayList<Integer> matchedIndices = new ArrayList<>();


    public MaskableEvent maskFields(final MaskableEvent info, final Collection<byte[]> patterns) {
        try {
            matchedIndices.clear();
            // The event is returned unchanged when there are no patterns, no event or no bytes.
            if (CollectionUtils.isEmpty(patterns) || info == null || info.getBytes() == null) {
                return info;
            }
            final ArrayList<Pair<Integer, Integer>> maskingList = new ArrayList<>();
            final ByteMatcher matcher = new ByteMatcherImpl();
            try {
                matcher.match(info.getBytes(), 0, new ByteMatchListener() {
                    @Override
                    public void onMatch(ByteMatcher.MatchState matchState, byte[] payload, int keyStart, int keyLength, int valueStart, int valueLength) {
                        // A full match on a wanted key queues its value range [valueStart,
                        // valueStart + valueLength) for masking.
                        if (matchesAnyPattern(keyStart, info, keyLength, patterns)) {
                            maskingList.add(new Pair<>(valueStart, valueStart + valueLength));
                            // Integer.valueOf makes this remove(Object), which deletes the stored
                            // offset, instead of remove(int), which would delete by list position.
                            matchedIndices.remove(Integer.valueOf(keyStart));
                        }
                    }

                    @Override
                    public void onPartialMatch(ByteMatcher.MatchState matchState, byte[] payload, int patternLen, int bufferLen, int matchSize) {

                    }

                    @Override
                    public void onMatchStart(byte[] payload, int start, int end) {
                        if (matchesAnyPattern(start, info, end, patterns)) {
                            matchedIndices.add(start);
                        }
                    }
                });
            } catch (ByteMatchException er) {
                // Example: for the bytes pin:1234 with a key waiting at 0, the ':' is at 3 and the
                // length 8 is greater than 4, so [4, 8) is queued and the bytes become pin:0000.
                if (!matchedIndices.isEmpty()) {
                    int index = matchedIndices.get(0);
                    if (index != -1) {
                        index = ByteArrayMatcher.indexOf(info.getBytes(), ":".getBytes(),
                                index, info.getBytes().length);
                        if (index != -1 && info.getBytes().length > index + 1) {
                            maskingList.add(new Pair<>(index + 1, info.getBytes().length));
                        }
                    }
                }
            }
            // overwrite every matched value range with the mask byte
            if (!maskingList.isEmpty()) {
                for (Pair<Integer, Integer> p : maskingList) {
                    // Ranges are end-exclusive, following Arrays.fill.
                    Arrays.fill(info.getBytes(), p.first, p.second, MASK_BYTE);
                }
            }
        }catch (Exception e){
            // Any other failure is logged, and the event is returned with whatever ranges were
            // already masked.
            LOGGER.log('e', "Error while trying to mask field ", e);
        }
        return info;
    }

    /**
     * Searches for each pattern within [from, from + length) of the event's bytes and returns true
     * as soon as one is found.
     */
    public final boolean matchesAnyPattern(int from, MaskableEvent data, int length, Collection<byte[]> values) {
        for (byte[] value : values) {
            if (ByteArrayMatcher.indexOf(data.getBytes(), value, from, from + length) != -1) {
                return true;
            }
        }
        return false;
    }

}
