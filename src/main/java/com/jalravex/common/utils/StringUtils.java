/*
 * Null-tolerant helpers for emptiness, masking numbers for display, and stripping whitespace.
 */
package com.jalravex.common.utils;

public class StringUtils {
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** A mobile number with its middle four digits masked: 138****0001. */
    public static String phone(String phone) {
        // Shorter inputs come back unchanged; longer ones keep characters 0 to 2 and everything
        // from index 7, so an 11-digit number shows its last four.
        if (phone == null || phone.length() < 11) return phone;
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** A card number showing only its last four digits. */
    public static String bankCard(String card) {
        if (card == null || card.length() <= 4) return card;
        return "**** **** **** " + card.substring(card.length() - 4);
    }

    public static String replaceBlank(String s) {
        // \s* alone matches every whitespace run, so spaces, tabs and line breaks all go; null
        // gives an empty string.
        return s == null ? "" : s.replaceAll("\\s*|\t|\r|\n", "");
    }
}
