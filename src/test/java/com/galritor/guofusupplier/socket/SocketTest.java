package com.galritor.guofusupplier.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galritor.guofusupplier.AppTestBase;
import com.galritor.guofusupplier.view.entity.UserInfoEntity;
import com.galritor.guofusupplier.view.entity.event.RefreshDataEvent;
import com.galritor.guofusupplier.view.ui.TestActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

/** The push socket: MySocketService against the stand-in's socket side, and the developer's test screen. */
public class SocketTest extends AppTestBase {
    private final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void onRefresh(RefreshDataEvent event) {
        events.add(event.getType());
    }

    @Test
    public void serviceRegistersUserAndTurnsPushesIntoRefreshEvents() {
        UserInfoEntity user = login();
        ServiceController<MySocketService> service = Robolectric.buildService(MySocketService.class).create();
        EventBus.getDefault().register(this);
        try {
            waitFor(() -> server.socketClientBound(user.getId()));
            assertTrue(server.socketFrames().contains("{\"type\":\"OPEN\",\"clientName\":\"" + user.getId() + "\"}"));

            server.pushSocket(user.getId(), "{\"type\":\"MESSAGE\",\"orderType\":26}");
            server.pushSocket(user.getId(), "{\"type\":\"MESSAGE\",\"orderType\":30}");
            server.pushSocket(user.getId(), "{\"type\":\"tongyi\"}");
            waitFor(() -> events.size() == 3);
            assertEquals(List.of(1, 5, 6), events);
        } finally {
            EventBus.getDefault().unregister(this);
            service.destroy();
        }
    }

    @Test
    public void startWithStoredUserStartsService() {
        login();
        RuntimeEnvironment.getApplication().onCreate();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MySocketService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void testScreenSendsOpen() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        try {
            waitFor(() -> com.virtue.socketlibrary.manager.Socketer.getInstance(activity).isConnected);
            click(activity.findViewById(com.galritor.guofusupplier.R.id.btn));
            waitFor(() -> server.socketClientBound("123456"));
        } finally {
            com.virtue.socketlibrary.manager.Socketer.getInstance(activity).closeSocketer();
        }
    }
}
