/*
 * Packs many small callbacks into one class: the int kind given at construction picks what each
 * interface method does, so one instance can act as a JSON parser, mapper, predicate, runner or
 * continuation. parse builds report parts such as files, libraries, threads and binary images from
 * a JsonReader, and hands nested frame arrays to a fresh instance of kind 6. apply encodes reports
 * and events into bytes, pulls lists out of their holders, and keeps only in-app messages of
 * displayable types. run and test log write results and check Booleans or identity results. The
 * only state is the final kind, and a kind a method has no case for falls to that method's default
 * branch.
 */
package app.serial;

import android.text.TextUtils;
import android.util.Base64;
import android.util.JsonReader;

import com.google.firebase.messaging.n_2;
import com.google.firebase.messaging.x_2;

import encoding.Review2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Objects;

import async.FutureResult;
import async.FutureResults;
import async.ResultContinuation;
import async.ValueContinuation;

import events.MessageEvent;

import streams.OptionalStream;

import transport.LowRatedReviewFilter;

import report.BinaryImageBuilder;
import report.FileBuilder;
import report.GetMoreListener;
import report.RecyclerLoadingBaseBinding;
import report.Report;

import inapp.IdentityResult;
import inapp.InAppLog;

import wrappers.Wrapper;

import functions.CarouselItem;
import functions.Mapper;
import functions.Predicate2;
import functions.Runner;

import flows.ErrorDialogDismissAction;

import messages.HeaderImageListener;

import reviews.ReviewSortComparator;
import reviews.ReviewTopRatedSelector;

import values.ResultValue;

public final class TypeDispatcher implements LowRatedReviewFilter, Runner, CarouselItem, Mapper, Predicate2, ResultContinuation, ValueContinuation {
    // Selects which of the bundled callbacks this instance performs.
    public final int kind;

