/*
 * Decides whether a launcher shortcut is a conversation. It first judges from the shortcut's own
 * label, manifest flag, persons, cached state and categories. Only when that is inconclusive does
 * it check a 50-entry LRU cache keyed by package and shortcut id, then ask the PeopleManager
 * system service, which is created lazily on first use and whose answers are cached. A missing
 * permission, an absent service or a thrown exception each yields false and is not cached.
 */
package com.google.android.apps.pixel.pixelsearch;

import android.app.Person;
import android.app.people.PeopleManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.util.Log;
import android.util.LruCache;

import java.lang.invoke.VarHandle;
import java.util.Iterator;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class ConversationHelperImpl {
    private static final String TAG = "ConversationHelper";

    public Context context;
    /**
     * Maps ShortcutKey to the Boolean answer from PeopleManager, and is read and written here only
     * inside blocks synchronized on the cache itself.
     */
    public LruCache cache;
    /**
     * Holds the PeopleManager lazily, so the system service is looked up only when a shortcut
     * first reaches the PeopleManager query.
     */
    public Lazy peopleManager$delegate;

    /**
     * Leaves every field null; ConversationHelperImpl_Factory assigns them directly after
     * construction.
     */
    public ConversationHelperImpl() {
    }

    /**
     * Answers synchronously on the caller's thread: the scope and dispatcher are not used.
     */
    public ConversationHelperImpl(Context context, CoroutineScope scope, CoroutineDispatcher backgroundDispatcher) {
        this.context = context;
        this.cache = new LruCache<>(50);
        ConversationHelperImpl$$ExternalSyntheticLambda0 initializer = new ConversationHelperImpl$$ExternalSyntheticLambda0();
        initializer.helper = this;
        this.peopleManager$delegate = LazyKt.lazy(initializer);
    }

    public final boolean isConversation(ShortcutInfo shortcut) {
        CharSequence shortLabel;
        Set<String> categories;
        Boolean validationResult;
        Boolean cached;
        shortLabel = shortcut.getShortLabel();
        // Decide from the shortcut itself where possible; null means undecided
        if (shortLabel != null && shortLabel.length() != 0 && !shortcut.isDeclaredInManifest()) {
            Person[] persons = shortcut.getPersons();
            // A non-empty persons array or a cached shortcut counts as a conversation with no
            // further checks.
            if ((persons != null && persons.length != 0) || shortcut.isCached()) {
                validationResult = Boolean.TRUE;
            } else {
                categories = shortcut.getCategories();
                boolean hasConversationCategory = false;
                if (categories != null) {
                    if (!categories.isEmpty()) {
                        Iterator<String> iterator = categories.iterator();
                        while (iterator.hasNext()) {
                            String category = iterator.next();
                            // Any one category with this prefix is enough; a null or empty set
                            // leaves the result undecided.
                            if (category.startsWith("android.shortcut.conversation")) {
                                hasConversationCategory = true;
                                break;
                            }
                        }
                    }
                }
                if (hasConversationCategory) {
                    validationResult = Boolean.TRUE;
                } else {
                    validationResult = null;
                }
            }
        } else {
            validationResult = Boolean.FALSE;
        }
        if (validationResult != null) {
            return validationResult;
        }
        String packageName = shortcut.getPackage();
        // Throws NullPointerException on a null package or id, because ShortcutKey's hashCode and
        // equals need both values.
        packageName.getClass();
        String shortcutId = shortcut.getId();
        shortcutId.getClass();
        ConversationHelperImpl$ShortcutKey key = new ConversationHelperImpl$ShortcutKey();
        key.pkg = packageName;
        key.shortcutId = shortcutId;
        VarHandle.storeStoreFence();
        synchronized (this.cache) {
            cached = (Boolean) this.cache.get(key);
        }
        if (cached != null) {
            return cached;
        }
        // Without the permission the answer is false and nothing is cached, so a later grant takes
        // effect on the next call.
        if (this.context.checkSelfPermission("android.permission.READ_PEOPLE_DATA") != PackageManager.PERMISSION_GRANTED) {
            Log.w(TAG, "READ_PEOPLE_DATA is not granted");
            return false;
        }
        final PeopleManager peopleManager = (PeopleManager) this.peopleManager$delegate.getValue();
        if (peopleManager == null) {
            Log.w(TAG, "PeopleManager not available");
            return false;
        }
        try {
            // Only successful lookups are cached; when an exception returns false, the result is
            // not stored, so the next call tries again.
            boolean conversation = peopleManager.isConversation(shortcut.getPackage(), shortcut.getId());
            synchronized (this.cache) {
                this.cache.put(key, Boolean.valueOf(conversation));
            }
            return conversation;
        } catch (Exception exception) {
            Log.e(TAG, "Exception in isConversationByPeopleManager for " + shortcut.getId(), exception);
            return false;
        }
    }

}
