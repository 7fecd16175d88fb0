/*
 * Pairs one state enum constant with a flag: true means the state must equal that constant, false
 * means it must differ. Equality and hashing use both fields, so a rule key rebuilt from the same
 * strings matches the stored one.
 */
package com.google.android.haptics.detector;

import java.util.Objects;

public final class StateRules$Condition {
    public final Enum mValue;
    public final boolean mHas;

    public StateRules$Condition(Enum value, boolean has) {
        this.mValue = value;
        this.mHas = has;
    }

    public final boolean equals(Object other) {
        if (other instanceof StateRules$Condition cond) {
            return Objects.equals(this.mValue, cond.mValue) && this.mHas == cond.mHas;
        } else {
            return false;
        }
    }

    public final int hashCode() {
        return Objects.hash(this.mValue, this.mHas);
    }
}
