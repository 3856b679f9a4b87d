/*
 * Passes the full current text to callback on each change while the inherited enabled flag is
 * true.
 */
package com.selmenix.core.ui;

import com.selmenix.core.data.Callback;

public final class TextChangeWatcher extends SimpleTextWatcher {
    private final Callback<CharSequence> callback;


    public TextChangeWatcher(Callback<CharSequence> callback) {
        this.callback = callback;
    }


    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

        if (enabled) { callback.call(s); }
    }
}
