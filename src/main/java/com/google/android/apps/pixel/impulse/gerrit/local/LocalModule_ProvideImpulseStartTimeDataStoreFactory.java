package com.google.android.apps.pixel.impulse.gerrit.local;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.LazilyParsedNumber;
import com.google.gson.internal.bind.ArrayTypeAdapter;
import com.google.gson.internal.bind.CollectionTypeAdapterFactory;
import com.google.gson.internal.bind.DateTypeAdapter;
import com.google.gson.internal.bind.JsonAdapterAnnotationTypeAdapterFactory;
import com.google.gson.internal.bind.MapTypeAdapterFactory;
import com.google.gson.internal.bind.NumberTypeAdapter;
import com.google.gson.internal.bind.ObjectTypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.internal.sql.SqlTypesSupport;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.lang.invoke.VarHandle;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

import kotlin.LazyKt__LazyJVMKt;

/**
 * Each get builds a fresh store with its own Gson instance.
 */
public final class LocalModule_ProvideImpulseStartTimeDataStoreFactory implements Factory {
    public Provider contextProvider;

    /**
     * A null context throws at once. The thermal service is loaded lazily from the context on
     * first use, not here.
     */
    public static LocalModule$provideThermalService$1 provideImpulseStartTimeDataStore(Context context) {
        if (context == null) {
            throw null;
        }
        LocalModule$provideThermalService$1 store = new LocalModule$provideThermalService$1();
        LocalModule$provideImpulseStartTimeDataStore$1$$ExternalSyntheticLambda0 thermalServiceLoader = new LocalModule$provideImpulseStartTimeDataStore$1$$ExternalSyntheticLambda0();
        thermalServiceLoader.f$0 = context;
        // Makes the loader's captured context visible before the lazy holder can run it on another
        // thread.
        VarHandle.storeStoreFence();
        store.thermalService = LazyKt__LazyJVMKt.lazy(thermalServiceLoader);
        Excluder excluder = Excluder.DEFAULT;
        Map emptyMap = Collections.EMPTY_MAP;
        List emptyList = Collections.EMPTY_LIST;
        // Gson instance with the default set of type adapter factories
        Gson gson = new Gson();
        gson.threadLocalAdapterResults = new ThreadLocal();
        gson.typeTokenCache = new ConcurrentHashMap();
        ConstructorConstructor constructorConstructor = new ConstructorConstructor();
        VarHandle.storeStoreFence();
        gson.constructorConstructor = constructorConstructor;
        gson.htmlSafe = true;
        // Order matters: Gson uses the first factory that handles a type. Specific adapters
        // therefore precede the collection, map and annotation factories, and the reflective
        // factory must stay last as the catch-all.
        List factories = new ArrayList();
        factories.add(TypeAdapters.JSON_ELEMENT_FACTORY);
        factories.add(ObjectTypeAdapter.DOUBLE_FACTORY);
        // The excluder sits ahead of every type adapter, so skipped types and fields never reach
        // them.
        factories.add(excluder);
        // This is the slot for user-registered factories. It is empty here, so the built-ins below
        // always apply.
        factories.addAll(emptyList);
        factories.add(TypeAdapters.STRING_FACTORY);
        factories.add(TypeAdapters.INTEGER_FACTORY);
        factories.add(TypeAdapters.BOOLEAN_FACTORY);
        factories.add(TypeAdapters.BYTE_FACTORY);
        factories.add(TypeAdapters.SHORT_FACTORY);
        // One long adapter instance is shared by the Long, AtomicLong and AtomicLongArray
        // factories.
        TypeAdapters$1 longAdapter = TypeAdapters.LONG;
        factories.add(TypeAdapters.newFactory(Long.TYPE, Long.class, longAdapter));
        factories.add(TypeAdapters.newFactory(Double.TYPE, Double.class, new Gson$1(0)));
        factories.add(TypeAdapters.newFactory(Float.TYPE, Float.class, new Gson$1(1)));
        factories.add(NumberTypeAdapter.LAZILY_PARSED_NUMBER_FACTORY);
        factories.add(TypeAdapters.ATOMIC_INTEGER_FACTORY);
        factories.add(TypeAdapters.ATOMIC_BOOLEAN_FACTORY);
        Gson$4 atomicLongAdapter = new Gson$4(0);
        atomicLongAdapter.val$longAdapter = longAdapter;
        // Each fence in this method keeps an object's wiring stores ahead of the store that
        // publishes it into the list or into Gson.
        VarHandle.storeStoreFence();
        factories.add(TypeAdapters.newFactory(AtomicLong.class, atomicLongAdapter.nullSafe()));
        Gson$4 atomicLongArrayAdapter = new Gson$4(1);
        atomicLongArrayAdapter.val$longAdapter = longAdapter;
        VarHandle.storeStoreFence();
        factories.add(TypeAdapters.newFactory(AtomicLongArray.class, atomicLongArrayAdapter.nullSafe()));
        factories.add(TypeAdapters.ATOMIC_INTEGER_ARRAY_FACTORY);
        factories.add(TypeAdapters.CHARACTER_FACTORY);
        factories.add(TypeAdapters.STRING_BUILDER_FACTORY);
        factories.add(TypeAdapters.STRING_BUFFER_FACTORY);
        factories.add(TypeAdapters.newFactory(BigDecimal.class, TypeAdapters.BIG_DECIMAL));
        factories.add(TypeAdapters.newFactory(BigInteger.class, TypeAdapters.BIG_INTEGER));
        factories.add(TypeAdapters.newFactory(LazilyParsedNumber.class, TypeAdapters.LAZILY_PARSED_NUMBER));
        factories.add(TypeAdapters.URL_FACTORY);
        factories.add(TypeAdapters.URI_FACTORY);
        factories.add(TypeAdapters.UUID_FACTORY);
        factories.add(TypeAdapters.CURRENCY_FACTORY);
        factories.add(TypeAdapters.LOCALE_FACTORY);
        factories.add(TypeAdapters.INET_ADDRESS_FACTORY);
        factories.add(TypeAdapters.BIT_SET_FACTORY);
        factories.add(DateTypeAdapter.FACTORY);
        factories.add(TypeAdapters.CALENDAR_FACTORY);
        // SQL date types are registered only where java.sql is available. Otherwise those classes
        // fall through to later factories.
        if (SqlTypesSupport.SUPPORTS_SQL_TYPES) {
            factories.add(SqlTypesSupport.TIME_FACTORY);
            factories.add(SqlTypesSupport.DATE_FACTORY);
            factories.add(SqlTypesSupport.TIMESTAMP_FACTORY);
        }
        factories.add(ArrayTypeAdapter.FACTORY);
        factories.add(TypeAdapters.CLASS_FACTORY);
        CollectionTypeAdapterFactory collectionTypeAdapterFactory = new CollectionTypeAdapterFactory();
        collectionTypeAdapterFactory.constructorConstructor = constructorConstructor;
        VarHandle.storeStoreFence();
        factories.add(collectionTypeAdapterFactory);
        MapTypeAdapterFactory mapTypeAdapterFactory = new MapTypeAdapterFactory();
        mapTypeAdapterFactory.constructorConstructor = constructorConstructor;
        VarHandle.storeStoreFence();
        factories.add(mapTypeAdapterFactory);
        JsonAdapterAnnotationTypeAdapterFactory jsonAdapterAnnotationTypeAdapterFactory = new JsonAdapterAnnotationTypeAdapterFactory();
        jsonAdapterAnnotationTypeAdapterFactory.constructorConstructor = constructorConstructor;
        VarHandle.storeStoreFence();
        // One annotation factory instance is shared by Gson and by the reflective factory below.
        gson.jsonAdapterFactory = jsonAdapterAnnotationTypeAdapterFactory;
        factories.add(jsonAdapterAnnotationTypeAdapterFactory);
        factories.add(TypeAdapters.ENUM_FACTORY);
        ReflectiveTypeAdapterFactory reflectiveTypeAdapterFactory = new ReflectiveTypeAdapterFactory();
        reflectiveTypeAdapterFactory.constructorConstructor = constructorConstructor;
        reflectiveTypeAdapterFactory.excluder = excluder;
        reflectiveTypeAdapterFactory.jsonAdapterFactory = jsonAdapterAnnotationTypeAdapterFactory;
        VarHandle.storeStoreFence();
        factories.add(reflectiveTypeAdapterFactory);
        // Frozen so the factory list cannot change after the Gson is published.
        gson.factories = Collections.unmodifiableList(factories);
        VarHandle.storeStoreFence();
        // The store's clock field holds this Gson instance.
        store.clock = gson;
        VarHandle.storeStoreFence();
        return store;
    }

    @Override
    public final Object get() {
        Context context = (Context) this.contextProvider.get();
        if (context != null) {
            return provideImpulseStartTimeDataStore(context);
        }
        throw null;
    }
}
