/*
 * Keeps one controller per saved-state registry that collects the saved state of every
 * SavedStateHandle held by a view-model store and stores it under a single registry key.
 * getOrCreate finds the controller already registered under that key, or builds and registers a
 * new one, then calls performRestore at once or when the owner reaches ON_CREATE. performRestore
 * merges the registry's restored bundle into any state kept from earlier and creates the
 * StateHolder. On save, saveState writes that kept state plus each handle's non-empty bundle,
 * keyed by the handle's key.
 */
package androidx.lifecycle

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner

internal class SavedStateHandleController :
    ViewModelStoreOwner,
    SavedStateRegistryOwner,
    SavedStateRegistry.SavedStateProvider {

    /**
     * Both owners are set only by getOrCreate, straight after construction; reading them before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModelStoreOwner: ViewModelStoreOwner
    private lateinit var savedStateRegistryOwner: SavedStateRegistryOwner
    private var _stateHolder: StateHolder? = null
    private var isRestored = false
    /**
     * Holds the merged bundle from the last restore; saveState copies it back out, so entries
     * outlive a save even with no live handle for them.
     */
    private var restoredState: Bundle? = null

    val stateHolder: StateHolder
        get() {
            // A holder whose onCleared has run counts as gone: the cached reference is dropped and
            // a new one is fetched from the store.
            val holder = _stateHolder?.takeIf { !it.isCleared }
            if (holder == null) _stateHolder = null
            // The controller does not implement HasDefaultViewModelProviderFactory, so the cast
            // gives null and the provider gets CreationExtras.Empty.
            return holder ?: createStateHolder(
                this as? HasDefaultViewModelProviderFactory
            ).also {
                _stateHolder = it
            }
        }

    private fun createStateHolder(defaultsProvider: HasDefaultViewModelProviderFactory?): StateHolder {
        // The ViewModelProvider returns the StateHolder already in the store, or builds an empty
        // one through the initializer.
        return ViewModelProvider(
            viewModelStoreOwner.viewModelStore,
            viewModelFactory {
                initializer<StateHolder> { StateHolder() }
            },
            defaultsProvider?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        )[StateHolder::class]
    }

    override val lifecycle: LifecycleRegistry
        get() = savedStateRegistryOwner.lifecycle

    override val savedStateRegistry: SavedStateRegistry
        get() = savedStateRegistryOwner.savedStateRegistry

    override val viewModelStore: ViewModelStore
        get() = viewModelStoreOwner.viewModelStore

    fun performRestore() {
        // The isRestored flag makes repeated calls no-ops until saveState resets it.
        if (isRestored) return
        val restoredState = savedStateRegistryOwner.savedStateRegistry.impl.consumeRestoredStateForKey(
            SAVED_STATE_KEY
        )
        // Restored values are added after the earlier ones, so restored keys win: earlier {a=1}
        // merged with restored {a=2, b=3} gives {a=2, b=3}.
        val mergedState = bundleOf().apply {
            this@SavedStateHandleController.restoredState?.let { putAll(it) }
            restoredState?.let { putAll(it) }
        }
        this.restoredState = mergedState
        isRestored = true
        // Reading the property forces the StateHolder to be fetched or created now.
        stateHolder // init value
    }

    override fun saveState(): Bundle {
        return bundleOf().apply {
            restoredState?.let { putAll(it) }
            val registered = stateHolder.handles
            for ((key, value) in registered) {
                val state = value.impl.savedStateProvider.saveState()
                // Empty bundles are skipped, so a handle with nothing stored leaves no key in the
                // output.
                if (!state.isEmpty) putBundle(key, state)
            }
            // Clearing the flag lets the next performRestore consume and merge state again.
            isRestored = false
        }
    }

    class StateHolder : ViewModel() {
        val handles = mutableMapOf<String, SavedStateHandle>()
        var isCleared = false

        override fun onCleared() {
            isCleared = true
        }
    }

    internal companion object {
        private const val SAVED_STATE_KEY = "androidx.lifecycle.internal.SavedStateHandlesProvider"

        internal fun getOrCreate(
            savedStateRegistryOwner: SavedStateRegistryOwner,
            viewModelStoreOwner: ViewModelStoreOwner
        ) {
            var controller: SavedStateHandleController? = null
            var newControllerCreated = false
            val registryImpl = savedStateRegistryOwner.savedStateRegistry.impl
            // The provider map is read under the registry's own lock.
            val sentinelProvider = synchronized(registryImpl.lock) {
                registryImpl.keyToProviders[SAVED_STATE_KEY]
            }
            if (sentinelProvider != null) {
                if (sentinelProvider !is SavedStateHandleController) {
                    // Any other provider under this key is an error, thrown as
                    // IllegalStateException.
                    error("The registered SavedStateProvider under SAVED_STATE_KEY is not of type SavedStateHandleController")
                }
                controller = sentinelProvider
            }
            val sentinelController = controller ?: run {
                newControllerCreated = true
                SavedStateHandleController().also {
                    it.savedStateRegistryOwner = savedStateRegistryOwner
                    it.viewModelStoreOwner = viewModelStoreOwner
                }
            }
            if (newControllerCreated) {
                savedStateRegistryOwner.savedStateRegistry.registerSavedStateProvider(
                    SAVED_STATE_KEY,
                    sentinelController
                )
                // Lifecycle states are ordered, so CREATED, STARTED and RESUMED all restore at
                // once.
                if (savedStateRegistryOwner.lifecycle.currentState >= Lifecycle.State.CREATED) {
                    sentinelController.performRestore()
                } else {
                    // Restore once the owner has been created.
                    savedStateRegistryOwner.lifecycle.addObserver(
                        object : LifecycleEventObserver {
                            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                                if (event == Lifecycle.Event.ON_CREATE) {
                                    // The observer removes itself first, so the restore runs only
                                    // on the first ON_CREATE.
                                    source.lifecycle.removeObserver(this)
                                    sentinelController.performRestore()
                                }
                            }
                        }
                    )
                }
            }
        }
    }
}
