/*
 * Serves a gRPC service that lists apps found through AppSearch and keeps an in-memory cache of
 * launcher shortcuts for the personal user and, while one exists and is not in quiet mode, a
 * managed work profile. startService must run first: it fills the lateinit fields, builds a
 * supervisor scope on the main dispatcher with IO for blocking calls, and then start() seeds a
 * StateFlow of the work profile fed by a broadcast-driven flow. Collectors of that StateFlow
 * refresh or drop whole per-user cache entries, while LauncherApps callbacks refresh or remove
 * single packages. getAppInfo pages through AppSearch results on the service scope and closes
 * whatever results and session it opened.
 */
package com.google.android.apps.pixel.pixelsearch

import android.app.appsearch.AppSearchManager
import android.app.appsearch.GlobalSearchSession
import android.app.appsearch.SearchResult
import android.app.appsearch.SearchResults
import android.app.appsearch.SearchSpec
import android.app.appsearch.exceptions.AppSearchException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.LauncherApps
import android.content.pm.ShortcutInfo
import android.os.Process
import android.os.UserHandle
import android.os.UserManager
import android.util.Log
import io.grpc.BindableService
import io.grpc.ServerServiceDefinition
import io.grpc.stub.ServerCalls
import io.grpc.stub.StreamObserver
import java.util.concurrent.ConcurrentHashMap
import java.util.function.Consumer
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest

class PixelSearchServiceImpl : BindableService, PixelSearchServiceGrpc.AsyncService {

  /**
   * Guards start() so the callback registration, receiver and collectors are set up at most once
   * per instance.
   */
  internal var isListening = false
  internal lateinit var context: Context
  /**
   * A SupervisorJob, so one failing child coroutine does not cancel the others launched on
   * serviceScope.
   */
  internal lateinit var serviceJob: CompletableJob
  private lateinit var serviceScope: CoroutineScope
  private lateinit var backgroundDispatcher: CoroutineDispatcher
  internal lateinit var conversationHelper: ConversationHelperImpl
  /**
   * Outer key is the user, inner key a package name, value that package's shortcuts; concurrent
   * maps because writers run on both the main and the IO dispatcher.
   */
  internal lateinit var shortcutCache:
    ConcurrentHashMap<UserHandle, ConcurrentHashMap<String, List<ShortcutInfo>>>

  /**
   * Stays null if the system service is unavailable; every refresh path checks it before querying.
   */
  internal var launcherApps: LauncherApps? = null

  private var userManager: UserManager? = null

  // Keeps the shortcut cache in sync with package and shortcut changes.
  internal val launcherAppsCallback =
    object : LauncherApps.Callback() {

      override fun onPackageAdded(packageName: String, user: UserHandle) {
        val userCache = shortcutCache[user]
        // Skips the query when this package is already cached for the user, for example after a
        // full-user refresh has grouped it.
        if (userCache != null && userCache.containsKey(packageName)) return

        serviceScope.launch { refreshShortcutsForApp(packageName, user) }
      }

      override fun onPackageChanged(packageName: String, user: UserHandle) {
        serviceScope.launch { refreshShortcutsForApp(packageName, user) }
      }

      override fun onPackageRemoved(packageName: String, user: UserHandle) {
        // Drops only the package entry; the user's map stays, even if it becomes empty.
        shortcutCache[user]?.remove(packageName)
      }

      override fun onPackagesAvailable(
        packageNames: Array<out String>,
        user: UserHandle,
        replacing: Boolean,
      ) {
        // One coroutine refreshes the packages one after another rather than launching one per
        // package.
        serviceScope.launch { packageNames.forEach { refreshShortcutsForApp(it, user) } }
      }

      override fun onPackagesUnavailable(
        packageNames: Array<out String>,
        user: UserHandle,
        replacing: Boolean,
      ) {
        packageNames.forEach { shortcutCache[user]?.remove(it) }
      }

      override fun onShortcutsChanged(
        packageName: String,
        shortcuts: MutableList<ShortcutInfo>,
        user: UserHandle,
      ) {
        // The passed list is not used; the package is re-queried with the same flags as the full
        // refresh so cache contents stay consistent.
        serviceScope.launch { refreshShortcutsForApp(packageName, user) }
      }
    }

  // A private MutableStateFlow for internal updates, read through the read-only workProfile.
  internal lateinit var _workProfile: MutableStateFlow<UserHandle?>
  private lateinit var workProfile: StateFlow<UserHandle?>
  /**
   * Cold flow built by observeWorkProfile; nothing is registered until start() collects it.
   */
  private lateinit var workProfileUpdateFlow: Flow<UserHandle?>

