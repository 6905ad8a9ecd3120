/*
 * Reads a response body's ByteSource with the adapter into one value, first skipping a leading
 * UTF-8 byte order mark.
 */
package app.converter;

import bytes.ByteSequence;
import bytes.ByteSequences;
import bytes.ByteSource;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.f0_2;
import com.squareup.moshi.i0_2;

import java.io.IOException;

import okhttp3.h2_2;

import retrofit2.s_2;

public final class MoshiResponseBodyConverter implements s_2 {
  public static final ByteSequence UTF8_BOM = ByteSequences.decodeHex("EFBBBF");

  public final JsonAdapter adapter;

  public MoshiResponseBodyConverter(JsonAdapter adapter) {
    this.adapter = adapter;
  }

  @Override public final Object a(Object body) throws IOException {
    h2_2 value = (h2_2) body;
    ByteSource source = value.d();
    try {
      if (source.startsWith(UTF8_BOM)) { // Skip the UTF-8 BOM if it is present.
        source.skip(UTF8_BOM.size());
      }
      i0_2 reader = new i0_2(source);
      Object result = adapter.a(reader);
      // Anything left after the first value, such as a second JSON document, fails the read
      // instead of being ignored.
      if (reader.C() != f0_2.END_DOCUMENT) {
        throw new JsonDataException("JSON document was not fully consumed.");
      }
      return result;
    } finally {
      // Runs both on success and on any exception, so the body is closed on every path.
      value.close();
    }
  }
}
