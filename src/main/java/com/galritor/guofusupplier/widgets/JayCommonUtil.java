/*
 * Splits a list into consecutive chunks, each copied into its own ArrayList.
 */
package com.galritor.guofusupplier.widgets;

import java.util.ArrayList;
import java.util.List;

public class JayCommonUtil {

    /**
     * 按size个一组拆分，最后一组可能不足size个
     */
    public static <T> List<List<T>> splitList(List<T> list, int size) {
        List<List<T>> lists = new ArrayList<>();
        // size must be positive; for example, five items with size 2 give chunks of 2, 2 and 1,
        // and an empty list gives no chunks.
        for (int i = 0; i < list.size(); i += size)
            lists.add(new ArrayList<>(list.subList(i, Math.min(i + size, list.size()))));
        return lists;
    }
}
