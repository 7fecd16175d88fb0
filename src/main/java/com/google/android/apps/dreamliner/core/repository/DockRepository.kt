package com.google.android.apps.dreamliner.core.repository

import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/** An in-memory repository of docks. */
class DockRepository {
	/** Docks keyed by txId. */
	lateinit var pixelDocks: ConcurrentHashMap<String, PixelDock>
	/**
	 * Keyed by txId. Like pixelDocks, this must be assigned before first use or access throws.
	 */
	lateinit var wpcDocks: ConcurrentHashMap<String, WpcDock>
	/**
	 * Every lookup and write below runs on this context.
	 */
	lateinit var backgroundContext: CoroutineContext

	suspend fun getPixelDock(txId: String): PixelDock? {
		// Null when no dock has this txId.
		return withContext(backgroundContext) { pixelDocks[txId] }
	}

	suspend fun addPixelDock(dock: PixelDock) {
		// A dock with an existing txId replaces the stored one.
		withContext(backgroundContext) { pixelDocks[dock.txId] = dock }
	}

	/**
	 * Returns the Wpc docks whose digest ends with [lsb]. Throws if a stored dock has an empty
	 * digest.
	 */
	suspend fun getWpcDocks(lsb: Byte) =
		withContext(backgroundContext) { wpcDocks.values.filter { it.digest.last() == lsb }.toList() }

	suspend fun getWpcDock(txId: String): WpcDock? {
		return withContext(backgroundContext) { wpcDocks[txId] }
	}

	suspend fun addWpcDock(dock: WpcDock) {
		// A dock with an existing txId replaces the stored one.
		withContext(backgroundContext) { wpcDocks[dock.txId] = dock }
	}
}
