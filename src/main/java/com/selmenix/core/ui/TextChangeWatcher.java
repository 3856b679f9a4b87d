package com.selmenix.core.ui;

import com.selmenix.core.data.Callback2;

public final class TextChangeWatcher extends SimpleTextWatcher {
    private final Callback2<CharSequence> callback;


    public TextChangeWatcher(Callback2<CharSequence> callback) {
        this.callback = callback;
    }


    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

        // Text changes are forwarded only while the inherited enabled flag is set.
        if (enabled) { callback.call(s); }
    }
}
