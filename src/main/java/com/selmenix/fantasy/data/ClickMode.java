/*
 * Two selection modes, single or multiple, declared as plain enum constants.
 */
package com.selmenix.fantasy.data;

public enum ClickMode {
    CLICK_MODE_SINGLE,
    CLICK_MODE_MULTIPLE
}
