/*
 * Holds integer resource identifiers that the fragment library uses as view tags, kept as static
 * fields.
 */
package androidx.fragment;

public final class R$id {
    public static int fragment_container_view_tag = 2131296344;
    public static int special_effects_controller_view_tag = 2131296465;
    public static int visible_removing_fragment_view_tag = 2131296509;
}
