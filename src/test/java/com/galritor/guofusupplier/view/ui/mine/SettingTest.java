/*
 * Tests the settings screen for two attestation kinds and for log out. The seeded supplier's
 * enterprise record must show its fields and open its licence full screen. After an empty reply it
 * must show nothing, and re-editing is refused because of unfinished orders. A new supplier with
 * an approved personal record can re-edit, which leads back to the type chooser. Log out is first
 * cancelled, then confirmed, and must clear the stored login, the server token and the socket
 * binding.
 */
package com.galritor.guofusupplier.view.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.app.App;
import com.galritor.guofusupplier.socket.MySocketService;
import com.galritor.guofusupplier.view.entity.UserInfoEntity;
import com.galritor.guofusupplier.view.ui.PhotosDetailActivity;
import com.galritor.guofusupplier.view.ui.login.LoginActivity;
import com.jalravex.common.helper.utils.AppConfig;
import com.jalravex.common.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** Settings: the certification info and its re-edit request, a photo full screen, and log out. */
public class SettingTest extends MineTestBase {

    @Test
    public void enterpriseInfoAndARefusedReEdit() {
        login();
        SettingActivity s = start(SettingActivity.class, null);
        JSONObject info = server.supplierInfo(PHONE);
        // Values are taken from the server record rather than written out, so the test follows
        // whatever the seed holds.
        waitFor(() -> info.getString("companyName").equals(text(s, R.id.company_name_tv)));
        assertEquals(info.getString("principal"), text(s, R.id.legal_person_name_tv));
        assertEquals(info.getString("socialCreditCode"), text(s, R.id.Social_Credit_Code_tv));
        // The address view joins the province, city and region names with no separator.
        assertEquals(info.getString("addressProvinceName") + info.getString("addressCityName") + info.getString("addressRegionName"), text(s, R.id.address_tv));

        click(s.findViewById(R.id.Business_license_layout));
        Intent photo = started(s);
        assertEquals(PhotosDetailActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals(info.getString("businessLicense"), photo.getStringExtra("url"));
        // The intent recorded by the tap is started directly, so the viewer loads the licence url.
        SubsamplingScaleImageView image = start(PhotosDetailActivity.class, photo).findViewById(R.id.imageView);
        waitFor(image::hasImage);
        assertTrue(image.getSWidth() > 0);

        // a reply with no record leaves nothing to show
        ((EnterpriseCertificationFragment) s.getSupportFragmentManager().findFragmentById(R.id.fragment_layout)).onSuccess(noRecord(), "personal/getSupplierInfo");
        click(s.findViewById(R.id.Business_license_layout));
        // started() already popped the earlier intent, so null here means this tap started
        // nothing.
        assertNull(started(s));

        // the seeded supplier has orders under way
        click(s.findViewById(R.id.edit_info));
        // The refusal comes from a server reply, hence the wait for the toast rather than an
        // immediate read.
        waitFor(() -> "您有未完成的订单，暂不能修改认证信息".equals(toast()));
        assertFalse(s.isFinishing());
    }

    @Test
    public void individualInfoAndReEdit() {
        String phone = newSupplier();
        // The seeded supplier's face image is reused as headImg for the new supplier's record.
        String face = server.supplierInfo(PHONE).getString("headImg");
        assertEquals(200, post("personal/supplierDentityAttestation", "attestationType=1&principal=" + enc("李四") + "&idCard=110101199001011234&headImg="
                + enc(face) + "&companyProvince=370000&companyCity=370200&companyRegion=370202&companyAddress=" + enc("香港中路1号")).getIntValue("code"));
        server.approveAttestation(phone);
        login(phone);

        SettingActivity s = start(SettingActivity.class, null);
        waitFor(() -> "李四".equals(text(s, R.id.name_tv)));
        assertEquals("110101199001011234", text(s, R.id.id_card_tv));
        assertEquals("香港中路1号", text(s, R.id.detailsaddress_tv));
        assertEquals(View.VISIBLE, s.findViewById(R.id.edit_info).getVisibility());
        click(s.findViewById(R.id.edit_info));
        // Re-editing is allowed here, so the screen closes and starts the type chooser.
        waitFor(s::isFinishing);
        assertEquals(RealNameAuthenticationChooseTypeActivity.class.getName(), started(s).getComponent().getClassName());
    }

    @Test
    public void logOut() {
        UserInfoEntity user = login();
        Context app = RuntimeEnvironment.getApplication();
        // The socket service is created for real so the server sees a bound client; finally
        // destroys it even when an assertion fails.
        ServiceController<MySocketService> socket = Robolectric.buildService(MySocketService.class).create();
        try {
            waitFor(() -> server.socketClientBound(user.getId()));
            SettingActivity s = start(SettingActivity.class, null);
            // a stray tap is cancelled and sends nothing
            click(s.findViewById(R.id.logout_tv));
            // Cancel must leave the current user in place, so nothing is cleared before
            // confirmation.
            clickInDialog(R.id.cancel_tv);
            assertNotNull(App.getCurrentUser());

            click(s.findViewById(R.id.logout_tv));
            clickInDialog(R.id.ok_tv);
            waitFor(() -> App.getCurrentUser() == null);
            assertNull(SpUtils.getString(app, "user_info", null));
            assertNull(SpUtils.getString(app, "Authorization", null));
            // Local state is checked in three places: the stored user, the stored token and the
            // in-memory authorization.
            assertEquals("", AppConfig.getAuthorization());
            assertFalse(server.tokens().containsKey(user.getToken()));
            waitFor(() -> !server.socketClientBound(user.getId()));
            // The socket must have sent a CLOSE frame, not only dropped its binding.
            assertTrue(server.socketFrames().contains("{\"type\":\"CLOSE\"}"));
            assertTrue(s.isFinishing());
            assertEquals(LoginActivity.class.getName(), started(s).getComponent().getClassName());
        } finally {
            socket.destroy();
        }
    }
}
