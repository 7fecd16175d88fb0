/*
 * A Gson type adapter factory that handles only java.sql.Timestamp, building a
 * SqlTimestampTypeAdapter around the Date adapter of the same Gson; any other type gets null.
 */
package com.google.gson.internal.sql;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.lang.invoke.VarHandle;
import java.sql.Timestamp;
import java.util.Date;

public final class SqlTimestampTypeAdapter$1 implements TypeAdapterFactory {
    @Override
    public final TypeAdapter create(Gson gson, TypeToken typeToken) {
        // The raw class must match exactly, so subclasses of Timestamp also get null.
        if (typeToken.rawType == Timestamp.class) {
            gson.getClass();
            TypeAdapter dateAdapter = gson.getAdapter(new TypeToken(Date.class));
            SqlTimestampTypeAdapter timestampAdapter = new SqlTimestampTypeAdapter();
            // The Date adapter is set before the fence and the return.
            timestampAdapter.dateTypeAdapter = dateAdapter;
            // Make the field write visible before the adapter is published.
            VarHandle.storeStoreFence();
            return timestampAdapter;
        }
        return null;
    }
}
