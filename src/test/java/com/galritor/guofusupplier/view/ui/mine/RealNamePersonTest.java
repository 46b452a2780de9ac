/*
 * Tests the personal and trader attestation forms reached from the type chooser; choose() is
 * shared with the company test. Each form is first fed an empty record. It must refuse ID scanning
 * or submitting until the face step and the required fields are done. A photo pick fills the name
 * and ID by recognition, the region picker fills the address ids, and each submit is checked on
 * the server and in the current user. The personal case also approves the record and reopens it
 * read-only.
 */
package com.galritor.guofusupplier.view.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.app.App;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Choose the type (each test), then the personal and the trader attestation with face check and ID OCR. */
public class RealNamePersonTest extends RealNameTestBase {

    /** Opens the chooser, taps one type and starts the form it opens (editable). */
    static <T extends android.app.Activity> T choose(RealNameAuthenticationChooseTypeActivity chooser, View type, Class<T> form) {
        click(type);
        // The chooser starts the form, so the recorded intent is used to build it, which keeps its
        // extras.
        Intent intent = shadowOf(chooser).getNextStartedActivity();
        assertEquals(form.getName(), intent.getComponent().getClassName());
        // isEdit true is what makes the form editable; the read-only cases pass false instead.
        assertTrue(intent.getBooleanExtra("isEdit", false));
        T a = Robolectric.buildActivity(form, intent).setup().get();
        // settle waits for the form's loading dialog to close, so its first requests are answered
        // before the test fills it.
        settle();
        return a;
    }

    static String title(com.aries.ui.view.title.TitleBarView bar) {
        return bar.getTextView(Gravity.CENTER).getText().toString();
    }

    @Test
    public void personal() throws Exception {
        String phone = newSupplier(), tail = phone.substring(7);
        RealNameAuthenticationChooseTypeActivity chooser = Robolectric.buildActivity(RealNameAuthenticationChooseTypeActivity.class).setup().get();
        PresonalRealNameAuhenticationActivity a = choose(chooser, chooser.personlayout, PresonalRealNameAuhenticationActivity.class);
        // Feeding an empty getSupplierInfo reply makes the form act as for a supplier with no
        // record, whatever the server answered.
        a.onSuccess(noRecord(), "personal/getSupplierInfo");

        // ID scanning is refused until the face step has stored an image.
        click(a.findViewById(R.id.scan_id_layout));
        assertEquals("未进行人脸识别", toast());
        submit(a.submitTv);
        assertEquals("请填写真实姓名", toast());

        click(a.updateFeckImg);
        waitFor(() -> get(a, "contractImage") != null);
        assertNotNull(server.file(get(a, "contractImage")));
        pick(a, a.findViewById(R.id.scan_id_layout), "从相册中选择");
        waitFor(() -> a.personNameTv.getText().length() > 0);
        assertEquals("用户" + tail, a.personNameTv.getText().toString());
        assertEquals("11010119900101" + tail, a.legalPersonIdTv.getText().toString());

        // Type 3 stops at the city, so the address is the province plus the city; the ids arrive
        // later, hence the wait.
        region(a, a.addressLayout, 3);
        assertEquals("山东省青岛市", a.addressTv.getText().toString());
        waitFor(() -> "370200".equals(get(a, "cityID")));
        assertEquals("370000", get(a, "provinceId"));
        a.detailsaddressTv.setText("香港中路10号");

        // With the ID cleared after recognition, the submit must fail on that field and leave the
        // server at passType 0.
        a.legalPersonIdTv.setText("");
        submit(a.submitTv);
        assertEquals("请填写身份证号码", toast());
        assertEquals(0, info(phone).getIntValue("passType"));

        a.legalPersonIdTv.setText("11010119900101" + tail);
        submit(a.submitTv);
        waitFor(a::isFinishing);
        assertTrue(chooser.isFinishing());
        JSONObject att = info(phone);
        assertEquals(1, att.getIntValue("attestationType"));
        assertEquals(1, att.getIntValue("passType"));
        assertEquals("用户" + tail, att.getString("principal"));
        assertEquals("370200", att.getString("addressCity"));
        assertEquals("香港中路10号", att.getString("companyAddress"));
        assertEquals(get(a, "contractImage"), att.getString("headImg"));
        assertEquals(1, App.getCurrentUser().getAttestationType());
        assertEquals(1, App.getCurrentUser().getAttestationType1());

        // The service approves (and pushes tongyi); the submitted attestation then reads as passed.
        server.approveAttestation(phone);
        assertEquals(2, info(phone).getIntValue("passType"));
        PresonalRealNameAuhenticationActivity seen = Robolectric.buildActivity(PresonalRealNameAuhenticationActivity.class,
                new Intent().putExtra("isEdit", false)).setup().get();
        waitFor(() -> title(seen.titleBar).equals("认证成功"));
        assertEquals("用户" + tail, seen.personNameTv.getText().toString());
        // The read-only address puts a space between the province and the rest, unlike the
        // editable one.
        assertEquals("山东省 青岛市", seen.addressTv.getText().toString());
        assertFalse(seen.personNameTv.isEnabled());
        assertEquals(View.GONE, seen.submitTv.getVisibility());
        assertEquals(View.GONE, seen.text10layout.getVisibility());
    }

    @Test
    public void trader() throws Exception {
        String phone = newSupplier(), tail = phone.substring(7);
        RealNameAuthenticationChooseTypeActivity chooser = Robolectric.buildActivity(RealNameAuthenticationChooseTypeActivity.class).setup().get();
        TradeRealNameAuhenticationActivity a = choose(chooser, chooser.findViewById(R.id.tradelayout), TradeRealNameAuhenticationActivity.class);
        a.onSuccess(noRecord(), "personal/getSupplierInfo");

        // A typed name and ID are not enough, because the face step is checked on submit as well.
        a.personNameTv.setText("用户" + tail);
        a.legalPersonIdTv.setText("11010119900101" + tail);
        submit(a.submitTv);
        assertEquals("未进行人脸识别", toast());
        assertEquals(0, info(phone).getIntValue("passType"));

        click(a.updateFeckImg);
        waitFor(() -> get(a, "contractImage") != null);
        // Clearing both fields proves that the photo recognition, not the typing, fills them.
        a.personNameTv.setText("");
        a.legalPersonIdTv.setText("");
        pick(a, a.scanId_layout, "拍照");
        waitFor(() -> a.legalPersonIdTv.getText().length() > 0);
        assertEquals("用户" + tail, a.personNameTv.getText().toString());

        // Type 0, like type 3, ends at the city.
        region(a, a.addressLayout, 0);
        assertEquals("山东省青岛市", a.addressTv.getText().toString());
        a.detailsaddressTv.setText("香港中路10号");
        submit(a.submitTv);
        waitFor(a::isFinishing);
        assertTrue(chooser.isFinishing());
        JSONObject att = info(phone);
        assertEquals(3, att.getIntValue("attestationType"));
        assertEquals(1, att.getIntValue("passType"));
        assertEquals("11010119900101" + tail, att.getString("idCard"));
        assertEquals("370200", att.getString("addressCity"));
        assertEquals(3, App.getCurrentUser().getAttestationType1());
    }
}
