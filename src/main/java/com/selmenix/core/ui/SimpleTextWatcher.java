/*
 * Implements every TextWatcher callback as a no-op, so subclasses override only the ones they use.
 */
package com.selmenix.core.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher with empty callbacks; subclasses override the ones they need. While enabled is
 * false, subclasses that check it ignore the changes.
 */
public class SimpleTextWatcher implements TextWatcher {

    /**
     * Nothing in this class reads the flag; it has an effect only in subclasses that test it.
     */
    public boolean enabled = true;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
