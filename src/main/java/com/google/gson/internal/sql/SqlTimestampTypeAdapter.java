/*
 * Serializes java.sql.Timestamp by handing it to whatever adapter Gson holds for java.util.Date,
 * so Timestamp output follows that adapter's format. The factory looks the Date adapter up once
 * per create call and stores it in the new adapter, and read converts the result back through
 * epoch milliseconds.
 */
package com.google.gson.internal.sql;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

/**
 * Adapter for {@link Timestamp}, delegating to the adapter for {@link Date}.
 */
public final class SqlTimestampTypeAdapter extends TypeAdapter<Timestamp> {
  public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
    @SuppressWarnings("unchecked") // we use a runtime check to make sure the 'T's equal
    @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
      if (typeToken.getRawType() != Timestamp.class) {
        return null;
      }

      // The adapter is taken from gson, so a custom Date adapter registered there is used here
      // too.
      final TypeAdapter<Date> dateTypeAdapter = gson.getAdapter(TypeToken.get(Date.class));
      SqlTimestampTypeAdapter adapter = new SqlTimestampTypeAdapter();
      adapter.dateTypeAdapter = dateTypeAdapter;
      return (TypeAdapter<T>) adapter;
    }
  };

  public TypeAdapter<Date> dateTypeAdapter;

  @Override public Timestamp read(JsonReader in) throws IOException {
    Date date = dateTypeAdapter.read(in);
    // A null from the Date adapter stays null, and otherwise only millisecond precision is carried
    // over.
    return date != null ? new Timestamp(date.getTime()) : null;
  }

  @Override public void write(JsonWriter out, Timestamp value) throws IOException {
    dateTypeAdapter.write(out, value);
  }
}
