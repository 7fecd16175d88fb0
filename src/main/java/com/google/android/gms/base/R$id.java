/*
 * Static integer identifiers for named view ids. Code refers to these fields instead of raw
 * numbers, so each value must stay distinct from the others.
 */
package com.google.android.gms.base;

public final class R$id {
    public static int adjust_height = 0x7f080026;
    public static int adjust_width = 0x7f080027;
    public static int auto = 0x7f080029;
    public static int dark = 0x7f08002c;
    public static int icon_only = 0x7f080034;
    public static int light = 0x7f080037;
    public static int none = 0x7f08003a;
    public static int standard = 0x7f080043;
    public static int wide = 0x7f08005e;
}
