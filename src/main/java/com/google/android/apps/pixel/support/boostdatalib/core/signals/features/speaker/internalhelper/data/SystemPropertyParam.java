/*
 * Value pair of a source string and an output field name, with equality, hashing and text form all
 * taken from both fields.
 */
package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.speaker.internalhelper.data;

public final class SystemPropertyParam {
    public String outputField;
    public String source;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SystemPropertyParam) {
                SystemPropertyParam systemPropertyParam = (SystemPropertyParam) other;
                // Both fields must be non-null here and in hashCode, since they are dereferenced
                // without checks; toString alone tolerates null.
                return this.source.equals(systemPropertyParam.source) && this.outputField.equals(systemPropertyParam.outputField);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.source.hashCode();
        // Combining with the 31 multiplier keeps hashCode consistent with equals, which compares
        // the same two fields.
        return (result * 31) + this.outputField.hashCode();
    }

    @Override
    public final String toString() {
        String str = this.source;
        String str2 = this.outputField;
        StringBuilder sb = new StringBuilder();
        sb.append("SystemPropertyParam(source=");
        sb.append(str);
        sb.append(", outputField=");
        sb.append(str2);
        sb.append(")");
        return sb.toString();
    }
}
