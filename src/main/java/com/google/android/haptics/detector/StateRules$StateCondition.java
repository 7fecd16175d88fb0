/*
 * Holds the ordered list of conditions that forms one rule key and tests a single state value
 * against it. check looks only at the first condition whose enum type matches the state's type,
 * and a state with no condition of its type passes. equals and hashCode follow list order, so the
 * same conditions given in another order form a different key.
 */
package com.google.android.haptics.detector;

import java.util.ArrayList;
import java.util.Iterator;

public final class StateRules$StateCondition {
    public final ArrayList<StateRules$Condition> mConditions = new ArrayList(6);

    /** Returns whether any condition of the given state is of the given enum type. */
    public static boolean _$$Nest$mcontainsStateClass(StateRules$StateCondition cond, Class type) {
        for (StateRules$Condition r : cond.mConditions) {
            // getDeclaringClass returns the enum class itself, so comparing it with type groups
            // constants by enum.
            if (r.mValue.getDeclaringClass() == type) {
                return true;
            }
        }
        return false;
    }

    public final boolean containsStateClass(Class type) {
        return _$$Nest$mcontainsStateClass(this, type);
    }

    public final boolean equals(Object other) {
        if (!(other instanceof StateRules$StateCondition)) {
            return false;
        } else if (this.mConditions.size() != ((StateRules$StateCondition) other).mConditions.size()) {
            return false;
        } else {
            for (int i = 0; i < this.mConditions.size(); ++i) {
                if (!this.mConditions.get(i).equals(((StateRules$StateCondition) other).mConditions.get(i))) {
                    return false;
                }
            }

            return true;
        }
    }

    public final int hashCode() {
        int hash = 1;

        for (int i = 0; i < this.mConditions.size(); ++i) {
            // Folds element hashes in list order, consistent with the order-sensitive equals
            // above.
            hash = hash * 31 + this.mConditions.get(i).hashCode();
        }

        return hash;
    }

    /**
     * Example: with conditions [NOT-LOUD, QUIET], check(QUIET) reaches NOT-LOUD first, where mHas
     * is false and QUIET != LOUD, so false == false returns true and QUIET is never read. An empty
     * list returns true for any state.
     */
    public final boolean check(Enum state) {
        Iterator<StateRules$Condition> iterator = this.mConditions.iterator();

        StateRules$Condition r;
        do {
            if (!iterator.hasNext()) {
                return true;
            }

            r = iterator.next();
        } while (!r.mValue.getDeclaringClass().isInstance(state));

        // The first condition on the state's type decides.
        return r.mHas == (state == r.mValue);
    }

    public final String toString() {
        String str_r = new String();
        Iterator<StateRules$Condition> iterator = this.mConditions.iterator();

        while (true) {
            String str;
            do {
                if (!iterator.hasNext()) {
                    return str_r;
                }

                StateRules$Condition cond = iterator.next();
                str = new String();
                if (!cond.mHas) {
                    str = str.concat("NOT-");
                }

                // Pads each entry to 16 characters so the entries of a dump line up; longer
                // entries such as "NOT-INVALID_VOLUME" are not cut.
                str = String.format("%-16s", str + cond.mValue.toString());
                str_r = str_r.concat(str);
            } while (true);
        }
    }
}
