package com.google.android.apps.dreamliner.core.domain

/**
 * Declaration order fixes the ordinals, so reordering changes ordinal() and compareTo results.
 */
enum class ConnectionStatus {
  UNKNOWN,
  CONNECTING,
  CONNECTED,
  AUTHENTICATED,
  FINISHED,
  ERROR,
}