  fun startService(context: Context) {
    this.context = context
    launcherApps = context.getSystemService(LauncherApps::class.java)
    userManager = context.getSystemService(UserManager::class.java)
    serviceJob = SupervisorJob()
    // Work launched here starts on Main; blocking service calls are moved to backgroundDispatcher
    // with withContext.
    serviceScope = CoroutineScope(serviceJob + Dispatchers.Main)
    backgroundDispatcher = Dispatchers.IO
    conversationHelper =
      ConversationHelperImpl(
        this.context,
        serviceScope,
        backgroundDispatcher,
      )
    shortcutCache = ConcurrentHashMap()
    this.workProfileUpdateFlow = observeWorkProfile()
    // Must come last, because start() reads userManager through getWorkProfile and launches on
    // serviceScope.
    start()
  }

  /**
   * Bridges the callback-based paging into a suspend call: the two-argument platform getNextPage
   * delivers on the IO executor, success resumes with the page and failure becomes an
   * AppSearchException. getAppInfo treats an empty page as the end.
   */
  suspend fun SearchResults.getNextPage(): List<SearchResult> {
    return suspendCancellableCoroutine { continuation ->
      val executor = backgroundDispatcher.asExecutor()
      this.getNextPage(
        executor,
        Consumer { result ->
          if (result.isSuccess) {
            continuation.resume(result.resultValue!!)
          } else {
            continuation.resumeWithException(
              AppSearchException(result.resultCode, result.errorMessage)
            )
          }
        },
      )
    }
  }

  override fun getAppInfo(
    request: GetAppInfoRequest,
    responseObserver: StreamObserver<GetAppInfoResponse>,
  ) {
    serviceScope.launch {
      var session: GlobalSearchSession? = null
      var results: SearchResults? = null
      try {
        val userHandle = UserHandle.of(request.userId)
        // The context is created as the requested user so AppSearchManager searches that user's
        // data.
        val userContext = context.createContextAsUser(userHandle, 0)
        val appSearchManager =
          userContext.getSystemService(AppSearchManager::class.java)

        // Without an AppSearch service the caller gets an empty default response, not an error;
        // the finally block still runs with both handles null.
        if (appSearchManager == null) {
          responseObserver.onNext(GetAppInfoResponse.getDefaultInstance())
          responseObserver.onCompleted()
          return@launch
        }

        session = openGlobalSearchSession(appSearchManager)
        // Pages hold up to 100 results, so 250 documents arrive as 100, 100, 50 and then an empty
        // page that ends the loop.
        val searchSpec =
          SearchSpec.Builder().addFilterNamespaces("apps").setResultCountPerPage(100).build()

        results = session.search("", searchSpec)
        var page = results.getNextPage()

        val allApps = mutableListOf<AppData>()
        while (page.isNotEmpty()) {
          for (result in page) {
            // The document id becomes the package name; missing displayName or className
            // properties become empty strings.
            val document = result.genericDocument
            val appData =
              AppData.newBuilder()
                .setPackageName(document.id)
                .setLabel(document.getPropertyString("displayName") ?: "")
                .setClassName(document.getPropertyString("className") ?: "")
                .build()
            allApps.add(appData)
          }
          page = results.getNextPage()
        }

        val response = GetAppInfoResponse.newBuilder().addAllApps(allApps).build()
        responseObserver.onNext(response)
        responseObserver.onCompleted()
      } catch (e: Exception) {
        Log.e("PsaPixelSearchService", "getAppInfo failed", e)
        responseObserver.onError(e)
      } finally {
        // Results are closed before the session that produced them.
        results?.close()
        session?.close()
      }
    }
  }

  /**
   * Copies each emitted profile into the StateFlow; because a StateFlow skips values equal to its
   * current one, repeated broadcasts that yield the same handle do not retrigger
   * collectWorkProfile.
   */
  private suspend fun collectWorkProfileUpdates() {
    workProfileUpdateFlow.collectLatest { userHandle ->
      // Update the private StateFlow
      _workProfile.value = userHandle
    }
  }

  private suspend fun collectWorkProfile() {
    // Collect from the read-only StateFlow.
    this.workProfile.collectLatest { userHandle ->
      Log.d("PsaPixelSearchService", "workProfile StateFlow emitted: ${userHandle?.identifier}")
      // A present work profile gets a full-user refresh on the IO dispatcher.
      if (userHandle != null) {
        if (launcherApps != null && userManager != null) {
          withContext(backgroundDispatcher) { refreshShortcutsForUser(userHandle) }
        }
      } else {
        // Clear cached shortcuts of every non-personal user when no work profile is available
        val personalProfile = Process.myUserHandle()
        // Keys are copied to a list before removal; every non-personal user is dropped, so a cache
        // holding users 0 and 10 keeps only the personal one.
        shortcutCache.keys().toList().forEach { user ->
          if (user != personalProfile) {
            Log.d(
              "PsaPixelSearchService",
              "Clearing non-personal cache for user ${user.identifier}",
            )
            shortcutCache.remove(user)
          }
        }
      }
    }
  }

