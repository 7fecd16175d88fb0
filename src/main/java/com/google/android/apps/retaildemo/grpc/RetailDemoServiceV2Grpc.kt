/*
 * Serves the RetailDemoServiceV2 gRPC service: it builds and caches one unary MethodDescriptor per
 * RPC and routes each incoming call to a device-management API. Each get…Method function creates
 * its descriptor lazily, using double-checked locking on the object's class and a volatile field,
 * so every caller gets the same instance. MethodHandlers is the ServerCalls.UnaryMethod that gRPC
 * runs for each request. It is built with a RetailDemoServiceV2Impl and a METHODID_* constant, and
 * its invoke switches on that id, casts the request, calls the matching manager and finishes the
 * observer. Three ids instead hand the work to a coroutine on the impl's background dispatcher,
 * and two ids read their input or return their output through the gRPC Context that interceptors
 * fill.
 */
package com.google.android.apps.retaildemo.grpc

import android.content.ComponentName
import android.os.LocaleList
import android.os.UserHandle
import android.util.Log
import android.view.Display
import com.android.internal.app.LocalePicker
import com.android.internal.telephony.SmsApplication
import com.google.android.pixelsystemservice.common.Utils
import io.grpc.Context
import io.grpc.MethodDescriptor
import io.grpc.ServiceDescriptor
import io.grpc.Status
import io.grpc.protobuf.lite.ProtoLiteUtils
import io.grpc.stub.ServerCalls
import io.grpc.stub.StreamObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

public object RetailDemoServiceV2Grpc {
  /**
   * Prefix of every full method name. generateFullMethodName joins it to the RPC name with a
   * slash, so getRemoveTaskMethod's descriptor is named
   * com.google.android.apps.retaildemo.grpc.RetailDemoServiceV2/RemoveTask. Changing this string
   * changes every name that callers must match.
   */
  private const val SERVICE_NAME = "com.google.android.apps.retaildemo.grpc.RetailDemoServiceV2"
  /**
   * Log tag for every line written here; it is also passed as the third argument to setZenMode in
   * the DisableDoNotDisturb branch.
   */
  private const val TAG = "RetailDemoServiceV2"
  /**
   * Fallback description used by unknownError when the caught exception has a null message.
   */
  private const val UNKNOWN_ERROR = "Unknown error"
  /**
   * The only package whose components the addDeviceAdmin and setNotificationListenerAccess
   * branches accept; a component from any other package is refused with INVALID_ARGUMENT.
   */
  private const val RETAIL_CORE_PACKAGE = "com.google.android.retaildemo"

  // Shortcut type flags whose accessibility shortcut targets get disabled.
  private const val ACCESSIBILITY_SHORTCUT_TYPES = 503

  /**
   * Ids that select a branch in MethodHandlers.invoke. A handler built with any value outside 0 to
   * 17 throws AssertionError on its first call. Each id must stay unique, because two RPCs sharing
   * an id would run the same branch and fail on its request cast.
   */
  private const val METHODID_DISABLE_DO_NOT_DISTURB = 0
  private const val METHODID_ADD_ROLE_HOLDER = 1
  private const val METHODID_UPDATE_APP_OP = 2
  private const val METHODID_DISABLE_NETWORK_USAGE_WARNING = 3
  private const val METHODID_CLEAR_GRANTED_URI_PERMISSIONS = 4
  private const val METHODID_UPDATE_LOCALE = 5
  private const val METHODID_SET_KEYGUARD_DISABLED = 6
  private const val METHODID_DISABLE_ACCESSIBILITY_SHORTCUTS = 7
  private const val METHODID_SET_DEFAULT_SMS_APPLICATION = 8
  private const val METHODID_SET_PERSONAL_CONTEXT_MODE_ENABLED = 9
  private const val METHODID_ADD_DEVICE_ADMIN = 10
  private const val METHODID_SET_NOTIFICATION_LISTENER_ACCESS = 11
  private const val METHODID_REMOVE_TASK = 12
  private const val METHODID_REMOVE_ALL_RECENT_TASKS = 13
  private const val METHODID_SET_USER_PREFERRED_DISPLAY_MODE = 14
  private const val METHODID_CLEAR_FORCED_DISPLAY_DENSITY_FOR_USER = 15
  private const val METHODID_CLEAR_APPLICATION_USER_DATA = 16
  private const val METHODID_GET_RECENT_TASKS = 17

  @JvmField @Volatile
  var getAddDeviceAdminMethod: MethodDescriptor<AddDeviceAdminRequest, AddDeviceAdminResponse>? = null
  @JvmField @Volatile
  var getAddRoleHolderMethod: MethodDescriptor<AddRoleHolderRequest, AddRoleHolderResponse>? = null
  @JvmField @Volatile
  var getClearApplicationUserDataMethod: MethodDescriptor<ClearApplicationUserDataRequest, ClearApplicationUserDataResponse>? = null
  @JvmField @Volatile
  var getClearForcedDisplayDensityForUserMethod: MethodDescriptor<ClearForcedDisplayDensityForUserRequest, ClearForcedDisplayDensityForUserResponse>? = null
  @JvmField @Volatile
  var getClearGrantedUriPermissionsMethod: MethodDescriptor<ClearGrantedUriPermissionsRequest, ClearGrantedUriPermissionsResponse>? = null
  @JvmField @Volatile
  var getDisableAccessibilityShortcutsMethod: MethodDescriptor<DisableAccessibilityShortcutsRequest, DisableAccessibilityShortcutsResponse>? = null
  @JvmField @Volatile
  var getDisableDoNotDisturbMethod: MethodDescriptor<DisableDoNotDisturbRequest, DisableDoNotDisturbResponse>? = null
  @JvmField @Volatile
  var getDisableNetworkUsageWarningMethod: MethodDescriptor<DisableNetworkUsageWarningRequest, DisableNetworkUsageWarningResponse>? = null
  @JvmField @Volatile
  var getGetRecentTasksMethod: MethodDescriptor<GetRecentTasksRequest, GetRecentTasksResponse>? = null
  @JvmField @Volatile
  var getRemoveAllRecentTasksMethod: MethodDescriptor<RemoveAllRecentTasksRequest, RemoveAllRecentTasksResponse>? = null
  @JvmField @Volatile
  var getRemoveTaskMethod: MethodDescriptor<RemoveTaskRequest, RemoveTaskResponse>? = null
  @JvmField @Volatile
  var getSetDefaultSmsApplicationMethod: MethodDescriptor<SetDefaultSmsApplicationRequest, SetDefaultSmsApplicationResponse>? = null
  @JvmField @Volatile
  var getSetKeyguardDisabledMethod: MethodDescriptor<SetKeyguardDisabledRequest, SetKeyguardDisabledResponse>? = null
  @JvmField @Volatile
  var getSetNotificationListenerAccessMethod: MethodDescriptor<SetNotificationListenerAccessRequest, SetNotificationListenerAccessResponse>? = null
  @JvmField @Volatile
  var getSetPersonalContextModeEnabledMethod: MethodDescriptor<SetPersonalContextModeEnabledRequest, SetPersonalContextModeEnabledResponse>? = null
  @JvmField @Volatile
  var getSetUserPreferredDisplayModeMethod: MethodDescriptor<SetUserPreferredDisplayModeRequest, SetUserPreferredDisplayModeResponse>? = null
  @JvmField @Volatile
  var getUpdateAppOpMethod: MethodDescriptor<UpdateAppOpRequest, UpdateAppOpResponse>? = null
  @JvmField @Volatile
  var getUpdateLocaleMethod: MethodDescriptor<UpdateLocaleRequest, UpdateLocaleResponse>? = null
  @JvmField @Volatile
  var serviceDescriptor: ServiceDescriptor? = null

