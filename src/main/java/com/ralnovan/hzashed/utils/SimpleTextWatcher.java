/*
 * Adapts Android's three-callback TextWatcher to one listener that gets the whole current text as
 * a String on every change; the before and after callbacks do nothing.
 */
package com.ralnovan.hzashed.utils;

import android.text.Editable;
import android.text.TextWatcher;

public class SimpleTextWatcher implements TextWatcher {
    private final OnTextChangedListener listener;

    public SimpleTextWatcher(OnTextChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Passes the full text, not just the changed range.
        listener.onTextChanged(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public interface OnTextChangedListener {
        void onTextChanged(String s);
    }
}