    public TypeDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * For kinds 0, 3, 4 and 5 the reader must sit at the start of a JSON object. Those branches
     * consume it through endObject, so a caller reading an array can go on with the next element.
     */
    public Object parse(JsonReader reader) throws IOException {
        switch (this.kind) {
            case 0: {
                FileBuilder fileBuilder = new FileBuilder();
                reader.beginObject();
                while (reader.hasNext()) {
                    String key = reader.nextName();
                    switch (key) {
                        case "filename": {
                            String filename = reader.nextString();
                            if (filename == null) {
                                throw new NullPointerException("Null filename");
                            }
                            fileBuilder.filename = filename;
                            break;
                        }
                        case "contents": {
                            // NO_WRAP decoding accepts input without line breaks. For example,
                            // "aGk=" decodes to the two bytes of "hi", and malformed Base64 makes
                            // decode throw IllegalArgumentException.
                            byte[] contents = Base64.decode(reader.nextString(), Base64.NO_WRAP);
                            if (contents == null) {
                                throw new NullPointerException("Null contents");
                            }
                            fileBuilder.contents = contents;
                            break;
                        }
                        default:
                            // skipValue consumes a whole nested object or array as well, so
                            // unknown keys never leave the reader out of step.
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                return fileBuilder.build();
            }
            case 1:
                return ReviewLowRatedSelector.parseItem(reader);
            case 2:
                return ReviewLowRatedSelector.parseItem(reader);
            case 3: {
                GetMoreListener libraryBuilder = new GetMoreListener();
                reader.beginObject();
                while (reader.hasNext()) {
                    String key = reader.nextName();
                    switch (key) {
                        case "libraryName": {
                            String libraryName = reader.nextString();
                            if (libraryName == null) {
                                throw new NullPointerException("Null libraryName");
                            }
                            libraryBuilder.libraryName = libraryName;
                            break;
                        }
                        case "arch": {
                            String arch = reader.nextString();
                            if (arch == null) {
                                throw new NullPointerException("Null arch");
                            }
                            libraryBuilder.arch = arch;
                            break;
                        }
                        case "buildId": {
                            String buildId = reader.nextString();
                            if (buildId == null) {
                                throw new NullPointerException("Null buildId");
                            }
                            libraryBuilder.buildId = buildId;
                            break;
                        }
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                return libraryBuilder.build();
            }
            case 4: {
                RecyclerLoadingBaseBinding threadBuilder = new RecyclerLoadingBaseBinding();
                reader.beginObject();
                while (reader.hasNext()) {
                    String key = reader.nextName();
                    switch (key) {
                        case "frames":
                            // Each element of the frames array is parsed by a new kind-6
                            // dispatcher, which routes it to parseFrame.
                            threadBuilder.frames = ReviewLowRatedSelector.parseArray(reader, new TypeDispatcher(6));
                            break;
                        case "name": {
                            String name = reader.nextString();
                            if (name == null) {
                                throw new NullPointerException("Null name");
                            }
                            threadBuilder.name = name;
                            break;
                        }
                        case "importance":
                            // nextInt takes a JSON number, or a string holding one, and throws if
                            // the value is not a whole int.
                            threadBuilder.importance = reader.nextInt();
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                return threadBuilder.build();
            }
            case 5: {
                BinaryImageBuilder imageBuilder = new BinaryImageBuilder();
                reader.beginObject();
                while (reader.hasNext()) {
                    String key = reader.nextName();
                    switch (key) {
                        case "name": {
                            String name = reader.nextString();
                            if (name == null) {
                                throw new NullPointerException("Null name");
                            }
                            imageBuilder.name = name;
                            break;
                        }
                        case "size":
                            // nextLong follows the same rules as nextInt but with the long range,
                            // which fits sizes beyond 2^31.
                            imageBuilder.size = reader.nextLong();
                            break;
                        case "uuid": {
                            // The uuid arrives Base64-encoded, and its decoded bytes become text
                            // through Report.CHARSET. Unlike filename and name, this field gets no
                            // null check.
                            byte[] uuidBytes = Base64.decode(reader.nextString(), Base64.NO_WRAP);
                            imageBuilder.uuid = new String(uuidBytes, Report.CHARSET);
                            break;
                        }
                        case "baseAddress":
                            imageBuilder.baseAddress = reader.nextLong();
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                return imageBuilder.build();
            }
            case 6:
                // Kind 6 and every kind not listed above both parse a single frame.
                return ReviewLowRatedSelector.parseFrame(reader);
            default:
                return ReviewLowRatedSelector.parseFrame(reader);
        }
    }

    @Override
    public Object apply(Object obj) {
        // Each case casts obj to the type that kind expects, so passing the wrong type throws
        // ClassCastException.
        switch (this.kind) {
            case 8:
                // The report is first encoded to a String and then turned into UTF-8 bytes.
                return ReviewLowRatedSelector.REPORT_ENCODER.encode((Report) obj).getBytes(Charset.forName("UTF-8"));
            case 11:
                return ((ReviewSortComparator) obj).getItems();
            case 12:
                int bufferSize = ErrorDialogDismissAction.DEFAULT_SIZE;
                // A null list fails here with the message "source is null" before anything is
                // built around it.
                Objects.requireNonNull((List) obj, "source is null");
                return new io.reactivex.internal.operators.observable.s_2((List) obj);
            case 13:
                return ((ReviewTopRatedSelector) obj).getElements();
            case 14:
                HeaderImageListener message = (HeaderImageListener) obj;
                OptionalStream result;
                // Only banner, image-only, modal and card messages pass through, wrapped with
                // OptionalStream.of. Every other type is logged and replaced by the shared e_2.k0
                // value.
                switch (message.getContent().getMessageType()) {
                    case BANNER:
                    case IMAGE_ONLY:
                    case MODAL:
                    case CARD:
                        result = OptionalStream.of(message);
                        break;
                    default:
                        InAppLog.debug("Filtering non-displayable message");
                        result = io.reactivex.internal.operators.maybe.e_2.k0;
                        break;
                }
                return result;
            case 18:
                Throwable error = (Throwable) obj;
                // The throwable is not examined, so every error maps to the same c_2.k0 value.
                return io.reactivex.internal.operators.completable.c_2.k0;
            case 21:
                // The byte array is passed through unchanged.
                return (byte[]) obj;
            case 24:
                MessageEvent event = (MessageEvent) obj;
                // A null event throws NullPointerException here, before the encoder is touched.
                Objects.requireNonNull(event);
                Review2 encoder = x_2.a;
                // The buffer grows as the encoder writes to it, so the event needs no precomputed
                // size.
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                try {
                    encoder.encode(event, stream);
                } catch (IOException ignored) {
                    // whatever was written so far is returned
                }
                return stream.toByteArray();
            default:
                // Any kind without its own case, including kinds meant for other methods, treats
                // obj as a Wrapper and returns its unwrapped value.
                return ((Wrapper) obj).unwrap();
        }
    }

    @Override
    public Object onResult(FutureResult futureResult) {
        // The incoming result is not examined. Kind 22 maps it to 403 and every other kind to -1.
        switch (this.kind) {
            case 22: {
                Object unused = n_2.c;
                return 403;
            }
            default: {
                Object unused = n_2.c;
                return -1;
            }
        }
    }

    @Override
    public FutureResult onValue(Object obj) {
        // The value is only cast, never used. Every kind returns a completed result that holds
        // null.
        switch (this.kind) {
            case 26:
                ResultValue value = (ResultValue) obj;
                return FutureResults.forValue(null);
            default:
                ResultValue otherValue = (ResultValue) obj;
                return FutureResults.forValue(null);
        }
    }

    @Override
    public void run() {
        // Kinds 9 and 10 log their own success messages, and any other kind logs the cache write.
        int kind = this.kind;
        if (kind == 9) {
            InAppLog.debug("Impression store write success");
        } else if (kind == 10) {
            InAppLog.debug("Rate limiter client write success");
        } else {
            InAppLog.debug("Wrote to cache");
        }
    }

    @Override
    public boolean test(Object obj) {
        // Only kind 19 checks an IdentityResult. Every other kind negates a Boolean, so true
        // yields false, and a null obj throws NullPointerException when unboxed.
        int kind = this.kind;
        if (kind == 16) {
            return !((Boolean) obj).booleanValue();
        }
        if (kind != 19) {
            return !((Boolean) obj).booleanValue();
        }
        IdentityResult result = (IdentityResult) obj;
        // TextUtils.isEmpty treats null as empty. The test passes only when both the id and the
        // token value have text, so an id "a" with an empty token value yields false.
        return (TextUtils.isEmpty(result.getId()) || TextUtils.isEmpty(result.getToken().getValue())) ? false : true;
    }
}
