/*
 * Holds the integer resource identifier of the view tag for a view tree's lifecycle owner.
 */
package androidx.lifecycle.runtime;

public final class R$id {
    public static int view_tree_lifecycle_owner = 2131296504;
}
