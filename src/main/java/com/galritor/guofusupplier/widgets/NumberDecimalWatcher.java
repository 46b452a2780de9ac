/*
 * Attached through setWatcher, it rebuilds the whole text from scratch after every edit and writes
 * the result back only when it differs.
 */
package com.galritor.guofusupplier.widgets;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 数字输入：只留数字和一个小数点，最多两位小数，以小数点开头时补0
 */
public class NumberDecimalWatcher implements TextWatcher {

    public static void setWatcher(EditText et) {
        et.addTextChangedListener(new NumberDecimalWatcher());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        StringBuilder b = new StringBuilder();
        // dot holds the index of the kept dot in b, or -1 before one is seen; after it, digits are
        // accepted while b has at most two characters past the dot.
        int dot = -1;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '.' && dot < 0) {
                if (b.length() == 0)
                    b.append('0');
                dot = b.length();
                b.append(c);
            } else if (Character.isDigit(c) && (dot < 0 || b.length() - dot <= 2)) {
                b.append(c);
            }
        }
        // Replacing fires afterTextChanged again, and that second pass finds the text unchanged,
        // which ends the recursion; for example, ".567a" becomes "0.56" and "1.2.3" becomes
        // "1.23".
        if (!b.toString().equals(s.toString()))
            s.replace(0, s.length(), b);
    }
}
