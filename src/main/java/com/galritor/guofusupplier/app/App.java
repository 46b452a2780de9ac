/*
 * Sets up process-wide state once at launch: it configures the server endpoints in HttpUtils and
 * AppConfig, restores the saved token and user, and starts ARouter. It keeps the current user in a
 * static field that the rest of the app reads through getCurrentUser and replaces through setUser.
 */
package com.galritor.guofusupplier.app;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.socket.MySocketService;
import com.galritor.guofusupplier.util.HttpUtils;
import com.galritor.guofusupplier.view.entity.UserInfoEntity;
import com.jalravex.common.helper.utils.AppConfig;
import com.jalravex.common.utils.AppUtils;
import com.jalravex.common.utils.SpUtils;

/**
 * The application: reads the server setting (values/server.xml, overridden by the system
 * properties server.ip, server.port, socket.port), restores the logged-in user and token, and starts
 * the push socket for a stored user.
 */
public class App extends Application {
    private static UserInfoEntity user;

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs first because setUser later gets its context from AppUtils.getContext().
        AppUtils.init(this);
        HttpUtils.IP = System.getProperty("server.ip", getString(R.string.server_ip));
        // A port string that is not a number makes parseInt throw, and startup stops.
        HttpUtils.PORT = Integer.parseInt(System.getProperty("server.port", getString(R.string.server_port)));
        HttpUtils.SOCKET_PORT = Integer.parseInt(System.getProperty("socket.port", getString(R.string.socket_port)));
        AppConfig.setBaseUrl("http://" + HttpUtils.IP + ":" + HttpUtils.PORT + "/");
        HttpUtils.MESSAGE_HTML = AppConfig.getBaseUrl() + "h5/information?id=";
        // Falls back to an empty string when no token was saved.
        AppConfig.setAuthorization(SpUtils.getString(this, "Authorization", ""));
        user = SpUtils.getDataEntity("user_info", UserInfoEntity.class);
        ARouter.init(this);
        if (user != null) startService(new Intent(this, MySocketService.class));
    }

    /** The logged-in user, null when logged out. */
    public static UserInfoEntity getCurrentUser() {
        return user;
    }

    /** The logged-in user, kept as JSON under user_info; null logs out. */
    public static void setUser(UserInfoEntity userInfo) {
        user = userInfo;
        if (userInfo == null) SpUtils.remove(AppUtils.getContext(), "user_info");
        else SpUtils.putDataEntity("user_info", userInfo);
    }
}
