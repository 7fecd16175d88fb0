package com.google.android.apps.pixel.impulse.phenotype

/** Told by [PhenotypeManager] after a newer configuration request has been applied. */
interface PhenotypeUpdateCallback {
  fun onPhenotypeFlagsUpdated()
}