  /**
   * Returns the shared descriptor for the unary DisableDoNotDisturb RPC and builds it on first
   * use. The fast path reads the volatile field once. Only when that read gives null does the
   * method lock the class object, read again and build. As a result, concurrent first callers
   * create just one descriptor, and later calls never take the lock.
   */
  @JvmStatic
  fun getDisableDoNotDisturbMethod(): MethodDescriptor<
    DisableDoNotDisturbRequest,
    DisableDoNotDisturbResponse> {
      // The field is read once into a local, and only the local is checked and returned, so a
      // second read can't see a different value.
      var getDisableDoNotDisturbMethod = RetailDemoServiceV2Grpc.getDisableDoNotDisturbMethod
      if (getDisableDoNotDisturbMethod == null) {
         // Locks the same class object that every getter here uses, so the first-time builds of
         // all descriptors run one at a time.
         synchronized(RetailDemoServiceV2Grpc::class.java) {
                // Read again under the lock, because another thread may have built and stored the
                // descriptor between the first check and getting the lock.
                getDisableDoNotDisturbMethod = RetailDemoServiceV2Grpc.getDisableDoNotDisturbMethod
                if (getDisableDoNotDisturbMethod == null) {
                  // UNARY means one request message and one response message per call, which is
                  // the shape MethodHandlers.invoke relies on. The marshallers take the default
                  // instances so that ProtoLiteUtils has the parser for each message type.
                  // setSampledToLocalTracing(true) marks these calls for local tracing samples.
                  // The built descriptor is stored in the field through also before the lock is
                  // released.
                  getDisableDoNotDisturbMethod = MethodDescriptor.newBuilder<
                      DisableDoNotDisturbRequest, DisableDoNotDisturbResponse>()
                      .setType(MethodDescriptor.MethodType.UNARY)
                      .setFullMethodName(
                          MethodDescriptor.generateFullMethodName(
                              SERVICE_NAME,
                              "DisableDoNotDisturb"
                          )
                      )
                      .setSampledToLocalTracing(true)
                      .setRequestMarshaller(
                          ProtoLiteUtils.marshaller(DisableDoNotDisturbRequest.getDefaultInstance())
                      )
                      .setResponseMarshaller(
                          ProtoLiteUtils.marshaller(DisableDoNotDisturbResponse.getDefaultInstance())
                      )
                      .build()
                      .also { RetailDemoServiceV2Grpc.getDisableDoNotDisturbMethod = it }
                }
               }
      }
      // Not null here: either the first read found a descriptor or the locked branch assigned one.
      return getDisableDoNotDisturbMethod!!
    }

  /**
   * Same lazy, double-checked build as getDisableDoNotDisturbMethod, here for
   * RemoveAllRecentTasks. Its request carries maxNum, flags and a list of excluded activity
   * component names, which invoke checks.
   */
  @JvmStatic
  fun getRemoveAllRecentTasksMethod(): MethodDescriptor<
    RemoveAllRecentTasksRequest,
    RemoveAllRecentTasksResponse> {
      var getRemoveAllRecentTasksMethod = RetailDemoServiceV2Grpc.getRemoveAllRecentTasksMethod
      if (getRemoveAllRecentTasksMethod == null) {
         synchronized(RetailDemoServiceV2Grpc::class.java) {
                getRemoveAllRecentTasksMethod = RetailDemoServiceV2Grpc.getRemoveAllRecentTasksMethod
                if (getRemoveAllRecentTasksMethod == null) {
                  getRemoveAllRecentTasksMethod = MethodDescriptor.newBuilder<
                      RemoveAllRecentTasksRequest, RemoveAllRecentTasksResponse>()
                      .setType(MethodDescriptor.MethodType.UNARY)
                      .setFullMethodName(
                          MethodDescriptor.generateFullMethodName(
                              SERVICE_NAME,
                              "RemoveAllRecentTasks"
                          )
                      )
                      .setSampledToLocalTracing(true)
                      .setRequestMarshaller(
                          ProtoLiteUtils.marshaller(
                              RemoveAllRecentTasksRequest.getDefaultInstance()
                          )
                      )
                      .setResponseMarshaller(
                          ProtoLiteUtils.marshaller(
                              RemoveAllRecentTasksResponse.getDefaultInstance()
                          )
                      )
                      .build()
                      .also { RetailDemoServiceV2Grpc.getRemoveAllRecentTasksMethod = it }
                }
               }
      }
      return getRemoveAllRecentTasksMethod!!
    }

  /**
   * Builds once and caches the descriptor for SetNotificationListenerAccess. Like RemoveTask and
   * RemoveAllRecentTasks, its response carries a success flag instead of always being the default
   * instance.
   */
  @JvmStatic
  fun getSetNotificationListenerAccessMethod(): MethodDescriptor<
    SetNotificationListenerAccessRequest,
    SetNotificationListenerAccessResponse> {
      var getSetNotificationListenerAccessMethod =
          RetailDemoServiceV2Grpc.getSetNotificationListenerAccessMethod
      if (getSetNotificationListenerAccessMethod == null) {
         synchronized(RetailDemoServiceV2Grpc::class.java) {
                getSetNotificationListenerAccessMethod = RetailDemoServiceV2Grpc.getSetNotificationListenerAccessMethod
                if (getSetNotificationListenerAccessMethod == null) {
                  getSetNotificationListenerAccessMethod = MethodDescriptor.newBuilder<
                      SetNotificationListenerAccessRequest, SetNotificationListenerAccessResponse>()
                      .setType(MethodDescriptor.MethodType.UNARY)
                      .setFullMethodName(
                          MethodDescriptor.generateFullMethodName(
                              SERVICE_NAME,
                              "SetNotificationListenerAccess"
                          )
                      )
                      .setSampledToLocalTracing(true)
                      .setRequestMarshaller(ProtoLiteUtils.marshaller(SetNotificationListenerAccessRequest.getDefaultInstance()))
                      .setResponseMarshaller(ProtoLiteUtils.marshaller(SetNotificationListenerAccessResponse.getDefaultInstance()))
                      .build()
                      .also {
                        // The descriptor is published through the volatile field inside the lock,
                        // after build has returned, so no thread can read a half-made descriptor.
                        RetailDemoServiceV2Grpc.getSetNotificationListenerAccessMethod = it
                      }
                }
               }
      }
      return getSetNotificationListenerAccessMethod!!
    }

  /**
   * Removes task based on taskId.
   */
  @JvmStatic
  fun getRemoveTaskMethod(): MethodDescriptor<RemoveTaskRequest, RemoveTaskResponse> {
      // Cached descriptor for RemoveTask. The handler answers with success set to whatever
      // serviceImpl.activityTaskManager.removeTask returns for the given id.
      var getRemoveTaskMethod = RetailDemoServiceV2Grpc.getRemoveTaskMethod
      if (getRemoveTaskMethod == null) {
         synchronized(RetailDemoServiceV2Grpc::class.java) {
                getRemoveTaskMethod = RetailDemoServiceV2Grpc.getRemoveTaskMethod
                if (getRemoveTaskMethod == null) {
                  getRemoveTaskMethod = MethodDescriptor.newBuilder<
                      RemoveTaskRequest, RemoveTaskResponse>()
                      .setType(MethodDescriptor.MethodType.UNARY)
                      .setFullMethodName(
                          MethodDescriptor.generateFullMethodName(
                              SERVICE_NAME,
                              "RemoveTask"
                          )
                      )
                      .setSampledToLocalTracing(true)
                      .setRequestMarshaller(
                          ProtoLiteUtils.marshaller(RemoveTaskRequest.getDefaultInstance())
                      )
                      .setResponseMarshaller(
                          ProtoLiteUtils.marshaller(RemoveTaskResponse.getDefaultInstance())
                      )
                      .build().also { RetailDemoServiceV2Grpc.getRemoveTaskMethod = it }
                }
               }
      }
      return getRemoveTaskMethod!!
    }

