package com.google.android.apps.pixel.impulse.statesources

/**
 * Availability of a camera id, tagged with a sequence number.
 */
internal data class CameraAvailability(
    val sequenceNumber: Int,
    val cameraId: String,
    val availability: Boolean,
) {
    /**
     * Hashes all three fields, matching the generated equals, which compares the same three.
     */
    override fun hashCode(): Int =
        (cameraId.hashCode() * 31 + availability.hashCode()) * 31 + sequenceNumber.hashCode()

    override fun toString(): String =
        "CameraAvailability(cameraId=$cameraId, availability=$availability, sequenceNumber=$sequenceNumber)"
}
