/*
 * An immutable key for a Java type. The constructor canonicalizes the type once, derives its raw
 * class and caches the canonical type's hash. Equality and printing both use that canonical type.
 */
package com.google.gson.reflect;

import com.google.gson.internal.GsonTypes;

import java.lang.reflect.Type;
import java.util.Objects;

public final class TypeToken {
    public final int hashCode;
    public final Class rawType;
    public final Type type;

    public TypeToken(Type type) {
        // A null type fails here with NullPointerException.
        Objects.requireNonNull(type);
        Type typeCanonicalize = GsonTypes.canonicalize(type);
        this.type = typeCanonicalize;
        this.rawType = GsonTypes.getRawType(typeCanonicalize);
        this.hashCode = typeCanonicalize.hashCode();
    }

    public final boolean equals(Object obj) {
        // This also rejects null.
        if (!(obj instanceof TypeToken)) {
            return false;
        }
        return GsonTypes.equals(this.type, ((TypeToken) obj).type);
    }

    public final int hashCode() {
        return this.hashCode;
    }

    public final String toString() {
        return GsonTypes.typeToString(this.type);
    }
}