  /**
   * Lazily built descriptor for DisableNetworkUsageWarning, one of the three RPCs whose work
   * invoke hands to a background coroutine.
   */
  @JvmStatic
  fun getDisableNetworkUsageWarningMethod(): MethodDescriptor<
    DisableNetworkUsageWarningRequest,
    DisableNetworkUsageWarningResponse> {
      var getDisableNetworkUsageWarningMethod =
          RetailDemoServiceV2Grpc.getDisableNetworkUsageWarningMethod
      if (getDisableNetworkUsageWarningMethod == null) {
         synchronized(RetailDemoServiceV2Grpc::class.java) {
                getDisableNetworkUsageWarningMethod = RetailDemoServiceV2Grpc.getDisableNetworkUsageWarningMethod
                if (getDisableNetworkUsageWarningMethod == null) {
                  getDisableNetworkUsageWarningMethod = MethodDescriptor.newBuilder<
                      DisableNetworkUsageWarningRequest, DisableNetworkUsageWarningResponse>()
                      .setType(MethodDescriptor.MethodType.UNARY)
                      .setFullMethodName(
                          MethodDescriptor.generateFullMethodName(
                              SERVICE_NAME,
                              "DisableNetworkUsageWarning"
                          )
                      )
                      .setSampledToLocalTracing(true)
                      .setRequestMarshaller(
                          ProtoLiteUtils.marshaller(
                              DisableNetworkUsageWarningRequest.getDefaultInstance()
                          )
                      )
                      .setResponseMarshaller(
                          ProtoLiteUtils.marshaller(
                              DisableNetworkUsageWarningResponse.getDefaultInstance()
                          )
                      )
                      .build()
                      .also { RetailDemoServiceV2Grpc.getDisableNetworkUsageWarningMethod = it }
                }
               }
      }
      return getDisableNetworkUsageWarningMethod!!
    }

  /**
   * Lazily built descriptor for SetDefaultSmsApplication; the handler passes the request's package
   * name to SmsApplication.setDefaultApplication.
   */
  @JvmStatic
  fun getSetDefaultSmsApplicationMethod(): MethodDescriptor<
    SetDefaultSmsApplicationRequest,
    SetDefaultSmsApplicationResponse> {
      var getSetDefaultSmsApplicationMethod =
          RetailDemoServiceV2Grpc.getSetDefaultSmsApplicationMethod
      if (getSetDefaultSmsApplicationMethod == null) {
         synchronized(RetailDemoServiceV2Grpc::class.java) {
                getSetDefaultSmsApplicationMethod = RetailDemoServiceV2Grpc.getSetDefaultSmsApplicationMethod
                if (getSetDefaultSmsApplicationMethod == null) {
                  getSetDefaultSmsApplicationMethod = MethodDescriptor.newBuilder<
                      SetDefaultSmsApplicationRequest, SetDefaultSmsApplicationResponse>()
                      .setType(MethodDescriptor.MethodType.UNARY)
                      .setFullMethodName(
                          MethodDescriptor.generateFullMethodName(
                              SERVICE_NAME,
                              "SetDefaultSmsApplication"
                          )
                      )
                      .setSampledToLocalTracing(true)
                      .setRequestMarshaller(
                          ProtoLiteUtils.marshaller(
                              SetDefaultSmsApplicationRequest.getDefaultInstance()
                          )
                      )
                      .setResponseMarshaller(
                          ProtoLiteUtils.marshaller(
                              SetDefaultSmsApplicationResponse.getDefaultInstance()
                          )
                      )
                      .build()
                      .also { RetailDemoServiceV2Grpc.getSetDefaultSmsApplicationMethod = it }
                }
               }
      }
      return getSetDefaultSmsApplicationMethod!!
    }

  /**
   * Lazily built descriptor for AddDeviceAdmin, whose request carries a flattened ComponentName
   * string that the handler parses and checks.
   */
  @JvmStatic
  fun getAddDeviceAdminMethod(): MethodDescriptor<AddDeviceAdminRequest, AddDeviceAdminResponse> {
      var getAddDeviceAdminMethod = RetailDemoServiceV2Grpc.getAddDeviceAdminMethod
      if (getAddDeviceAdminMethod == null) {
         synchronized(RetailDemoServiceV2Grpc::class.java) {
                getAddDeviceAdminMethod = RetailDemoServiceV2Grpc.getAddDeviceAdminMethod
                if (getAddDeviceAdminMethod == null) {
                  getAddDeviceAdminMethod = MethodDescriptor.newBuilder<
                      AddDeviceAdminRequest, AddDeviceAdminResponse>()
                      .setType(MethodDescriptor.MethodType.UNARY)
                      .setFullMethodName(
                          MethodDescriptor.generateFullMethodName(
                              SERVICE_NAME,
                              "AddDeviceAdmin"
                          )
                      )
                      .setSampledToLocalTracing(true)
                      .setRequestMarshaller(
                          ProtoLiteUtils.marshaller(AddDeviceAdminRequest.getDefaultInstance())
                      )
                      .setResponseMarshaller(
                          ProtoLiteUtils.marshaller(AddDeviceAdminResponse.getDefaultInstance())
                      )
                      .build()
                      .also { RetailDemoServiceV2Grpc.getAddDeviceAdminMethod = it }
                }
               }
      }
      return getAddDeviceAdminMethod!!
    }

  /**
   * Lazily built descriptor for SetKeyguardDisabled, whose request carries a single disabled flag.
   */
  @JvmStatic
  fun getSetKeyguardDisabledMethod(): MethodDescriptor<
    SetKeyguardDisabledRequest,
    SetKeyguardDisabledResponse> {
      var getSetKeyguardDisabledMethod = RetailDemoServiceV2Grpc.getSetKeyguardDisabledMethod
      if (getSetKeyguardDisabledMethod == null) {
         synchronized(RetailDemoServiceV2Grpc::class.java) {
                getSetKeyguardDisabledMethod = RetailDemoServiceV2Grpc.getSetKeyguardDisabledMethod
                if (getSetKeyguardDisabledMethod == null) {
                  getSetKeyguardDisabledMethod = MethodDescriptor.newBuilder<
                      SetKeyguardDisabledRequest, SetKeyguardDisabledResponse>()
                      .setType(MethodDescriptor.MethodType.UNARY)
                      .setFullMethodName(
                          MethodDescriptor.generateFullMethodName(
                              SERVICE_NAME,
                              "SetKeyguardDisabled"
                          )
                      )
                      .setSampledToLocalTracing(true)
                      .setRequestMarshaller(
                          ProtoLiteUtils.marshaller(
                              SetKeyguardDisabledRequest.getDefaultInstance()
                          )
                      )
                      .setResponseMarshaller(
                          ProtoLiteUtils.marshaller(SetKeyguardDisabledResponse.getDefaultInstance())
                      )
                      .build()
                      .also { RetailDemoServiceV2Grpc.getSetKeyguardDisabledMethod = it }
                }
               }
      }
      return getSetKeyguardDisabledMethod!!
    }

