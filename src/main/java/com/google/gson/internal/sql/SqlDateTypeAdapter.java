/*
 * Converts java.sql.Date values to and from JSON strings in the pattern "MMM d, yyyy" and writes
 * JSON null for null. The factory builds an adapter only for exactly java.sql.Date and installs
 * the format before handing it out, and read and write then share that one format under the
 * adapter's own lock.
 */
package com.google.gson.internal.sql;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Adapter for the {@link java.sql.Date sql.Date} type.
 */
public final class SqlDateTypeAdapter extends TypeAdapter<java.sql.Date> {
  public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
    @SuppressWarnings("unchecked")
    @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
      // The class must match exactly, so subclasses fall through, and returning null lets Gson ask
      // its other factories.
      if (typeToken.getRawType() != java.sql.Date.class) {
        return null;
      }
      SqlDateTypeAdapter adapter = new SqlDateTypeAdapter();
      // The format is set before the adapter is returned because read and write dereference it,
      // and month names follow the default locale.
      adapter.format = new SimpleDateFormat("MMM d, yyyy");
      return (TypeAdapter<T>) adapter;
    }
  };

  public DateFormat format;

  @Override
  public java.sql.Date read(JsonReader reader) throws IOException {
    if (reader.peek() == JsonToken.NULL) {
      reader.nextNull();
      return null;
    }
    String s = reader.nextString();
    try {
      // SimpleDateFormat keeps mutable state, so parse and format calls are serialized on this
      // adapter.
      synchronized (this) {
        Date parsed = format.parse(s);
        return new java.sql.Date(parsed.getTime());
      }
    } catch (ParseException cause) {
      throw new JsonSyntaxException("Failed parsing '" + s + "' as SQL Date; at path " + reader.getPath(true), cause);
    }
  }

  @Override
  public void write(JsonWriter writer, java.sql.Date date) throws IOException {
    if (date == null) {
      writer.nullValue();
      return;
    }
    String dateFormatAsString;
    synchronized (this) {
      dateFormatAsString = format.format(date);
    }
    writer.value(dateFormatAsString);
  }
}
