package com.flask.colorpicker;

/**
 * Stand-in for the colour picker library's view (the library is not served). Only the wheel
 * shapes that callers name are here; dalvovo.colordialog.ColorDialogBuilder shows the picker.
 */
public class ColorPickerView {

    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }
}
