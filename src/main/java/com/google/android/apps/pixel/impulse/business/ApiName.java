/*
 * Lists the operation names a log record can carry, split by prefix into API_ entries and
 * INTERNAL_ entries.
 */
package com.google.android.apps.pixel.impulse.business;

/** Which api the log is recording? */
public enum ApiName {
  /**
   * Declared first, so its ordinal is 0; reordering constants shifts every ordinal.
   */
  API_UNKNOWN,
  API_SERVICE_BIND,
  API_SERVICE_UNBIND,
  API_REGISTER,
  API_UNREGISTER,
  API_CLEAR_APP_DATA,
  API_SERVER_START,
  API_PIXEL_STATE_CHANGE,
  INTERNAL_PLATFORM_CONNECTION_CONNECT,
  INTERNAL_PLATFORM_CONNECTION_DISCONNECT,
  INTERNAL_PLATFORM_CONNECTION_CHANGE,
  INTERNAL_CLIENT_LISTENER_ADD,
  INTERNAL_CLIENT_LISTENER_REMOVE,
  INTERNAL_WAIT,
  INTERNAL_COROUTINE_ENQUEUE,
  INTERNAL_COROUTINE_RUN,
}
