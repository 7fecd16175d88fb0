/*
 * Prints usage help through ProtoLog when a rules command from the command line fails. Each method
 * first logs the given error as a warning in the error group and then logs the expected syntax and
 * an example as info lines in the debug-state group.
 */
package com.google.android.haptics.detector;

import com.android.internal.protolog.ProtoLog;
import com.google.android.haptics.ProtoLogGroup;

/**
 * Command line handler of AdaptiveHaptics.
 * Here we leverage ProtoLog as the command lines output.
 */
public final class CommandsHandler {

    /** Error when adding the rule. */
    public void handleAddRuleError(String error) {
        // The caller's error text goes to the error group; the usage lines below go to the
        // debug-state group.
        ProtoLog.w(ProtoLogGroup.HAPTICS_ERROR, "Failed to add: %s", error);
        ProtoLog.i(ProtoLogGroup.HAPTICS_DEBUG_STATE, "Add the rule by condition :");
        // The add usage takes a condition made of state names followed by one intensity name, as
        // the example line shows.
        ProtoLog.i(ProtoLogGroup.HAPTICS_DEBUG_STATE, "Usage:--adaptive_haptics --rules add "
                + "condition intensity");
        ProtoLog.i(ProtoLogGroup.HAPTICS_DEBUG_STATE, "The condition could be an union of : ");
        ProtoLog.i(ProtoLogGroup.HAPTICS_DEBUG_STATE, "  Capo: (IN_MOTION, STILLNESS)");
        ProtoLog.i(ProtoLogGroup.HAPTICS_DEBUG_STATE, "  Volume: (LOUD, QUIET) ");
        ProtoLog.i(ProtoLogGroup.HAPTICS_DEBUG_STATE, "  Pocket: (IN_POCKET, " +
                "NOT_IN_POCKET) ");
        ProtoLog.i(ProtoLogGroup.HAPTICS_DEBUG_STATE, "The intensity would be one of : " +
                "(INTENSITY_HIGH, INTENSITY_MEDIUM, INTENSITY_LOW)");
        ProtoLog.i(ProtoLogGroup.HAPTICS_DEBUG_STATE, "ex:--adaptive_haptics --rules add " +
                "IN_MOTION LOUD INTENSITY_HIGH");
    }

    /** Error when removing the rule. */
    public void handleRemoveRuleError(String error) {
        // Removal takes only the condition, with no intensity.
        ProtoLog.w(ProtoLogGroup.HAPTICS_ERROR, "Failed to remove: %s", error);
        ProtoLog.i(ProtoLogGroup.HAPTICS_DEBUG_STATE, "Remove the rule by condition :");
        ProtoLog.i(ProtoLogGroup.HAPTICS_DEBUG_STATE,
                "Usage:--adaptive_haptics --rules remove condition");
        ProtoLog.i(ProtoLogGroup.HAPTICS_DEBUG_STATE,
                "ex:--adaptive_haptics  --rules remove IN_MOTION LOUD");
    }
}
