/*
 * Runs MySocketService against the test server's socket side. The service binds the logged-in user
 * with an OPEN frame, and pushed frames come back either as RefreshDataEvents on the EventBus or
 * as changes on MainActivity's orders and mine tabs. The test instance subscribes itself to
 * collect event types in arrival order. Each test destroys the service in finally, so no socket or
 * queued work reaches the next test. Further tests check that the application start launches the
 * service once a user is stored, and that the developer's test screen sends its open frame.
 */
package com.galritor.guofusupplier.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.galritor.guofusupplier.AppTestBase;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.view.ui.MainActivity;
import com.galritor.guofusupplier.view.ui.mine.MineFragment;
import com.galritor.guofusupplier.view.ui.order.orderlist.OrderListNewFragment;
import com.galritor.guofusupplier.view.entity.UserInfoEntity;
import com.galritor.guofusupplier.view.entity.event.RefreshDataEvent;
import com.galritor.guofusupplier.view.ui.TestActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The push socket: MySocketService against the stand-in's socket side, the tabs it moves, and the developer's test screen. */
public class SocketTest extends AppTestBase {
    /**
     * Types of the RefreshDataEvents received while this instance is registered, appended by
     * onRefresh in arrival order.
     */
    private final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void onRefresh(RefreshDataEvent event) {
        events.add(event.getType());
    }

    @Test
    public void serviceRegistersUserAndTurnsPushesIntoRefreshEvents() {
        UserInfoEntity user = login();
        ServiceController<MySocketService> service = Robolectric.buildService(MySocketService.class).create();
        // Registered after the service is created but before any push, so all three pushed frames
        // are caught and nothing earlier is.
        EventBus.getDefault().register(this);
        try {
            waitFor(() -> server.socketClientBound(user.getId()));
            assertTrue(server.socketFrames().contains("{\"type\":\"OPEN\",\"clientName\":\"" + user.getId() + "\"}"));

            server.pushSocket(user.getId(), "{\"type\":\"MESSAGE\",\"orderType\":26}");
            server.pushSocket(user.getId(), "{\"type\":\"MESSAGE\",\"orderType\":30}");
            server.pushSocket(user.getId(), "{\"type\":\"tongyi\"}");
            waitFor(() -> events.size() == 3);
            // Each frame maps to one type: MESSAGE with orderType 26 gives 1, MESSAGE with
            // orderType 30 gives 5, and a tongyi frame gives 6, in the order pushed.
            assertEquals(List.of(1, 5, 6), events);
        } finally {
            EventBus.getDefault().unregister(this);
            service.destroy();
        }
        // once destroyed, no heartbeat is left queued to hold the service and open the socket again
        idle();
        // A next scheduled task time of Duration.ZERO after idle() means the main looper holds
        // nothing further.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void pushesMoveTheOrdersTabAndReloadTheMineTab() {
        UserInfoEntity user = login();
        ServiceController<MySocketService> service = Robolectric.buildService(MySocketService.class).create();
        try {
            waitFor(() -> server.socketClientBound(user.getId()));
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Takes the first order of the user with indentType 22; get() fails the test if there
            // is none. After the driver accepts it, the orders tab must be the one shown with its
            // pager on item 1.
            String orderId = server.orders(PHONE).stream().filter(o -> o.getIntValue("indentType") == 22).findFirst().get().getString("id");
            server.driverAccept(orderId, null);
            waitFor(() -> shown(main) instanceof OrderListNewFragment
                    && ((ViewPager) shown(main).getView().findViewById(R.id.Viewpager)).getCurrentItem() == 1);

            // A withdrawal plus a resubmitted attestation that the server then approves changes
            // the supplier's bankMoney. The mine tab showing that new amount in money_text is
            // taken as proof that it reloaded.
            assertEquals(200, post("personal/withdraw", "amount=100&bankCardId=" + server.bankCards(PHONE).get(0).getString("id")).getIntValue("code"));
            com.alibaba.fastjson.JSONObject info = server.supplierInfo(PHONE);
            assertEquals(200, post("personal/supplierDentityAttestation", "id=" + info.getString("attestationId") + "&attestationType=2&principal="
                    + enc(info.getString("principal")) + "&idCard=" + info.getString("idCard") + "&companyName=" + enc(info.getString("companyName"))
                    + "&companyProvince=" + info.getString("addressProvince") + "&headImg=" + enc(info.getString("headImg"))).getIntValue("code"));
            server.approveAttestation(PHONE);
            String money = server.supplierInfo(PHONE).getString("bankMoney");
            waitFor(() -> main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MineFragment)
                    .anyMatch(f -> money.equals(((TextView) f.getView().findViewById(R.id.money_text)).getText().toString())));
        } finally {
            service.destroy();
        }
    }

    /**
     * Returns the visible fragment in the R.id.frg container; findFirst().get() fails when every
     * tab there is hidden.
     */
    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.frg && !f.isHidden()).findFirst().get();
    }

    @Test
    public void startWithStoredUserStartsService() {
        login();
        // Calling onCreate again with a login stored must start MySocketService; only the next
        // started service is checked.
        RuntimeEnvironment.getApplication().onCreate();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MySocketService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void testScreenSendsOpen() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        try {
            // Waits for the Socketer singleton to connect before the tap, so the click sends over
            // a live socket and the server then sees client 123456 bound.
            waitFor(() -> com.virtue.socketlibrary.manager.Socketer.getInstance(activity).isConnected);
            click(activity.findViewById(R.id.btn));
            waitFor(() -> server.socketClientBound("123456"));
        } finally {
            // Closed in finally so the singleton's connection does not carry over into later
            // tests.
            com.virtue.socketlibrary.manager.Socketer.getInstance(activity).closeSocketer();
        }
    }
}