  /**
   * Lazily built descriptor for GetRecentTasks. The handler always sends the default response
   * instance; the tasks themselves travel back through a list held in the gRPC Context.
   */
  @JvmStatic
  fun getGetRecentTasksMethod(): MethodDescriptor<GetRecentTasksRequest, GetRecentTasksResponse> {
      var getGetRecentTasksMethod = RetailDemoServiceV2Grpc.getGetRecentTasksMethod
      if (getGetRecentTasksMethod == null) {
         synchronized(RetailDemoServiceV2Grpc::class.java) {
                getGetRecentTasksMethod = RetailDemoServiceV2Grpc.getGetRecentTasksMethod
                if (getGetRecentTasksMethod == null) {
                  getGetRecentTasksMethod = MethodDescriptor.newBuilder<
                      GetRecentTasksRequest, GetRecentTasksResponse>()
                      .setType(MethodDescriptor.MethodType.UNARY)
                      .setFullMethodName(
                          MethodDescriptor.generateFullMethodName(
                              SERVICE_NAME,
                              "GetRecentTasks"
                          )
                      )
                      .setSampledToLocalTracing(true)
                      .setRequestMarshaller(
                          ProtoLiteUtils.marshaller(GetRecentTasksRequest.getDefaultInstance())
                      )
                      .setResponseMarshaller(
                          ProtoLiteUtils.marshaller(GetRecentTasksResponse.getDefaultInstance())
                      )
                      .build().also { RetailDemoServiceV2Grpc.getGetRecentTasksMethod = it }
                }
               }
      }
      return getGetRecentTasksMethod!!
    }

  /**
   * Lazily built descriptor for UpdateAppOp, whose request holds appOp, uid, packageName and mode,
   * in the order the handler passes them to setMode.
   */
  @JvmStatic
  fun getUpdateAppOpMethod(): MethodDescriptor<UpdateAppOpRequest, UpdateAppOpResponse> {
      var getUpdateAppOpMethod = RetailDemoServiceV2Grpc.getUpdateAppOpMethod
      if (getUpdateAppOpMethod == null) {
         synchronized(RetailDemoServiceV2Grpc::class.java) {
                getUpdateAppOpMethod = RetailDemoServiceV2Grpc.getUpdateAppOpMethod
                if (getUpdateAppOpMethod == null) {
                  getUpdateAppOpMethod = MethodDescriptor.newBuilder<
                      UpdateAppOpRequest, UpdateAppOpResponse>()
                      .setType(MethodDescriptor.MethodType.UNARY)
                      .setFullMethodName(
                          MethodDescriptor.generateFullMethodName(
                              SERVICE_NAME,
                              "UpdateAppOp"
                          )
                      )
                      .setSampledToLocalTracing(true)
                      .setRequestMarshaller(
                          ProtoLiteUtils.marshaller(UpdateAppOpRequest.getDefaultInstance())
                      )
                      .setResponseMarshaller(
                          ProtoLiteUtils.marshaller(UpdateAppOpResponse.getDefaultInstance())
                      )
                      .build().also { RetailDemoServiceV2Grpc.getUpdateAppOpMethod = it }
                }
               }
      }
      return getUpdateAppOpMethod!!
    }

  /**
   * Lazily built descriptor for ClearApplicationUserData, the third RPC that invoke runs on the
   * background dispatcher.
   */
  @JvmStatic
  fun getClearApplicationUserDataMethod(): MethodDescriptor<
    ClearApplicationUserDataRequest,
    ClearApplicationUserDataResponse> {
      var getClearApplicationUserDataMethod =
          RetailDemoServiceV2Grpc.getClearApplicationUserDataMethod
      if (getClearApplicationUserDataMethod == null) {
         synchronized(RetailDemoServiceV2Grpc::class.java) {
                getClearApplicationUserDataMethod = RetailDemoServiceV2Grpc.getClearApplicationUserDataMethod
                if (getClearApplicationUserDataMethod == null) {
                  getClearApplicationUserDataMethod = MethodDescriptor.newBuilder<
                      ClearApplicationUserDataRequest, ClearApplicationUserDataResponse>()
                      .setType(MethodDescriptor.MethodType.UNARY)
                      .setFullMethodName(
                          MethodDescriptor.generateFullMethodName(
                              SERVICE_NAME,
                              "ClearApplicationUserData"
                          )
                      )
                      .setSampledToLocalTracing(true)
                      .setRequestMarshaller(
                          ProtoLiteUtils.marshaller(ClearApplicationUserDataRequest.getDefaultInstance())
                      )
                      .setResponseMarshaller(
                          ProtoLiteUtils.marshaller(ClearApplicationUserDataResponse.getDefaultInstance())
                      )
                      .build()
                      .also { RetailDemoServiceV2Grpc.getClearApplicationUserDataMethod = it }
                }
               }
      }
      return getClearApplicationUserDataMethod!!
    }

  /**
   * Lazily built descriptor for SetPersonalContextModeEnabled. Its handler fails with UNAVAILABLE
   * when the impl has no personal context manager.
   */
  @JvmStatic
  fun getSetPersonalContextModeEnabledMethod(): MethodDescriptor<
    SetPersonalContextModeEnabledRequest,
    SetPersonalContextModeEnabledResponse> {
      var getSetPersonalContextModeEnabledMethod =
          RetailDemoServiceV2Grpc.getSetPersonalContextModeEnabledMethod
      if (getSetPersonalContextModeEnabledMethod == null) {
         synchronized(RetailDemoServiceV2Grpc::class.java) {
                getSetPersonalContextModeEnabledMethod = RetailDemoServiceV2Grpc.getSetPersonalContextModeEnabledMethod
                if (getSetPersonalContextModeEnabledMethod == null) {
                  getSetPersonalContextModeEnabledMethod = MethodDescriptor.newBuilder<
                      SetPersonalContextModeEnabledRequest, SetPersonalContextModeEnabledResponse>()
                      .setType(MethodDescriptor.MethodType.UNARY)
                      .setFullMethodName(
                          MethodDescriptor.generateFullMethodName(
                              SERVICE_NAME,
                              "SetPersonalContextModeEnabled"
                          )
                      )
                      .setSampledToLocalTracing(true)
                      .setRequestMarshaller(
                          ProtoLiteUtils.marshaller(SetPersonalContextModeEnabledRequest.getDefaultInstance())
                      )
                      .setResponseMarshaller(
                          ProtoLiteUtils.marshaller(SetPersonalContextModeEnabledResponse.getDefaultInstance())
                      )
                      .build()
                      .also { RetailDemoServiceV2Grpc.getSetPersonalContextModeEnabledMethod = it }
                }
               }
      }
      return getSetPersonalContextModeEnabledMethod!!
    }

  /**
   * Lazily built descriptor for DisableAccessibilityShortcuts; the handler reads no fields from
   * this request.
   */
  @JvmStatic
  fun getDisableAccessibilityShortcutsMethod(): MethodDescriptor<
    DisableAccessibilityShortcutsRequest,
    DisableAccessibilityShortcutsResponse> {
      var getDisableAccessibilityShortcutsMethod =
          RetailDemoServiceV2Grpc.getDisableAccessibilityShortcutsMethod
      if (getDisableAccessibilityShortcutsMethod == null) {
         synchronized(RetailDemoServiceV2Grpc::class.java) {
                getDisableAccessibilityShortcutsMethod = RetailDemoServiceV2Grpc.getDisableAccessibilityShortcutsMethod
                if (getDisableAccessibilityShortcutsMethod == null) {
                  getDisableAccessibilityShortcutsMethod = MethodDescriptor.newBuilder<
                      DisableAccessibilityShortcutsRequest, DisableAccessibilityShortcutsResponse>()
                      .setType(MethodDescriptor.MethodType.UNARY)
                      .setFullMethodName(
                          MethodDescriptor.generateFullMethodName(
                              SERVICE_NAME,
                              "DisableAccessibilityShortcuts"
                          )
                      )
                      .setSampledToLocalTracing(true)
                      .setRequestMarshaller(
                          ProtoLiteUtils.marshaller(
                              DisableAccessibilityShortcutsRequest.getDefaultInstance()
                          )
                      )
                      .setResponseMarshaller(
                          ProtoLiteUtils.marshaller(
                              DisableAccessibilityShortcutsResponse.getDefaultInstance()
                          )
                      )
                      .build()
                      .also { RetailDemoServiceV2Grpc.getDisableAccessibilityShortcutsMethod = it }
                }
               }
      }
      return getDisableAccessibilityShortcutsMethod!!
    }

