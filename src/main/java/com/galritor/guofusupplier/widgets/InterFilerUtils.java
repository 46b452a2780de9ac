/*
 * Provides a character filter for strings and a character-count limit for text inputs.
 */
package com.galritor.guofusupplier.widgets;

import android.text.InputFilter;

/**
 * 输入过滤
 */
public class InterFilerUtils {

    /**
     * 只保留字母、数字和汉字
     */
    public static String stringFilter(String str) {
        // For example, "a-b 中1!" becomes "ab中1".
        return str.replaceAll("[^a-zA-Z0-9\\u4E00-\\u9FA5]", "");
    }

    public static class MaxTextLengthFilter extends InputFilter.LengthFilter {

        public MaxTextLengthFilter(int max) {
            super(max);
        }
    }
}
