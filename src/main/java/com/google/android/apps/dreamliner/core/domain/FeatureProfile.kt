/*
 * Pairs a qiId string with a set of wireless charger features, and keeps predefined feature sets
 * for the Pixel dock and for a list of WPC qiId values. Each predefined set is built from a list
 * of Feature values and falls back to DISABLE_ALL_FEATURE when the list is empty.
 */
package com.google.android.apps.dreamliner.core.domain

import com.google.android.apps.dreamliner.core.wireless.model.WirelessChargerFeature
import com.google.android.apps.dreamliner.core.wireless.model.WirelessChargerFeature.Feature
import java.util.EnumSet

class FeatureProfile(val qiId: String, val features: WirelessChargerFeature) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FeatureProfile) return false
    if (qiId != other.qiId) return false
    if (features != other.features) return false
    return true
  }
  override fun hashCode(): Int {
    var result = qiId.hashCode()
    // Hashes features.featureSet while equals compares features itself, so equal profiles hash
    // alike only if WirelessChargerFeature's equality follows featureSet.
    result = 31 * result + features.featureSet.hashCode()
    return result
  }
  override fun toString(): String {
    return "FeatureProfile(qiId=$qiId, features=$features)"
  }
  companion object {
    /** The configuration for the Pixel Dock. */
    val pixelProfile: WirelessChargerFeature =
      listOf(Feature.DREAM_ALIGN, Feature.DREAM_DEFEND).let {
        // EnumSet.copyOf throws IllegalArgumentException on an empty collection, so the empty case
        // is taken first; here the set holds DREAM_ALIGN and DREAM_DEFEND.
        if (it.isEmpty()) WirelessChargerFeature.DISABLE_ALL_FEATURE
        else WirelessChargerFeature(EnumSet.copyOf(it))
      }

    /** A predefined list of feature profiles for known WPC manufacturers. */
    val wpcProfiles: List<FeatureProfile> =
      listOf(
        FeatureProfile(
          qiId = "011255",
          features =
            listOf(Feature.FAST_CHARGE).let {
              // Same empty-list guard; this profile's set holds only FAST_CHARGE.
              if (it.isEmpty()) WirelessChargerFeature.DISABLE_ALL_FEATURE
              else WirelessChargerFeature(EnumSet.copyOf(it))
            }
        ),
        FeatureProfile(
          qiId = "011372",
          features =
            listOf(Feature.CHARGE_15W).let {
              // Same guard; this profile's set holds only CHARGE_15W.
              if (it.isEmpty()) WirelessChargerFeature.DISABLE_ALL_FEATURE
              else WirelessChargerFeature(EnumSet.copyOf(it))
            }
        )
      )
  }
}
