package com.google.android.apps.pixel.support.boostdatalib.core.signals.features.touch.clienthelper.proto

/** Values a client passes as "input_method_id" and "input_panel_type", by their position. */
abstract class TouchArgumentValue {
    enum class InputApiMethod {
        UNSPECIFIED,
        METHOD_AUTO_SELFTEST,
        METHOD_CALIBRATE,
    }

    enum class InputPanelType {
        UNSPECIFIED,
        PANEL_PRIMARY,
        PANEL_SECONDARY,
    }
}
