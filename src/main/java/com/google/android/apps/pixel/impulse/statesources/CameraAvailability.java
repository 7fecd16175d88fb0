package com.google.android.apps.pixel.impulse.statesources;

/**
 * A data class to hold the camera availability state.
 *
 * cameraId The camera ID.
 * availability The availability of the camera.
 * sequenceNumber The sequence number of the command.
 */
public final class CameraAvailability {
  public final String cameraId;
  public final boolean availability;
  public final int sequenceNumber;

  /**
   * sequenceNumber comes first here, unlike the field order. cameraId must be non-null because
   * equals and hashCode dereference it.
   */
  public CameraAvailability(int sequenceNumber, String cameraId, boolean availability) {
    this.cameraId = cameraId;
    this.availability = availability;
    this.sequenceNumber = sequenceNumber;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof CameraAvailability)) {
      return false;
    }
    CameraAvailability other = (CameraAvailability) o;
    return cameraId.equals(other.cameraId)
        && availability == other.availability
        && sequenceNumber == other.sequenceNumber;
  }

  @Override
  public final int hashCode() {
    // The 31-multiplier combination uses the same three fields as equals, which keeps the two
    // consistent.
    int result = cameraId.hashCode() * 31;
    result = (Boolean.hashCode(availability) + result) * 31;
    return Integer.hashCode(sequenceNumber) + result;
  }

  @Override
  public final String toString() {
    return "CameraAvailability(cameraId=" + cameraId + ", availability=" + availability
        + ", sequenceNumber=" + sequenceNumber + ")";
  }
}