  /**
   * Grants a new app role.
   */
  @JvmStatic
  fun getAddRoleHolderMethod(): MethodDescriptor<AddRoleHolderRequest, AddRoleHolderResponse> {
      // Cached descriptor, registered under SERVICE_NAME followed by /AddRoleHolder. The handler
      // for this RPC validates the request on the gRPC thread and then hands it to a coroutine.
      var getAddRoleHolderMethod = RetailDemoServiceV2Grpc.getAddRoleHolderMethod
      if (getAddRoleHolderMethod == null) {
         synchronized(RetailDemoServiceV2Grpc::class.java) {
                getAddRoleHolderMethod = RetailDemoServiceV2Grpc.getAddRoleHolderMethod
                if (getAddRoleHolderMethod == null) {
                  getAddRoleHolderMethod = MethodDescriptor.newBuilder<
                      AddRoleHolderRequest, AddRoleHolderResponse>()
                      .setType(MethodDescriptor.MethodType.UNARY)
                      .setFullMethodName(
                          MethodDescriptor.generateFullMethodName(
                              SERVICE_NAME,
                              "AddRoleHolder"
                          )
                      )
                      .setSampledToLocalTracing(true)
                      .setRequestMarshaller(
                          ProtoLiteUtils.marshaller(AddRoleHolderRequest.getDefaultInstance())
                      )
                      .setResponseMarshaller(
                          ProtoLiteUtils.marshaller(AddRoleHolderResponse.getDefaultInstance())
                      )
                      .build()
                      .also { RetailDemoServiceV2Grpc.getAddRoleHolderMethod = it }
                }
               }
      }
      return getAddRoleHolderMethod!!
    }

  /**
   * Sets user preferred Display Mode for a Display.
   */
  @JvmStatic
  fun getSetUserPreferredDisplayModeMethod(): MethodDescriptor<
    SetUserPreferredDisplayModeRequest,
    SetUserPreferredDisplayModeResponse> {
      // Cached descriptor. The request message only supplies displayId; the handler reads the mode
      // itself from the call Context.
      var getSetUserPreferredDisplayModeMethod =
          RetailDemoServiceV2Grpc.getSetUserPreferredDisplayModeMethod
      if (getSetUserPreferredDisplayModeMethod == null) {
         synchronized(RetailDemoServiceV2Grpc::class.java) {
                getSetUserPreferredDisplayModeMethod = RetailDemoServiceV2Grpc.getSetUserPreferredDisplayModeMethod
                if (getSetUserPreferredDisplayModeMethod == null) {
                  getSetUserPreferredDisplayModeMethod = MethodDescriptor.newBuilder<
                      SetUserPreferredDisplayModeRequest, SetUserPreferredDisplayModeResponse>()
                      .setType(MethodDescriptor.MethodType.UNARY)
                      .setFullMethodName(
                          MethodDescriptor.generateFullMethodName(
                              SERVICE_NAME,
                              "SetUserPreferredDisplayMode"
                          )
                      )
                      .setSampledToLocalTracing(true)
                      .setRequestMarshaller(
                          ProtoLiteUtils.marshaller(
                              SetUserPreferredDisplayModeRequest.getDefaultInstance()
                          )
                      )
                      .setResponseMarshaller(
                          ProtoLiteUtils.marshaller(
                              SetUserPreferredDisplayModeResponse.getDefaultInstance()
                          )
                      )
                      .build()
                      .also { RetailDemoServiceV2Grpc.getSetUserPreferredDisplayModeMethod = it }
                }
               }
      }
      return getSetUserPreferredDisplayModeMethod!!
    }

  /**
   * Update locale of the device.
   */
  @JvmStatic
  fun getUpdateLocaleMethod(): MethodDescriptor<UpdateLocaleRequest, UpdateLocaleResponse> {
      // Cached descriptor, whose request carries a single languageTag string that may list several
      // comma-separated tags.
      var getUpdateLocaleMethod = RetailDemoServiceV2Grpc.getUpdateLocaleMethod
      if (getUpdateLocaleMethod == null) {
         synchronized(RetailDemoServiceV2Grpc::class.java) {
                getUpdateLocaleMethod = RetailDemoServiceV2Grpc.getUpdateLocaleMethod
                if (getUpdateLocaleMethod == null) {
                  getUpdateLocaleMethod = MethodDescriptor.newBuilder<
                      UpdateLocaleRequest, UpdateLocaleResponse>()
                      .setType(MethodDescriptor.MethodType.UNARY)
                      .setFullMethodName(
                          MethodDescriptor.generateFullMethodName(
                              SERVICE_NAME,
                              "UpdateLocale"
                          )
                      )
                      .setSampledToLocalTracing(true)
                      .setRequestMarshaller(
                          ProtoLiteUtils.marshaller(UpdateLocaleRequest.getDefaultInstance())
                      )
                      .setResponseMarshaller(
                          ProtoLiteUtils.marshaller(UpdateLocaleResponse.getDefaultInstance())
                      )
                      .build().also { RetailDemoServiceV2Grpc.getUpdateLocaleMethod = it }
                }
               }
      }
      return getUpdateLocaleMethod!!
    }

  /**
   * Lazily built descriptor for ClearForcedDisplayDensityForUser, whose request carries both a
   * display id and a user id.
   */
  @JvmStatic
  fun getClearForcedDisplayDensityForUserMethod(): MethodDescriptor<
    ClearForcedDisplayDensityForUserRequest,
    ClearForcedDisplayDensityForUserResponse> {
      var getClearForcedDisplayDensityForUserMethod =
          RetailDemoServiceV2Grpc.getClearForcedDisplayDensityForUserMethod
      if (getClearForcedDisplayDensityForUserMethod == null) {
         synchronized(RetailDemoServiceV2Grpc::class.java) {
                getClearForcedDisplayDensityForUserMethod = RetailDemoServiceV2Grpc.getClearForcedDisplayDensityForUserMethod
                if (getClearForcedDisplayDensityForUserMethod == null) {
                  getClearForcedDisplayDensityForUserMethod = MethodDescriptor.newBuilder<
                      ClearForcedDisplayDensityForUserRequest, ClearForcedDisplayDensityForUserResponse>()
                      .setType(MethodDescriptor.MethodType.UNARY)
                      .setFullMethodName(
                          MethodDescriptor.generateFullMethodName(
                              SERVICE_NAME,
                              "ClearForcedDisplayDensityForUser"
                          )
                      )
                      .setSampledToLocalTracing(true)
                      .setRequestMarshaller(
                          ProtoLiteUtils.marshaller(
                              ClearForcedDisplayDensityForUserRequest.getDefaultInstance()
                          )
                      )
                      .setResponseMarshaller(
                          ProtoLiteUtils.marshaller(
                              ClearForcedDisplayDensityForUserResponse.getDefaultInstance()
                          )
                      )
                      .build()
                      .also {
                        RetailDemoServiceV2Grpc.getClearForcedDisplayDensityForUserMethod = it
                      }
                }
               }
      }
      return getClearForcedDisplayDensityForUserMethod!!
    }

