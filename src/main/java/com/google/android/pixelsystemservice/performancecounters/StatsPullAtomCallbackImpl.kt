/*
 * Serves statsd pulls for a single atom by walking the cpu<idx> subdirectories of
 * /proc/gs_perf_mon. For each one it reads the cycles and instructions files as decimal longs and
 * appends one StatsEvent per CPU whose values parse. A problem with the root directory skips the
 * whole pull, while a bad CPU directory is logged and skipped so the other CPUs are still
 * reported. PerformanceCounters only carries one CPU's parsed values from the read step to the
 * event builder.
 */
package com.google.android.pixelsystemservice.performancecounters

import android.app.StatsManager
import android.util.Log
import android.util.StatsEvent

import java.io.File

/**
 * Implementation of `StatsManager.StatsPullAtomCallback` that reports per-CPU performance
 * counters read from /proc/gs_perf_mon.
 */
class StatsPullAtomCallbackImpl : StatsManager.StatsPullAtomCallback {
    data class PerformanceCounters(
        val cpuIdx: Int,
        val cycles: Long,
        val instructions: Long
    )

    /**
     * Returns PULL_SKIP for any other tag or an unusable root directory. Otherwise it returns
     * PULL_SUCCESS even if no CPU produced an event, in which case data is left unchanged.
     */
    override fun onPullAtom(atomTag: Int, data: MutableList<StatsEvent>): Int {
        if (atomTag != ATOM_ID_PIXELSTATSSYS_PERFORMANCE_COUNTERS) {
            Log.e(LOG_TAG, "Unknown atomTag=$atomTag")
            return StatsManager.PULL_SKIP
        }

        val root = File("/proc/gs_perf_mon")

        if (!root.exists() || !root.isDirectory) {
            Log.e(LOG_TAG, "/proc/gs_perf_mon does not exist")
            return StatsManager.PULL_SKIP
        }

        // Can't search /proc/gs_perf_mon.
        if (!root.canExecute()) {
            Log.e(LOG_TAG, "Can't list contents of /proc/gs_perf_mon")
            return StatsManager.PULL_SKIP
        }

        /**
         * listFiles returns null on an I/O error, so that case is treated like an unreadable
         * directory rather than an empty one. Entry order is not defined, so events are not sorted
         * by CPU index.
         */
        val cpuDirs = root.listFiles()
        if (cpuDirs == null) {
            Log.e(LOG_TAG, "Can't list contents of /proc/gs_perf_mon")
            return StatsManager.PULL_SKIP
        }
        for (dir in cpuDirs) {
            if (!dir.isDirectory || !dir.name.startsWith("cpu")) continue

            // One of the cpu<idx> dirs might be inaccessible.
            if (!dir.canRead()) {
                Log.e(LOG_TAG, "Can't read contents of " + dir.name)
                continue
            }
            // For example cpu3 yields "3" and index 3, while a bare cpu or a name like cpufreq
            // yields a string toIntOrNull rejects, so that directory is skipped.
            val cpuIdxStr = dir.name.substringAfter("cpu")
            val cpuIdx = cpuIdxStr.toIntOrNull()
            if (cpuIdx == null) {
                Log.e(LOG_TAG, "Can't parse CPU idx from " + dir.name)
                continue
            }

            // Any failure in this block, including exceptions from reading the files, becomes
            // null, so one CPU can never abort the loop over the others.
            val result = try {
                val cyclesFile = File(dir, "cycles")
                val instructionsFile = File(dir, "instructions")
                if (!cyclesFile.canRead() || !instructionsFile.canRead()) {
                    Log.e(LOG_TAG, "Can't read perf files in ${dir.name}")
                    null
                } else {
                    // trim drops surrounding whitespace such as a trailing newline, which
                    // toLongOrNull would otherwise reject; "12345\n" becomes 12345.
                    val cycles = cyclesFile.readText().trim().toLongOrNull()
                    val instructions = instructionsFile.readText().trim().toLongOrNull()
                    if (cycles == null || instructions == null) {
                        Log.e(LOG_TAG,
                            "Either cycles or instructions are null for ${dir.name}. " +
                            "Cycles: $cycles, Instructions: $instructions"
                        )
                        null
                    } else {
                        PerformanceCounters(cpuIdx, cycles, instructions)
                    }
                }
            } catch (e: Exception) {
                Log.e(LOG_TAG, "Error while processing directory ${dir.name}", e)
                null
            }

            if (result != null) {
                // Field order is fixed and has to match the atom's definition: a string, then CPU
                // index, cycles and instructions.
                data.add(StatsEvent.newBuilder().setAtomId(ATOM_ID_PIXELSTATSSYS_PERFORMANCE_COUNTERS)
                    .writeString("")
                    .writeInt(result.cpuIdx) /* int */
                    .writeLong(result.cycles) /* long */
                    .writeLong(result.instructions) /* long */
                    .build())
            }
        }

        return StatsManager.PULL_SUCCESS
    }

    companion object {
        /**
         * The only tag onPullAtom accepts, and the id stamped on every event it builds.
         */
        const val ATOM_ID_PIXELSTATSSYS_PERFORMANCE_COUNTERS = 150023

        private const val LOG_TAG = "PixelSystemService-PerformanceCounters"
    }
}
