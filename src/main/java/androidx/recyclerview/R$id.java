/*
 * Holds the integer resource identifier of a view tag used by the item touch helper.
 */
package androidx.recyclerview;

public final class R$id {
    public static int item_touch_helper_previous_elevation = 2131296356;
}
