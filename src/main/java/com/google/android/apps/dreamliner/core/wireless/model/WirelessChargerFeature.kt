package com.google.android.apps.dreamliner.core.wireless.model

import java.util.ArrayList
import java.util.EnumSet
import java.util.Objects

/**
 * [WirelessChargerFeature] holds the set of features configured for the wireless charger.
 */
class WirelessChargerFeature {
    val featureSet: EnumSet<Feature>

    /** @param featureSet an enum set of configuration which can configure the charger
     */
    constructor(featureSet: EnumSet<Feature>) {
        // Stored as given, without a copy, so later changes to the caller's set show through here.
        this.featureSet = featureSet
    }

    /**
     * Equality depends only on the feature set, matching hashCode.
     */
    override fun equals(o: Any?): Boolean {
        return if (o !is WirelessChargerFeature) {
            false
        } else featureSet == o.featureSet
    }

    override fun hashCode(): Int {
        return featureSet.hashCode()
    }

    /**
     * @return A [WirelessChargerFeature] holding the features of the current object and of [feature].
     */
    fun plus(feature: WirelessChargerFeature): WirelessChargerFeature {
        // A list, not an EnumSet, so duplicates are allowed here; copyOf removes them, e.g.
        // {ENABLE_REVERSE_CHARGE} plus {ENABLE_REVERSE_CHARGE} gives one entry.
        val newFeatures: MutableList<Feature> = ArrayList(featureSet.toList())
        newFeatures.addAll(feature.featureSet.toList())
        // EnumSet.copyOf throws IllegalArgumentException on an empty non-EnumSet collection, so
        // the empty result returns the shared constant instead.
        if (newFeatures.isEmpty()) {
            return DISABLE_ALL_FEATURE
        }
        val newFeatureSet: EnumSet<Feature> =
            Objects.requireNonNull(EnumSet.copyOf(newFeatures)) as EnumSet<Feature>
        return WirelessChargerFeature(newFeatureSet)
    }

    override fun toString(): String {
        return "" + featureSet
    }

    /**
     * Enum to indicate features than [WirelessChargerFeature] can support.
     */
    enum class Feature constructor(rawCode: Int) {
        /** Enables reverse wireless charging.  */
        ENABLE_REVERSE_CHARGE(0),
        /** Aligns the phone on a Pixel dock. */
        DREAM_ALIGN(1),
        /** Protects the battery while charging on a Pixel dock. */
        DREAM_DEFEND(2),
        /** Faster charging on a known WPC charger. */
        FAST_CHARGE(3),
        /** 15 W charging on a known WPC charger. */
        CHARGE_15W(4);

        val rawCode: Int

        /** The bit of this feature in the set the charger HAL takes (the sum of the values). */
        val value: Long
            get() = 1L shl rawCode

        /**
         * @param rawCode the raw integer code of the feature.
         */
        init {
            this.rawCode = rawCode
        }

        companion object {
            /** Returns the feature with the given raw code, or null if there is none. */
            fun parseInt(rawCode: Int): Feature? {
                // Linear scan over all constants; an unknown code such as 1 yields null.
                for (feature in values()) {
                    if (feature.rawCode == rawCode) {
                        return feature
                    }
                }
                return null
            }
        }
    }

    companion object {
        /** A static object with no features enabled.  */
        val DISABLE_ALL_FEATURE: WirelessChargerFeature =
            WirelessChargerFeature(
                Objects.requireNonNull(EnumSet.noneOf(WirelessChargerFeature.Feature::class.java))
                    as EnumSet<WirelessChargerFeature.Feature>
            )
    }
}