  private suspend fun refreshShortcutsForUser(userHandle: UserHandle) {
    // The user must be running, unlocked and not in quiet mode; otherwise its entry is removed. A
    // null userManager fails the first check and also leads to removal.
    if (userManager?.isUserRunning(userHandle) == true && userManager?.isUserUnlocked(userHandle) == true && userManager?.isQuietModeEnabled(userHandle) == false) {
      val query =
        LauncherApps.ShortcutQuery()
          .setQueryFlags(
            LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC or
              LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED or
              LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST or
              LauncherApps.ShortcutQuery.FLAG_MATCH_CACHED or
              LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED_BY_ANY_LAUNCHER
          )
      try {
        // A null launcherApps yields an empty list, which replaces the user's entry with an empty
        // map.
        val shortcuts = launcherApps?.getShortcuts(query, userHandle) ?: emptyList()
        val userShortcuts = ConcurrentHashMap<String, List<ShortcutInfo>>()
        userShortcuts.putAll(shortcuts.groupBy { shortcut -> shortcut.`package` })
        // The whole per-user map is swapped in one assignment, so readers see either the old or
        // the new grouping, never a half-filled one.
        shortcutCache[userHandle] = userShortcuts
        Log.d(
          "PsaPixelSearchService",
          "Cached ${shortcuts.size} shortcuts for user ${userHandle.identifier}",
        )
      } catch (e: Exception) {
        // On failure the previous entry for the user is left as it was.
        Log.e(
          "PsaPixelSearchService",
          "Failed to refresh shortcuts for user ${userHandle.identifier}",
          e,
        )
      }
    } else {
      shortcutCache.remove(userHandle)
    }
  }

  private suspend fun refreshPersonalShortcuts() {
    // The personal user is the user this process runs as.
    val personalUserHandle = Process.myUserHandle()
    if (launcherApps != null && userManager != null) {
      withContext(backgroundDispatcher) { refreshShortcutsForUser(personalUserHandle) }
    }
  }

  suspend fun refreshShortcutsForApp(packageName: String, user: UserHandle) {
    if (launcherApps == null || userManager == null) return
    // Only the personal user and the current work profile are cached; events for any other user
    // are ignored. Reading workProfile requires start() to have run.
    if (user != Process.myUserHandle() && user != workProfile.value) {
      return
    }

    withContext(backgroundDispatcher) {
      // Same state check as the full refresh, but here an ineligible user just returns and keeps
      // its existing entry.
      if (
        !userManager!!.isUserRunning(user) ||
          !userManager!!.isUserUnlocked(user) ||
          userManager!!.isQuietModeEnabled(user)
      ) {
        return@withContext
      }

      val query =
        LauncherApps.ShortcutQuery()
          .setPackage(packageName)
          .setQueryFlags(
            LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC or
              LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED or
              LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST or
              LauncherApps.ShortcutQuery.FLAG_MATCH_CACHED or
              LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED_BY_ANY_LAUNCHER
          )

      try {
        val shortcuts = launcherApps?.getShortcuts(query, user)
        // Creates the user's map if absent; a null or empty result removes the package instead of
        // storing an empty list.
        val userCache = shortcutCache.getOrPut(user) { ConcurrentHashMap() }
        if (shortcuts.isNullOrEmpty()) {
          userCache.remove(packageName)
        } else {
          userCache[packageName] = shortcuts
        }
        Log.d(
          "PsaPixelSearchService",
          "Refreshed shortcuts for $packageName (user ${user.identifier})",
        )
      } catch (e: Exception) {
        Log.e("PsaPixelSearchService", "Failed to refresh shortcuts for $packageName", e)
      }
    }
  }

  /**
   * Both flows must be assigned before the collectors launch and before the callback is
   * registered, since the callbacks read workProfile.value.
   */
  private fun start() {
    if (isListening) return
    isListening = true

    // Initialize the mutable StateFlow with an initial value for internal updates.
    _workProfile = MutableStateFlow(getWorkProfile())
    // Read-only view of the mutable StateFlow.
    workProfile = _workProfile.asStateFlow()

    serviceScope.launch { collectWorkProfileUpdates() }

    launcherApps?.registerCallback(launcherAppsCallback)

    serviceScope.launch { collectWorkProfile() }
    serviceScope.launch { refreshPersonalShortcuts() }
  }

