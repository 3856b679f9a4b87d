/*
 * Collects key/value pairs as RequestParam entries in insertion order and hands them out by
 * position to a PreferenceChangeListener; save empties the list, and reset only notifies the
 * listener.
 */
package com.selmenix.fantasy.data.presenter2;

import com.selmenix.core.network.RequestParam;
import com.selmenix.core.util.CoreUtils;
import com.selmenix.fantasy.data.presenter.PreferenceView;

import java.util.ArrayList;

public final class ValidationMessageStore implements PreferenceView {

    private final ArrayList<RequestParam> messages;
    private PreferenceListener listener;

    public ValidationMessageStore() {
        this.messages = new ArrayList<>();
    }

    @Override
    public final void setListener(final PreferenceListener listener) {
        this.listener = listener;
    }

    @Override
    public final void reset() {
        // The stored entries are kept; only onSaved is sent.
        if (listener != null) {
            listener.onSaved();
        }
    }

    @Override
    public final void putValue(final String key, final Object value) {
        // A null value is never stored, and a repeated key adds another entry rather than
        // replacing one.
        if (value instanceof String && !CoreUtils.isEmpty((String) value)) {
            messages.add(new RequestParam(key, value));
        } else if (value != null) {
            messages.add(new RequestParam(key, value));
        }
    }

    @Override
    public final void save() {
        messages.clear();
    }

    @Override
    public final int getSize() {
        return messages.size();
    }

    @Override
    public final void addChangeListener(final PreferenceChangeListener listener,
                                        final int position) {
        // The position must be below getSize.
        final RequestParam param = messages.get(position);
        listener.onValueChanged(param.key, param.value);
    }
}
