/*
 * Defines a gRPC service with three unary calls and answers them from data held in the process.
 * The companion object builds each method descriptor and the service descriptor lazily, once, and
 * caches them in volatile fields. MethodHandlers is bound to one method id. When the server
 * invokes it, it casts the untyped request to that call's proto message and replies through the
 * StreamObserver. Shortcut lookups also copy their matches into a list carried by the current gRPC
 * Context.
 */
package com.google.android.apps.pixel.pixelsearch

import android.accounts.AccountManager
import android.os.UserHandle
import android.util.Log
import io.grpc.stub.ServerCalls
import io.grpc.stub.StreamObserver
import java.util.Locale

abstract class PixelSearchServiceGrpc {

  companion object {

    /**
     * Serves both as the service name and as the prefix of each full method name, giving names of
     * the form SERVICE_NAME/GetShortcuts.
     */
    private const val SERVICE_NAME = "com.google.android.apps.pixel.pixelsearch.PixelSearchService"

    // Static method descriptors that strictly reflect the proto.
    @Volatile
    @JvmField
    var getGetAppInfoMethod: io.grpc.MethodDescriptor<com.google.android.apps.pixel.pixelsearch.GetAppInfoRequest,
        com.google.android.apps.pixel.pixelsearch.GetAppInfoResponse>? = null

    @Volatile
    @JvmField
    var getGetGoogleAccountsMethod: io.grpc.MethodDescriptor<com.google.android.apps.pixel.pixelsearch.GetGoogleAccountsRequest,
        com.google.android.apps.pixel.pixelsearch.GetGoogleAccountsResponse>? = null

    @Volatile
    @JvmField
    var getGetShortcutsMethod: io.grpc.MethodDescriptor<com.google.android.apps.pixel.pixelsearch.GetShortcutsRequest,
        com.google.android.apps.pixel.pixelsearch.GetShortcutsResponse>? = null

    @Volatile
    @JvmField
    var serviceDescriptor: io.grpc.ServiceDescriptor? = null

    /**
     * Uses double-checked lazy init: the unlocked read of the volatile field skips the lock once
     * the descriptor is built, and the second read inside the class-wide lock stops two threads
     * from each building and publishing one. The other getters use the same pattern.
     */
    @JvmStatic
    fun getGetShortcutsMethod(): io.grpc.MethodDescriptor<com.google.android.apps.pixel.pixelsearch.GetShortcutsRequest,
        com.google.android.apps.pixel.pixelsearch.GetShortcutsResponse> =
        getGetShortcutsMethod ?: synchronized(PixelSearchServiceGrpc::class.java) {
      getGetShortcutsMethod ?: io.grpc.MethodDescriptor.newBuilder<com.google.android.apps.pixel.pixelsearch.GetShortcutsRequest, com.google.android.apps.pixel.pixelsearch.GetShortcutsResponse>()
          .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
          .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetShortcuts"))
          .setSampledToLocalTracing(true)
          .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              com.google.android.apps.pixel.pixelsearch.GetShortcutsRequest.getDefaultInstance()))
          .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              com.google.android.apps.pixel.pixelsearch.GetShortcutsResponse.getDefaultInstance()))
          .build().also { getGetShortcutsMethod = it }
    }

    @JvmStatic
    fun getGetAppInfoMethod(): io.grpc.MethodDescriptor<com.google.android.apps.pixel.pixelsearch.GetAppInfoRequest,
        com.google.android.apps.pixel.pixelsearch.GetAppInfoResponse> =
        getGetAppInfoMethod ?: synchronized(PixelSearchServiceGrpc::class.java) {
      getGetAppInfoMethod ?: io.grpc.MethodDescriptor.newBuilder<com.google.android.apps.pixel.pixelsearch.GetAppInfoRequest, com.google.android.apps.pixel.pixelsearch.GetAppInfoResponse>()
          .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
          .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetAppInfo"))
          .setSampledToLocalTracing(true)
          .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              com.google.android.apps.pixel.pixelsearch.GetAppInfoRequest.getDefaultInstance()))
          .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              com.google.android.apps.pixel.pixelsearch.GetAppInfoResponse.getDefaultInstance()))
          .build().also { getGetAppInfoMethod = it }
    }

    @JvmStatic
    fun getGetGoogleAccountsMethod(): io.grpc.MethodDescriptor<com.google.android.apps.pixel.pixelsearch.GetGoogleAccountsRequest,
        com.google.android.apps.pixel.pixelsearch.GetGoogleAccountsResponse> =
        getGetGoogleAccountsMethod ?: synchronized(PixelSearchServiceGrpc::class.java) {
      getGetGoogleAccountsMethod ?: io.grpc.MethodDescriptor.newBuilder<com.google.android.apps.pixel.pixelsearch.GetGoogleAccountsRequest, com.google.android.apps.pixel.pixelsearch.GetGoogleAccountsResponse>()
          .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
          .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetGoogleAccounts"))
          .setSampledToLocalTracing(true)
          .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              com.google.android.apps.pixel.pixelsearch.GetGoogleAccountsRequest.getDefaultInstance()))
          .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              com.google.android.apps.pixel.pixelsearch.GetGoogleAccountsResponse.getDefaultInstance()))
          .build().also { getGetGoogleAccountsMethod = it }
    }

    /**
     * Registers the methods in the order shortcuts, app info, accounts. Since it calls the three
     * getters, their fields are filled as a side effect even if none was requested before.
     */
    @JvmStatic
    fun getServiceDescriptor(): io.grpc.ServiceDescriptor =
        serviceDescriptor ?: synchronized(PixelSearchServiceGrpc::class.java) {
      serviceDescriptor ?: io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
          .addMethod(getGetShortcutsMethod())
          .addMethod(getGetAppInfoMethod())
          .addMethod(getGetGoogleAccountsMethod())
          .build().also { serviceDescriptor = it }
    }
  }

  /**
   * Declares only getAppInfo; the handlers below call PixelSearchServiceImpl directly, not through
   * this interface.
   */
  interface AsyncService {
    fun getAppInfo(request: GetAppInfoRequest, responseObserver: StreamObserver<GetAppInfoResponse>)
  }

  /**
   * Dispatches unary calls to the service: 0 = GetShortcuts, 1 = GetAppInfo, 2 = GetGoogleAccounts.
   */
  class MethodHandlers(
      private val serviceImpl: PixelSearchServiceImpl,
      private val methodId: Int
  ) : ServerCalls.UnaryMethod<Any, Any> {

    /**
     * Picks the branch by methodId on each request. Any id other than 0, 1 or 2 throws
     * AssertionError instead of replying, so handlers must be created only with those ids.
     */
    override fun invoke(request: Any, responseObserver: StreamObserver<Any>) {
      when (methodId) {
        0 -> {
          // Returns the cached shortcuts that match the query and/or package names.
          val shortcutsRequest = request as com.google.android.apps.pixel.pixelsearch.GetShortcutsRequest
          try {
            val query = shortcutsRequest.query
            // The set gives constant-time package lookups per shortcut, and an empty list disables
            // package matching rather than matching everything.
            val packageNames = shortcutsRequest.packageNamesList.toSet()
            // Flattens every cached list from the nested maps, so a shortcut stored under more
            // than one key is tested, and can be returned, once per copy.
            val allShortcuts = serviceImpl.shortcutCache.values.flatMap { it.values.flatten() }
            // A shortcut matches when its package was requested or a label or label word starts with the query.
            val matched = allShortcuts.filter { info ->
              val packageMatches = packageNames.isNotEmpty() && packageNames.contains(info.`package`)
              // With both an empty query and no package names nothing matches, so the response is
              // empty.
              val queryMatches = if (query.isNotEmpty()) {
                val lowerQuery = query.lowercase(Locale.getDefault())
                val shortLabel = info.shortLabel?.toString() ?: ""
                val longLabel = info.longLabel?.toString() ?: ""
                // Candidates are each whitespace-separated word of both labels plus the whole
                // labels, so a query containing a space can still match from the start of a label.
                // Example: with long label "Send message" and query "MES", the query lowers to
                // "mes", the words are Send and message, and "message" starts with "mes", so it
                // matches. The query "send m" matches only through the whole label.
                val labels = listOf(shortLabel, longLabel).filter { it.isNotEmpty() }
                val shortWords = Regex("\\s+").split(shortLabel).filter { it.isNotEmpty() } + labels
                val words = Regex("\\s+").split(longLabel).filter { it.isNotEmpty() } + shortWords
                // Both sides are lowercased with the default locale, so results can differ between
                // locales for letters such as dotted and dotless I.
                words.any { it.lowercase(Locale.getDefault()).startsWith(lowerQuery) }
              } else {
                false
              }
              packageMatches || queryMatches
            }
            // The copies, not the originals, go into the context list; the response below is built
            // from the originals.
            val clonedShortcuts = matched.map { it.clone(4) }
            // Expose the matched shortcuts to ShortcutMetadataInterceptor through the call context.
            ShortcutMetadataInterceptor.SHORTCUT_LIST_KEY.get(io.grpc.Context.current())?.addAll(clonedShortcuts)
            Log.d("PsaPixelSearchService", "Found ${clonedShortcuts.size} matched shortcuts")
            val builder = com.google.android.apps.pixel.pixelsearch.GetShortcutsResponse.newBuilder()
            // Each entry carries only the id, package, owning user id and conversation flag;
            // labels are used for matching but are not sent.
            for (info in matched) {
              builder.addShortcuts(
                  ShortcutData.newBuilder()
                      .setId(info.id)
                      .setPackageName(info.`package`)
                      .setUserId(info.userHandle.identifier)
                      .setIsConversation(serviceImpl.conversationHelper.isConversation(info))
                      .build())
            }
            // Sends onNext and then onCompleted, as a unary reply requires; after an exception the
            // error is logged and onError is sent instead.
            responseObserver.onNext(builder.build())
            responseObserver.onCompleted()
          } catch (e: Exception) {
            Log.e("PsaPixelSearchService", "getShortcuts failed", e)
            responseObserver.onError(e)
          }
        }
        1 -> {
          // Returns the display name for a given app; answered asynchronously on the service scope.
          val appInfoRequest = request as com.google.android.apps.pixel.pixelsearch.GetAppInfoRequest
          // The unchecked cast relies on this method id being registered with the GetAppInfo
          // descriptor. Replying and completing are left to serviceImpl.getAppInfo, so this branch
          // returns without touching the observer.
          @Suppress("UNCHECKED_CAST")
          serviceImpl.getAppInfo(appInfoRequest, responseObserver as StreamObserver<GetAppInfoResponse>)
        }
        2 -> {
          // Returns the Google accounts of the requested user.
          val accountsRequest = request as com.google.android.apps.pixel.pixelsearch.GetGoogleAccountsRequest
          try {
            val userId = accountsRequest.userId
            val handle = UserHandle.of(userId)
            val identifier = android.os.Process.myUserHandle().identifier
            var context = serviceImpl.context
            // Only a different user id needs a user-specific context; for the process's own user
            // the service context is used as is.
            if (userId != identifier) {
              context = context.createContextAsUser(handle, 0)
            }
            // A missing AccountManager yields an empty array, so the reply then lists no accounts
            // rather than failing. Exceptions from creating the user context or querying accounts
            // are logged and reported through onError.
            val accounts = context.getSystemService(AccountManager::class.java)
                ?.getAccountsByType("com.google") ?: arrayOf()
            val builder = com.google.android.apps.pixel.pixelsearch.GetGoogleAccountsResponse.newBuilder()
            // Returns only account names: each account of type "com.google" adds one entry, in the
            // order AccountManager gives.
            for (account in accounts) {
              builder.addAccounts(account.name)
            }
            responseObserver.onNext(builder.build())
            responseObserver.onCompleted()
          } catch (e: Exception) {
            Log.e("PsaPixelSearchService", "getGoogleAccounts failed", e)
            responseObserver.onError(e)
          }
        }
        else -> throw AssertionError()
      }
    }
  }
}
