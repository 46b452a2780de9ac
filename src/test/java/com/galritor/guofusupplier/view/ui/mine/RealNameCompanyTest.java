/*
 * Covers the company attestation form, reached through the type chooser and filled by the region
 * picker, a face capture and a licence photo. The photo's recognised fields replace the typed
 * ones, and the submit is then checked on the server and in the current user. The same form opened
 * with isEdit false must show a record read-only and ignore taps.
 */
package com.galritor.guofusupplier.view.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.galritor.guofusupplier.app.App;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The company attestation with face check and licence OCR; a submitted attestation read-only. */
public class RealNameCompanyTest extends RealNameTestBase {

    @Test
    public void company() throws Exception {
        // tail is the last four digits of the eleven-digit phone, used to make names and an
        // 18-character ID unique per run.
        String phone = newSupplier(), tail = phone.substring(7);
        RealNameAuthenticationChooseTypeActivity chooser = Robolectric.buildActivity(RealNameAuthenticationChooseTypeActivity.class).setup().get();
        CompanyRealNameAuhenticationActivity a = RealNamePersonTest.choose(chooser, chooser.companylayout, CompanyRealNameAuhenticationActivity.class);

        // Type 4 makes the region helper also pick the first area, which is why the address has
        // three parts.
        region(a, a.addressTv, 4);
        assertEquals("山东省青岛市市南区", a.addressTv.getText().toString());
        a.legalPersonNameTv.setText("用户" + tail);
        a.legalPersonIdTv.setText("11010119900101" + tail);
        a.companyNameTv.setText("某公司");
        a.SocialCreditCodeTv.setText("123");
        a.detailsaddressTv.setText("某路1号");
        // Without a licence the submit only toasts, and the server record stays at passType 0.
        submit(a.submitTv);
        assertEquals("请上传营业执照", toast());
        assertEquals(0, info(phone).getIntValue("passType"));

        click(a.updateFeckImg);
        waitFor(() -> get(a, "headImgUrl") != null);
        pick(a, a.updateZhizhaoImg, "从相册中选择");
        // The recognised licence overwrites the typed company name, credit code and street, as the
        // checks below show.
        waitFor(() -> a.companyNameTv.getText().toString().equals("用户" + tail + "再生资源有限公司"));
        assertEquals("9111000" + phone, a.SocialCreditCodeTv.getText().toString());
        assertEquals("北京市东城区东华门街道示例路1号", a.detailsaddressTv.getText().toString());

        submit(a.submitTv);
        waitFor(a::isFinishing);
        // A successful submit also closes the chooser that opened the form.
        assertTrue(chooser.isFinishing());
        JSONObject att = info(phone);
        assertEquals(2, att.getIntValue("attestationType"));
        assertEquals(1, att.getIntValue("passType"));
        assertEquals("用户" + tail, att.getString("principal"));
        assertEquals("用户" + tail + "再生资源有限公司", att.getString("companyName"));
        assertEquals("370202", att.getString("addressRegion"));
        assertNotNull(server.file(att.getString("businessLicense")));
        // headImg must be the face image URL that the form kept after the face step.
        assertEquals(get(a, "headImgUrl"), att.getString("headImg"));
        assertEquals(2, App.getCurrentUser().getAttestationType1());
    }

    @Test
    public void submittedReadOnly() {
        login();
        CompanyRealNameAuhenticationActivity a = Robolectric.buildActivity(CompanyRealNameAuhenticationActivity.class,
                new Intent().putExtra("isEdit", false)).setup().get();
        waitFor(() -> RealNamePersonTest.title(a.titleBar).equals("认证成功"));
        assertEquals("济南鑫源再生资源有限公司", a.companyNameTv.getText().toString());
        assertEquals("张伟", a.legalPersonNameTv.getText().toString());
        assertEquals("山东省 青岛市市南区", a.addressTv.getText().toString());
        assertFalse(a.companyNameTv.isEnabled());
        assertEquals(View.GONE, a.submitTv.getVisibility());
        String bizId = get(a, "bizId");
        // Clearing the recorded dialogs first lets the null check below prove that none of the
        // three taps opened one.
        ShadowDialog.reset();
        click(a.updateFeckImg);
        click(a.addressTv);
        click(a.updateZhizhaoImg);
        // An unchanged bizId shows that the face tap started no new check.
        assertEquals(bizId, get(a, "bizId"));
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