  /**
   * Lazily built descriptor for ClearGrantedUriPermissions; the handler uses the package name in
   * the request.
   */
  @JvmStatic
  fun getClearGrantedUriPermissionsMethod(): MethodDescriptor<
    ClearGrantedUriPermissionsRequest,
    ClearGrantedUriPermissionsResponse> {
      var getClearGrantedUriPermissionsMethod =
          RetailDemoServiceV2Grpc.getClearGrantedUriPermissionsMethod
      if (getClearGrantedUriPermissionsMethod == null) {
         synchronized(RetailDemoServiceV2Grpc::class.java) {
                getClearGrantedUriPermissionsMethod = RetailDemoServiceV2Grpc.getClearGrantedUriPermissionsMethod
                if (getClearGrantedUriPermissionsMethod == null) {
                  getClearGrantedUriPermissionsMethod = MethodDescriptor.newBuilder<
                      ClearGrantedUriPermissionsRequest, ClearGrantedUriPermissionsResponse>()
                      .setType(MethodDescriptor.MethodType.UNARY)
                      .setFullMethodName(
                          MethodDescriptor.generateFullMethodName(
                              SERVICE_NAME,
                              "ClearGrantedUriPermissions"
                          )
                      )
                      .setSampledToLocalTracing(true)
                      .setRequestMarshaller(ProtoLiteUtils.marshaller(ClearGrantedUriPermissionsRequest.getDefaultInstance()))
                      .setResponseMarshaller(ProtoLiteUtils.marshaller(ClearGrantedUriPermissionsResponse.getDefaultInstance()))
                      .build()
                      .also { RetailDemoServiceV2Grpc.getClearGrantedUriPermissionsMethod = it }
                }
               }
      }
      return getClearGrantedUriPermissionsMethod!!
    }

  /** The methods whose work RetailDemoServiceV2Impl does itself, in the background. */
  interface AsyncService {
    /**
     * invoke calls the same-named serviceImpl method inside a coroutine on backgroundDispatcher,
     * and only after checking that roleName and packageName are both non-empty. The implementation
     * receives the caller's observer and is the only code left to send the response or error.
     */
    fun addRoleHolder(request: AddRoleHolderRequest, responseObserver: StreamObserver<AddRoleHolderResponse>)

    /**
     * invoke calls this without validating the request. invoke also returns before it runs, so the
     * implementation must complete responseObserver itself.
     */
    fun disableNetworkUsageWarning(
      request: DisableNetworkUsageWarningRequest,
      responseObserver: StreamObserver<DisableNetworkUsageWarningResponse>,
    )

    /**
     * Also started on the background dispatcher. invoke logs the package name first but does not
     * check it.
     */
    fun clearApplicationUserData(
      request: ClearApplicationUserDataRequest,
      responseObserver: StreamObserver<ClearApplicationUserDataResponse>,
    )
  }

  /**
   * The adapter that gRPC calls for each unary request. Each instance is built with one METHODID_*
   * constant, and serviceImpl supplies the managers, the context and the background dispatcher
   * used below. Req and Resp are checked only by the casts inside invoke, so a handler whose id
   * doesn't match its descriptor's message types fails with ClassCastException at the cast.
   */
  class MethodHandlers<Req, Resp>(
    val serviceImpl: RetailDemoServiceV2Impl,
    val methodId: Int,
  ) : ServerCalls.UnaryMethod<Req, Resp> {

    /**
     * Writes debug output only when the Utils.DEBUG flag is on or when the log level for TAG is at
     * DEBUG or lower on the device. Otherwise the message the caller built is dropped.
     */
    private fun logDebug(message: String) {
      if (Utils.DEBUG || Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG, message)
      }
    }

    /**
     * Ends a call with Status.UNKNOWN. The description is the exception message, or UNKNOWN_ERROR
     * when that message is null, and the exception is kept as the cause. onError closes the call,
     * so each caller returns or stops right after.
     */
    private fun unknownError(responseObserver: StreamObserver<Any>, e: Exception) {
      responseObserver.onError(
        Status.UNKNOWN.withDescription(e.message ?: UNKNOWN_ERROR).withCause(e).asRuntimeException()
      )
    }

