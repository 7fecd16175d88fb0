/*
 * Keeps a static table that maps condition lists to intensities, built from string tokens. addRule
 * and removeRule parse each token into a Condition on a fresh StateCondition, then put or remove
 * that table entry, and dump prints the table. A token may carry a "NOT-" prefix and must
 * otherwise match an enum constant name exactly.
 */
package com.google.android.haptics.detector;

import android.util.ArrayMap;
import android.util.Log;

import java.io.PrintWriter;

public abstract class StateRules {
    /**
     * Keyed through StateCondition equals and hashCode, so adding the same tokens in the same
     * order replaces the intensity, while a different order adds a separate entry.
     */
    public static final ArrayMap<StateRules$StateCondition, StateEnum$IntensityType> sRules =
            new ArrayMap();

    /**
     * Strips "NOT-" and negates, so "NOT-DARK" adds Condition(DARK, false). When no enum knows the
     * name it returns false and leaves cond unchanged, and both callers then throw.
     */
    public static boolean collectCondition(StateRules$StateCondition cond, String condStr) {
        boolean isNot = false;
        if (condStr.startsWith("NOT-")) {
            isNot = true;
            condStr = condStr.substring(4);
        }
        StateEnum$CapoType capo;
        StateEnum$VolumeType vol;
        StateEnum$LightType light;
        StateEnum$PocketType pocket;
        // Try each state type in turn; the first one that knows the name is used.
        if (isNot) {
            try {
                capo = StateEnum$CapoType.valueOf(condStr);
                cond.mConditions.add(new StateRules$Condition(capo, false));
                return true;
            } catch (IllegalArgumentException e) {
            }
            try {
                vol = StateEnum$VolumeType.valueOf(condStr);
                cond.mConditions.add(new StateRules$Condition(vol, false));
                return true;
            } catch (IllegalArgumentException e) {
            }
            try {
                light = StateEnum$LightType.valueOf(condStr);
                cond.mConditions.add(new StateRules$Condition(light, false));
                return true;
            } catch (IllegalArgumentException e) {
            }
            try {
                pocket = StateEnum$PocketType.valueOf(condStr);
                cond.mConditions.add(new StateRules$Condition(pocket, false));
                return true;
            } catch (IllegalArgumentException e) {
            }
        } else {
            try {
                capo = StateEnum$CapoType.valueOf(condStr);
                cond.mConditions.add(new StateRules$Condition(capo, true));
                return true;
            } catch (IllegalArgumentException e) {
            }
            try {
                vol = StateEnum$VolumeType.valueOf(condStr);
                cond.mConditions.add(new StateRules$Condition(vol, true));
                return true;
            } catch (IllegalArgumentException e) {
            }
            try {
                light = StateEnum$LightType.valueOf(condStr);
                cond.mConditions.add(new StateRules$Condition(light, true));
                return true;
            } catch (IllegalArgumentException e) {
            }
            try {
                pocket = StateEnum$PocketType.valueOf(condStr);
                cond.mConditions.add(new StateRules$Condition(pocket, true));
                return true;
            } catch (IllegalArgumentException e) {
            }
        }
        return false;
    }

    public static void addRule(String[] conditions, String intensity) {
        StateEnum$IntensityType intensityType;
        // A bad intensity is only logged and the rule is skipped, returning before any condition
        // token is checked, whereas a bad condition token throws.
        try {
            intensityType = StateEnum$IntensityType.valueOf(intensity);
        } catch (IllegalArgumentException e) {
            Log.e("StateRule", "Invalid intensity : " + intensity);
            return;
        }
        StateRules$StateCondition cond = new StateRules$StateCondition();
        // cond is local, so a throw part way through leaves sRules unchanged. An empty array
        // yields a key with no conditions, which check passes for every state.
        for (int i = 0; i < conditions.length; ++i) {
            if (!collectCondition(cond, conditions[i])) {
                throw new IllegalArgumentException("Invalid state : " + conditions[i]);
            }
        }
        sRules.put(cond, intensityType);
    }

    public static void dump(PrintWriter pw, String prefix) {
        for (int i = 0; i < sRules.size(); ++i) {
            // The key prints through StateCondition.toString, padded to 50 columns so the arrows
            // align.
            String rule = String.format("%-50s -> %s", sRules.keyAt(i), sRules.valueAt(i));
            pw.print(prefix);
            pw.print(i + ". ");
            pw.println(rule);
        }
    }

    public static void clearRules() {
        sRules.clear();
    }

    /**
     * Tokens must come in the same order as when the rule was added, because key equality is
     * order-sensitive.
     */
    public static void removeRule(String[] conditions) {
        StateRules$StateCondition cond = new StateRules$StateCondition();
        for (int i = 0; i < conditions.length; ++i) {
            if (!collectCondition(cond, conditions[i])) {
                throw new IllegalArgumentException("Invalid state : " + conditions[i]);
            }
        }
        // A rule that is not found is only logged and does not throw.
        if (sRules.remove(cond) == null) {
            Log.e("StateRule", "Rule is not exist : " + cond);
        }
    }
}
