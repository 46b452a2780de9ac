/*
 * Contract for list items that may start a section with a header tag.
 */
package com.galritor.guofusupplier.common.suspension.suspension;

public interface ISuspensionInterface {

    //是否显示标题
    boolean isShowSuspension();

    //标题内容
    String getSuspensionTag();

}