    /**
     * Runs on the gRPC server thread for each request. Synchronous branches call a system API and
     * then send exactly one onNext followed by onCompleted, or a single onError. The
     * add-role-holder, network-usage-warning and clear-user-data branches launch a coroutine and
     * return at once. The early returns make sure no branch sends a second terminal signal after
     * onError.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(request: Req, observer: StreamObserver<Resp>) {
      // The observer is retyped to StreamObserver<Any> so each branch can send its own response
      // type through one variable. Generics are erased at runtime, so this cast succeeds whatever
      // Resp is.
      val responseObserver = observer as StreamObserver<Any>
      // Local copy of the constructor property, used by every branch below.
      val serviceImpl = serviceImpl
      // Read once here and used by the three branches that leave the gRPC thread.
      val backgroundDispatcher = serviceImpl.backgroundDispatcher
      // Dispatches on the id given at construction. Each branch starts by casting request to the
      // message type that its id expects.
      when (methodId) {
        // No try/catch here: if setZenMode throws, the exception leaves invoke and this branch
        // sends nothing.
        METHODID_DISABLE_DO_NOT_DISTURB -> {
          request as DisableDoNotDisturbRequest
          logDebug("RetailDemoServiceV2Grpc#disableDoNotDisturb is called")
          serviceImpl.notificationManager.setZenMode(0, null, TAG, true)
          // The response has no content; the default instance only tells the client that the call
          // finished.
          responseObserver.onNext(DisableDoNotDisturbResponse.getDefaultInstance())
          responseObserver.onCompleted()
        }
        METHODID_ADD_ROLE_HOLDER -> {
          request as AddRoleHolderRequest
          logDebug(
            "RetailDemoServiceV2Grpc#addRoleHolder roleName=" + request.roleName +
              ", packageName=" + request.packageName
          )
          // Proto string fields read as empty, not null, when unset, so this check also covers
          // absent fields. For example, a request with roleName set and packageName unset is
          // refused with INVALID_ARGUMENT without reaching the impl.
          if (request.roleName.isNotEmpty() && request.packageName.isNotEmpty()) {
            // A new scope is created for each call and not kept, so the coroutine isn't tied to
            // this handler. invoke returns at once and frees the gRPC thread while the impl does
            // the work.
            CoroutineScope(backgroundDispatcher).launch {
              serviceImpl.addRoleHolder(request, observer as StreamObserver<AddRoleHolderResponse>)
            }
            // Returns so that the INVALID_ARGUMENT error below is not also sent after the work was
            // launched.
            return
          }
          responseObserver.onError(
            Status.INVALID_ARGUMENT.withDescription("roleName and packageName must not be empty")
              .asRuntimeException()
          )
        }
        METHODID_UPDATE_APP_OP -> {
          request as UpdateAppOpRequest
          logDebug("RetailDemoServiceV2Grpc#updateAppOp $request")
          // The request fields are passed on unchecked. With no try/catch, an exception from
          // setMode leaves invoke without a response.
          serviceImpl.appOpsManager.setMode(request.appOp, request.uid, request.packageName, request.mode)
          responseObserver.onNext(UpdateAppOpResponse.getDefaultInstance())
          responseObserver.onCompleted()
        }
        METHODID_DISABLE_NETWORK_USAGE_WARNING -> {
          request as DisableNetworkUsageWarningRequest
          logDebug("RetailDemoServiceV2Grpc#disableNetworkUsageWarning is called")
          // No validation is done, and no early return is needed because the launch is the last
          // thing this branch does.
          CoroutineScope(backgroundDispatcher).launch {
            serviceImpl.disableNetworkUsageWarning(request, observer as StreamObserver<DisableNetworkUsageWarningResponse>)
          }
        }
        METHODID_CLEAR_GRANTED_URI_PERMISSIONS -> {
          request as ClearGrantedUriPermissionsRequest
          logDebug("RetailDemoServiceV2Grpc#clearGrantedUriPermissions $request")
          // The package name is used as sent, and the call is not wrapped in try/catch.
          serviceImpl.uriGrantsManager.clearGrantedUriPermissions(request.packageName)
          responseObserver.onNext(ClearGrantedUriPermissionsResponse.getDefaultInstance())
          responseObserver.onCompleted()
        }
        METHODID_UPDATE_LOCALE -> {
          request as UpdateLocaleRequest
          logDebug("RetailDemoServiceV2Grpc#updateLocale " + request.languageTag)
          // LocaleList.forLanguageTags splits a comma-separated list, so "en-US,fr-FR" sets two
          // locales in that order of preference.
          LocalePicker.updateLocales(LocaleList.forLanguageTags(request.languageTag))
          responseObserver.onNext(UpdateLocaleResponse.getDefaultInstance())
          responseObserver.onCompleted()
        }
        METHODID_SET_KEYGUARD_DISABLED -> {
          request as SetKeyguardDisabledRequest
          logDebug("RetailDemoServiceV2Grpc#setKeyguardDisabled " + request.disabled)
          // Applies to the user this process runs as, not to a user named in the request.
          serviceImpl.lockPatternUtils.setLockScreenDisabled(request.disabled, UserHandle.myUserId())
          responseObserver.onNext(SetKeyguardDisabledResponse.getDefaultInstance())
          responseObserver.onCompleted()
        }
        METHODID_DISABLE_ACCESSIBILITY_SHORTCUTS -> {
          request as DisableAccessibilityShortcutsRequest
          logDebug("RetailDemoServiceV2Grpc#disableAccessibilityShortcuts is called")
          // Everything, including the user id lookup, sits in the try, so any failure is only
          // logged.
          try {
            val myUserId = UserHandle.myUserId()
            // SDK 35 takes the shortcut types only, for the calling user.
            val targets = serviceImpl.accessibilityManager.getAccessibilityShortcutTargets(
              ACCESSIBILITY_SHORTCUT_TYPES
            )
            // With an empty target list there is nothing to turn off, so only a debug line is
            // written.
            if (targets.isEmpty()) {
              logDebug("disableAccessibilityShortcuts: no targets")
            } else {
              logDebug("disableAccessibilityShortcuts: disabling $targets")
              // Passes false for the same type flags used in the lookup. toSet drops duplicate
              // target names before the call.
              serviceImpl.accessibilityManager.enableShortcutsForTargets(
                false, ACCESSIBILITY_SHORTCUT_TYPES, targets.toSet(), myUserId
              )
            }
          } catch (e: Exception) {
            // Errors are logged and swallowed here, so the client is not told that the shortcuts
            // were left on.
            Log.e(TAG, "RetailDemoServiceV2Grpc#disableAccessibilityShortcuts exception:", e)
          } finally {
            // Because this is in finally, the client gets the empty response and onCompleted in
            // every case: on success, when there are no targets, and after an exception.
            responseObserver.onNext(DisableAccessibilityShortcutsResponse.getDefaultInstance())
            responseObserver.onCompleted()
          }
        }
        METHODID_SET_DEFAULT_SMS_APPLICATION -> {
          request as SetDefaultSmsApplicationRequest
          logDebug("RetailDemoServiceV2Grpc#setDefaultSmsApplication " + request.packageName)
          try {
            // Uses the impl's Context. Any exception is caught so that it can be reported to the
            // client.
            SmsApplication.setDefaultApplication(request.packageName, serviceImpl.context)
          } catch (e: Exception) {
            Log.e(TAG, "Error in setDefaultSmsApplication", e)
            // The raw exception goes to onError, instead of being wrapped in a Status as
            // unknownError does. The early return skips the success reply below.
            responseObserver.onError(e)
            return
          }
          responseObserver.onNext(SetDefaultSmsApplicationResponse.getDefaultInstance())
          responseObserver.onCompleted()
        }
        METHODID_SET_PERSONAL_CONTEXT_MODE_ENABLED -> {
          request as SetPersonalContextModeEnabledRequest
          logDebug("RetailDemoServiceV2Grpc#setPersonalContextModeEnabled $request")
          // Copied into a local so that, after the null check below, the compiler treats it as
          // non-null for the later call.
          val personalContextManager = serviceImpl.personalContextManager
          // A null manager is reported as UNAVAILABLE, so the client can tell it apart from a call
          // that was attempted and failed.
          if (personalContextManager == null) {
            Log.e(TAG, "RetailDemoServiceV2Grpc#setPersonalContextModeEnabled: PersonalContextManager is null")
            responseObserver.onError(
              Status.UNAVAILABLE.withDescription("PersonalContextManager is not available on this device")
                .asRuntimeException()
            )
            return
          }
          // onNext and onCompleted are inside the try, so they run only when
          // setPersonalContextModeEnabled returned normally.
          try {
            personalContextManager.setPersonalContextModeEnabled(request.packageName, request.enabled)
            responseObserver.onNext(SetPersonalContextModeEnabledResponse.getDefaultInstance())
            responseObserver.onCompleted()
          } catch (e: Exception) {
            Log.e(TAG, "RetailDemoServiceV2Grpc#setPersonalContextModeEnabled exception:", e)
            // Failures become INTERNAL with the exception message as the description. That
            // description is null when the exception has no message; unknownError, by contrast,
            // falls back to UNKNOWN_ERROR.
            responseObserver.onError(Status.INTERNAL.withDescription(e.message).asRuntimeException())
          }
        }
        METHODID_ADD_DEVICE_ADMIN -> {
          request as AddDeviceAdminRequest
          logDebug("RetailDemoServiceV2Grpc#addDeviceAdmin " + request.deviceAdmin)
          // unflattenFromString returns null for a string without a slash and expands a leading
          // dot in the class part. So "com.google.android.retaildemo/.Admin" gives package
          // com.google.android.retaildemo and passes the check below, while "com.example/.Admin"
          // or a bare "Admin" is refused.
          val name = ComponentName.unflattenFromString(request.deviceAdmin)
          // Only components of the Retail Core package may be made device admin.
          if (name != null && name.packageName == RETAIL_CORE_PACKAGE) {
            try {
              // The second argument is passed as true. An exception becomes UNKNOWN through
              // unknownError.
              serviceImpl.devicePolicyManager.setActiveAdmin(name, true)
            } catch (e: Exception) {
              Log.e(TAG, "Error in addDeviceAdmin", e)
              unknownError(responseObserver, e)
              // Returns so that neither the success reply nor the INVALID_ARGUMENT error follows
              // the error already sent.
              return
            }
            responseObserver.onNext(AddDeviceAdminResponse.getDefaultInstance())
            responseObserver.onCompleted()
            // Returns so that the INVALID_ARGUMENT error below is reached only when the component
            // check failed.
            return
          }
          // Reached for a string that doesn't parse, or for a package other than
          // RETAIL_CORE_PACKAGE.
          responseObserver.onError(
            Status.INVALID_ARGUMENT.withDescription("Invalid component or package is not from the Retail Core package")
              .asRuntimeException()
          )
        }
        METHODID_SET_NOTIFICATION_LISTENER_ACCESS -> {
          request as SetNotificationListenerAccessRequest
          logDebug(
            "RetailDemoServiceV2Grpc#setNotificationListenerAccess " + request.componentName +
              ", toGrant = " + request.toGrant
          )
          // Same component check as the addDeviceAdmin branch: the string must parse, and its
          // package must be RETAIL_CORE_PACKAGE. toGrant is passed as the granted value.
          val name = ComponentName.unflattenFromString(request.componentName)
          if (name != null && name.packageName == RETAIL_CORE_PACKAGE) {
            try {
              serviceImpl.notificationManager.setNotificationListenerAccessGranted(name, request.toGrant)
            } catch (e: Exception) {
              Log.e(TAG, "Error in setNotificationListenerAccess", e)
              unknownError(responseObserver, e)
              return
            }
            // success is always true on this path, because failures are reported through onError
            // instead.
            responseObserver.onNext(
              SetNotificationListenerAccessResponse.newBuilder().setSuccess(true).build()
            )
            responseObserver.onCompleted()
            return
          }
          responseObserver.onError(
            Status.INVALID_ARGUMENT.withDescription("Invalid component or package is not from the Retail Core package")
              .asRuntimeException()
          )
        }
        METHODID_REMOVE_TASK -> {
          request as RemoveTaskRequest
          logDebug("RetailDemoServiceV2Grpc#removeTask " + request.taskId)
          try {
            // removed is what removeTask returns. A false value is sent as success=false, not as
            // an error, so the client must check the flag.
            val removed = serviceImpl.activityTaskManager.removeTask(request.taskId)
            responseObserver.onNext(RemoveTaskResponse.newBuilder().setSuccess(removed).build())
            responseObserver.onCompleted()
          } catch (e: Exception) {
            Log.e(TAG, "Error in removeTask", e)
            unknownError(responseObserver, e)
          }
        }
        METHODID_REMOVE_ALL_RECENT_TASKS -> {
          request as RemoveAllRecentTasksRequest
          logDebug(
            "RetailDemoServiceV2Grpc#removeAllRecentTasks maxNum=" + request.maxNum +
              ", flags=" + request.flags
          )
          // A maxNum of 0 or below is refused with INVALID_ARGUMENT before any task is fetched.
          // The getRecentTasks branch, by contrast, answers the same input with an empty success.
          if (request.maxNum < 1) {
            responseObserver.onError(
              Status.INVALID_ARGUMENT.withDescription("Invalid maxNum to remove all recent tasks")
                .asRuntimeException()
            )
            return
          }
          try {
            var success = true
            // Fetches at most maxNum tasks, using the request's flags, for the user this process
            // runs as.
            val recentTasks = serviceImpl.activityTaskManager.getRecentTasks(
              request.maxNum, request.flags, UserHandle.myUserId()
            )
            // Removal goes on after a failure. For example, with three tasks of which one is
            // excluded and one removal returns false, two removals are attempted and success ends
            // as false. Excluded tasks never change success.
            for (info in recentTasks) {
              // Whether a task is kept depends entirely on isExcludedTask, given the task info and
              // the request's list of excluded activity component names.
              if (!RetailDemoServiceV2Impl.isExcludedTask(info, request.excludedActivityComponentNamesList)) {
                logDebug("RetailDemoServiceV2Grpc#removeAllRecentTasks, removing task: " + info.taskId)
                if (!serviceImpl.activityTaskManager.removeTask(info.taskId)) {
                  success = false
                }
              }
            }
            // One response after the loop reports whether every attempted removal returned true.
            responseObserver.onNext(RemoveAllRecentTasksResponse.newBuilder().setSuccess(success).build())
            responseObserver.onCompleted()
          } catch (e: Exception) {
            Log.e(TAG, "Error in removeAllRecentTasks", e)
            unknownError(responseObserver, e)
          }
        }
        METHODID_SET_USER_PREFERRED_DISPLAY_MODE -> {
          request as SetUserPreferredDisplayModeRequest
          // The requested mode travels in the call metadata and is put into the context by an interceptor.
          val mode: Display.Mode? = DisplayModeInterceptor.DISPLAY_MODE_CONTEXT_KEY.get(Context.current())
          logDebug(
            "RetailDemoServiceV2Grpc#setUserPreferredDisplayMode displayId=" + request.displayId +
              ", mode=" + mode
          )
          // An absent mode counts as a client error: the call fails with INVALID_ARGUMENT before
          // any display is looked up.
          if (mode == null) {
            Log.e(TAG, "Display.Mode is missing in metadata for setUserPreferredDisplayMode")
            responseObserver.onError(
              Status.INVALID_ARGUMENT.withDescription("Display.Mode is missing in metadata").asRuntimeException()
            )
            return
          }
          try {
            // A null result is reported as NOT_FOUND, with the requested id in the description.
            val display = serviceImpl.displayManager.getDisplay(request.displayId)
            if (display == null) {
              responseObserver.onError(
                Status.NOT_FOUND.withDescription("Display not found for ID: " + request.displayId)
                  .asRuntimeException()
              )
              return
            }
            // Reached only with a non-null mode and display; an exception from here on becomes
            // UNKNOWN.
            display.setUserPreferredDisplayMode(mode)
            responseObserver.onNext(SetUserPreferredDisplayModeResponse.getDefaultInstance())
            responseObserver.onCompleted()
          } catch (e: Exception) {
            Log.e(TAG, "Error in setUserPreferredDisplayMode", e)
            unknownError(responseObserver, e)
          }
        }
        METHODID_CLEAR_FORCED_DISPLAY_DENSITY_FOR_USER -> {
          request as ClearForcedDisplayDensityForUserRequest
          logDebug(
            "RetailDemoServiceV2Grpc#clearForcedDisplayDensityForUser displayId=" + request.displayId +
              ", userId=" + request.userId
          )
          try {
            // Both ids come straight from the request, so the user doesn't have to be the one this
            // process runs as. The keyguard and recent-task branches, by contrast, use
            // UserHandle.myUserId().
            serviceImpl.windowManager.clearForcedDisplayDensityForUser(request.displayId, request.userId)
            responseObserver.onNext(ClearForcedDisplayDensityForUserResponse.getDefaultInstance())
            responseObserver.onCompleted()
          } catch (e: Exception) {
            Log.e(TAG, "Error in clearForcedDisplayDensityForUser", e)
            unknownError(responseObserver, e)
          }
        }
        METHODID_CLEAR_APPLICATION_USER_DATA -> {
          request as ClearApplicationUserDataRequest
          logDebug("RetailDemoServiceV2Grpc#clearApplicationUserData package=" + request.packageName)
          // Launched like the other background branches; invoke sends nothing itself for this id.
          CoroutineScope(backgroundDispatcher).launch {
            serviceImpl.clearApplicationUserData(request, observer as StreamObserver<ClearApplicationUserDataResponse>)
          }
        }
        METHODID_GET_RECENT_TASKS -> {
          request as GetRecentTasksRequest
          // maxNum and flags are read once and reused for the check, the log line and the query.
          val maxNum = request.maxNum
          val flags = request.flags
          logDebug("RetailDemoServiceV2Grpc#getRecentTasks maxNum=$maxNum, flags=$flags")
          // A maxNum below 1 is not an error here: the call completes normally with an empty
          // response, and no task list is touched.
          if (maxNum < 1) {
            Log.e(TAG, "Invalid maxNum to get recent tasks")
            responseObserver.onNext(GetRecentTasksResponse.getDefaultInstance())
            responseObserver.onCompleted()
            return
          }
          try {
            // Fetched for the user this process runs as, with the request's maxNum and flags.
            val recentTasks = serviceImpl.activityTaskManager.getRecentTasks(maxNum, flags, UserHandle.myUserId())
            // The tasks are handed back through a list that an interceptor placed in the call context.
            val list = RecentTasksInterceptor.RECENT_TASKS_LIST_KEY.get(Context.current())
            // The response message carries no tasks, so a client sees them only when the
            // interceptor's list is present. Without that list the call still succeeds but returns
            // nothing.
            if (list != null) {
              list.addAll(recentTasks)
            } else {
              Log.w(TAG, "RecentTasksInterceptor context key not found. Tasks will not be returned.")
            }
            // Sent in both cases above; only the contents of the Context list differ.
            responseObserver.onNext(GetRecentTasksResponse.getDefaultInstance())
            responseObserver.onCompleted()
          } catch (e: Exception) {
            Log.e(TAG, "Error in getRecentTasks", e)
            unknownError(responseObserver, e)
          }
        }
        else -> throw AssertionError()
      }
    }
  }
}
