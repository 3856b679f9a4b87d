/*
 * Receives a setting's new value either as text or as a number.
 */
package com.selmenix.wallet.data.settings;

public interface SettingWriter {
    void writeText(String value);

    void writeNumber(Double value);
}
