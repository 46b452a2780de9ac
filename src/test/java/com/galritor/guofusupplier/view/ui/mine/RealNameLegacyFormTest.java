/*
 * Exercises the older single real-name form in two cases. The first reads back the logged-in
 * supplier's existing attestation, which hides the submit button. The second takes a new
 * supplier's yard attestation through ID validation, three photo picks and the pending hint, then
 * a rejection that reopens the form filled for resubmission.
 */
package com.galritor.guofusupplier.view.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.app.App;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The legacy real-name form, read back and submitted with its photos. */
public class RealNameLegacyFormTest extends RealNameTestBase {

    @Test
    public void showsTheAttestation() {
        // passType is set to 0 locally, so the final assertions show that the screen replaced it
        // with the server's status of 2.
        login().setPassType(0);
        RealNameAuthenticationActivity a = Robolectric.buildActivity(RealNameAuthenticationActivity.class).setup().get();
        waitFor(() -> a.mNameEt.getText().length() > 0);
        assertEquals("济南鑫源再生资源有限公司", a.mNameEt.getText().toString());
        assertEquals("法人姓名", a.mUserNameTv.getText().toString());
        assertEquals(a.getString(R.string.hint_str2), a.mHintTv.getText().toString());
        assertEquals(View.GONE, a.mSubmit.getVisibility());
        assertEquals(2, App.getCurrentUser().getPassType());
        assertEquals(2, App.getCurrentUser().getAttestationType());
    }

    @Test
    public void submitsYardAttestation() throws Exception {
        String phone = newSupplier(), tail = phone.substring(7);
        RealNameAuthenticationActivity a = Robolectric.buildActivity(RealNameAuthenticationActivity.class).setup().get();
        // This waits for the screen's opening requests to be answered before the type is tapped.
        settle();
        click(a.mIndividualCertificationTv);
        assertEquals("货场名称", a.mNameTv.getText().toString());
        assertEquals(View.GONE, a.mBusinessLicenseLl.getVisibility());
        a.mNameEt.setText("某货场");
        a.mAddressEt.setText("某路1号");
        a.mUserNameEt.setText("用户" + tail);
        // This 16-digit number fails the ID check; the 18-digit one below passes, which moves the
        // refusal on to the missing photo.
        a.mIdCardNoEt.setText("1101011990010112");
        a.mPhoneEt.setText(phone);
        click(a.mSubmit);
        assertEquals("身份证号码错误", toast());
        a.mIdCardNoEt.setText("11010119900101" + tail);
        click(a.mSubmit);
        assertEquals("身份证正面照片不能为空", toast());
        assertEquals(0, info(phone).getIntValue("passType"));

        // Each pick answers the picker with a new 16x16 PNG, which the server must then hold as a
        // file.
        pick(a, a.mFrontPhotoOfIdCardIv, "拍照");
        pick(a, a.mReversePhotoOfIdCardIv, "从相册中选择");
        pick(a, a.mFreightYardPhotosIv, "拍照");
        click(a.mSubmit);
        // The hint row appearing marks the submit reply as handled.
        waitFor(() -> a.mHintLl.getVisibility() == View.VISIBLE);
        assertEquals(a.getString(R.string.hint_str1), a.mHintTv.getText().toString());
        assertEquals(View.GONE, a.mSubmit.getVisibility());
        JSONObject att = info(phone);
        assertEquals(1, att.getIntValue("attestationType"));
        assertEquals(1, att.getIntValue("passType"));
        assertEquals("某货场", att.getString("companyName"));
        assertEquals(phone, att.getString("phone"));
        for (String photo : new String[]{"idCardFrontImg", "idCardVersoImg", "companyPhotoImg"}) assertNotNull(server.file(att.getString(photo)));

        // rejected: the form comes back filled, for a new submission
        server.rejectAttestation(phone);
        // A fresh screen reads the rejected record, and passType 3 on the current user reflects
        // it.
        RealNameAuthenticationActivity again = Robolectric.buildActivity(RealNameAuthenticationActivity.class).setup().get();
        waitFor(() -> again.mNameEt.getText().length() > 0);
        assertEquals(View.VISIBLE, again.mPassLl.getVisibility());
        assertEquals("重新提交认证", again.mSubmit.getText().toString());
        assertEquals(3, App.getCurrentUser().getPassType());
    }
}
