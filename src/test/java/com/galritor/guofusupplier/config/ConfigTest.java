/*
 * Checks two static lookups of Config. bankNameToIcon maps each known bank name to its mipmap icon
 * and returns -1 for a name it does not know. The cargo type lists come out in a fixed order, one
 * with and one without the leading 其他 entry.
 */
package com.galritor.guofusupplier.config;

import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.view.entity.mine.CommentTypeEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {

    @Test
    public void bankNameToIcon() {
        assertEquals(R.mipmap.icon_icbc, Config.bankNameToIcon("中国工商银行"));
        assertEquals(R.mipmap.icon_zhaoshang, Config.bankNameToIcon("招商银行"));
        assertEquals(R.mipmap.icon_jiaotong, Config.bankNameToIcon("交通银行"));
        assertEquals(R.mipmap.icon_jianshe, Config.bankNameToIcon("中国建设银行"));
        assertEquals(R.mipmap.icon_nongye, Config.bankNameToIcon("中国农业银行"));
        assertEquals(R.mipmap.icon_zhongguo, Config.bankNameToIcon("中国银行"));
        assertEquals(R.mipmap.icon_youzheng, Config.bankNameToIcon("邮政储蓄银行"));
        // Two spellings of the same bank's name must map to the same icon.
        assertEquals(R.mipmap.icon_youzheng, Config.bankNameToIcon("中国邮政储蓄银行"));
        assertEquals(R.mipmap.icon_pingan, Config.bankNameToIcon("平安银行"));
        // An unlisted bank gets -1 rather than a default icon.
        assertEquals(-1, Config.bankNameToIcon("花旗银行"));
    }

    @Test
    public void cargoTypes() {
        assertEquals("其他,指定司机,选择物流公司", texts(Config.CargoType()));
        assertEquals("指定司机,选择物流公司", texts(Config.CargoTypeWithoutOther()));
    }

    /**
     * Joins the entries' texts with commas and no trailing separator, so three entries give
     * "a,b,c" in list order and the order itself is asserted.
     */
    private static String texts(List<CommentTypeEntity> list) {
        StringBuilder sb = new StringBuilder();
        for (CommentTypeEntity e : list) {
            sb.append(sb.length() > 0 ? "," : "").append(e.getText());
        }
        return sb.toString();
    }
}
