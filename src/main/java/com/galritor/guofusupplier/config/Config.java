/*
 * Holds app-wide constants and small helpers. These are string keys, a lookup from a bank name to
 * its mipmap icon, two builders of CommentTypeEntity option lists, and int codes for
 * address-choice cases in the nested ChoiceAddressType.
 */
package com.galritor.guofusupplier.config;

import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.view.entity.mine.CommentTypeEntity;

import java.util.ArrayList;
import java.util.List;

public class Config {
    public static final String WEB_URL = "web_url";
    public static final String PAGE_TITLE = "page_title";
    public static final String TYPE = "type";

    public static final String USER_ID = "user_id";
    public static final String USER_INFO = "user_info";

    public static final String REAL_NAME_AUTHENTICATION = "RealNameAuthentication"; //实名认证缓存字段
    public static final String AUTHORIZATION = "Authorization";



    /**
     * Matches by substring in this order and the first hit wins, e.g. 中国工商银行 gets icon_icbc
     * because 工商 is checked before 中国, and 中国邮政储蓄银行 gets icon_youzheng because 邮政 is too.
     * Returns -1 when nothing matches, and a null name throws.
     */
    public static int bankNameToIcon(String name) {
        if (name.contains("工商")) {
            return R.mipmap.icon_icbc;
        } else if (name.contains("招商")) {
            return R.mipmap.icon_zhaoshang;
        } else if (name.contains("交通")) {
            return R.mipmap.icon_jiaotong;
        } else if (name.contains("建设")) {
            return R.mipmap.icon_jianshe;
        } else if (name.contains("农业")) {
            return R.mipmap.icon_nongye;
        } else if (name.contains("邮政")) {
            return R.mipmap.icon_youzheng;
        } else if (name.contains("中国")) {
            return R.mipmap.icon_zhongguo;
        } else if (name.contains("平安")) {
            return R.mipmap.icon_pingan;
        }
        return -1;
    }



    /**
     * Builds a new list on every call, with entries in the order 其他, 指定司机, 选择物流公司. Each caller
     * gets its own copy, and an entry's index depends on that order. Only the type is set on each
     * entry.
     */
    public static List<CommentTypeEntity>CargoType(){
        List<CommentTypeEntity> dataList=new ArrayList<>();
        CommentTypeEntity commentTypeEntity=new CommentTypeEntity();
        commentTypeEntity.setType("其他");
        dataList.add(commentTypeEntity);
        CommentTypeEntity commentTypeEntity1=new CommentTypeEntity();
        commentTypeEntity1.setType("指定司机");
        dataList.add(commentTypeEntity1);
        CommentTypeEntity commentTypeEntity2=new CommentTypeEntity();
        commentTypeEntity2.setType("选择物流公司");
        dataList.add(commentTypeEntity2);
        return dataList;
    }


    /**
     * The same as CargoType without 其他, so index 0 here is 指定司机 while there it is 其他. Code that
     * maps an index back to a type must know which list it used.
     */
    public static List<CommentTypeEntity>CargoTypeWithoutOther(){
        List<CommentTypeEntity> dataList=new ArrayList<>();
        CommentTypeEntity commentTypeEntity=new CommentTypeEntity();
        commentTypeEntity.setType("指定司机");
        dataList.add(commentTypeEntity);
        CommentTypeEntity commentTypeEntity1=new CommentTypeEntity();
        commentTypeEntity1.setType("选择物流公司");
        dataList.add(commentTypeEntity1);
        return dataList;
    }

    /**
     * 个人地址选择的类别
     */
    public static class ChoiceAddressType{
        /**
         * The four codes are distinct, from 1 to 4, so a receiver can switch on them.
         */
        public static final int SUPPLIER_CHOICE_ADDRESS = 1; // 添加时选择的地址类别
        public static final int MODIFY_SUPPLIER_CHOICE_ADDRESS = 2; // 修改时选择的地址类别
        public static final int PERSONAL_SUPPLIER_CHOICE_ADDRESS = 3; // 个人的地址选择
        public static final int COMPANY_SUPPLIER_CHOICE_ADDRESS = 4; // 公司的地址选择
    }
}