  fun getShortcuts(
    request: GetShortcutsRequest,
    responseObserver: StreamObserver<GetShortcutsResponse>,
  ) {
    // Passes the call to PixelSearchServiceGrpc.MethodHandlers; the cast widens the observer to
    // the type invoke accepts.
    @Suppress("UNCHECKED_CAST")
    PixelSearchServiceGrpc.MethodHandlers(this, 0).invoke(request, responseObserver as StreamObserver<Any>)
  }

  fun getGoogleAccounts(
    request: GetGoogleAccountsRequest,
    responseObserver: StreamObserver<GetGoogleAccountsResponse>,
  ) {
    @Suppress("UNCHECKED_CAST")
    PixelSearchServiceGrpc.MethodHandlers(this, 2).invoke(request, responseObserver as StreamObserver<Any>)
  }

  /**
   * Registers three unary methods, each lambda forwarding to the member of the same name.
   */
  override fun bindService(): ServerServiceDefinition {
    return ServerServiceDefinition.builder(PixelSearchServiceGrpc.getServiceDescriptor())
      .addMethod(
        PixelSearchServiceGrpc.getGetShortcutsMethod(),
        ServerCalls.asyncUnaryCall<GetShortcutsRequest, GetShortcutsResponse> {
          request,
          responseObserver ->
          getShortcuts(request, responseObserver)
        },
      )
      .addMethod(
        PixelSearchServiceGrpc.getGetAppInfoMethod(),
        ServerCalls.asyncUnaryCall<GetAppInfoRequest, GetAppInfoResponse> {
          request,
          responseObserver ->
          getAppInfo(request, responseObserver)
        },
      )
      .addMethod(
        PixelSearchServiceGrpc.getGetGoogleAccountsMethod(),
        ServerCalls.asyncUnaryCall<GetGoogleAccountsRequest, GetGoogleAccountsResponse> {
          request,
          responseObserver ->
          getGoogleAccounts(request, responseObserver)
        },
      )
      .build()
  }

  /**
   * The receiver is registered when collection starts and unregistered by awaitClose when the
   * collector is cancelled; the flow emits the current profile once, then again after each listed
   * broadcast.
   */
  private fun observeWorkProfile(): Flow<UserHandle?> =
    callbackFlow {
      val receiver =
        object : BroadcastReceiver() {
          override fun onReceive(context: Context, intent: Intent) {
            Log.d("PsaPixelSearchService", "Work profile event: ${intent.action}")
            // Re-reads the profile instead of using intent extras, so the emitted value also
            // reflects quiet mode.
            trySend(getWorkProfile())
          }
        }

      val filter =
        IntentFilter().apply {
          addAction(Intent.ACTION_MANAGED_PROFILE_AVAILABLE)
          addAction(Intent.ACTION_MANAGED_PROFILE_UNAVAILABLE)
          addAction(Intent.ACTION_MANAGED_PROFILE_ADDED)
          addAction(Intent.ACTION_MANAGED_PROFILE_REMOVED)
          addAction(Intent.ACTION_MANAGED_PROFILE_UNLOCKED)
        }

      context.registerReceiver(receiver, filter)
      trySend(getWorkProfile())
      awaitClose { context.unregisterReceiver(receiver) }
    }

  /**
   * Returns the first managed profile among the user's profiles, or null when there is none, when
   * it is in quiet mode, or when userManager is missing. With profiles 0 and 10, where 10 is
   * managed and not quiet, the result is 10.
   */
  fun getWorkProfile(): UserHandle? {
    val userManagerService = userManager ?: return null
    val managedProfile =
      userManagerService.userProfiles.firstOrNull { profile ->
        userManagerService.isManagedProfile(profile.identifier)
      }
    return if (managedProfile != null && !userManagerService.isQuietModeEnabled(managedProfile)) {
      managedProfile
    } else {
      null
    }
  }

  /**
   * Same callback-to-suspend bridge as getNextPage: the callback runs on the IO executor and a
   * failed result resumes with an AppSearchException.
   */
  suspend fun openGlobalSearchSession(appSearchManager: AppSearchManager): GlobalSearchSession {
    return suspendCancellableCoroutine { continuation ->
      val executor = backgroundDispatcher.asExecutor()
      appSearchManager.createGlobalSearchSession(
        executor,
        Consumer { result ->
          if (result.isSuccess) {
            continuation.resume(result.resultValue!!)
          } else {
            continuation.resumeWithException(
              AppSearchException(result.resultCode, result.errorMessage)
            )
          }
        },
      )
    }
  }
}
