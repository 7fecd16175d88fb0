/*
 * Holds nine view ids whose values fill gaps in the androidx.core numbering, such as 2131230758
 * and 2131230759 between its actions and async ids.
 */
package com.google.android.gms.auth.api;

public final class R$id {
    public static int adjust_height = 2131230758;
    public static int adjust_width = 2131230759;
    public static int auto = 2131230761;
    public static int dark = 2131230764;
    public static int icon_only = 2131230772;
    public static int light = 2131230775;
    public static int none = 2131230778;
    public static int standard = 2131230787;
    public static int wide = 2131230814;
}
