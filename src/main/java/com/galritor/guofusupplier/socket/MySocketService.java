/*
 * Runs an unbound service that configures and starts the socket client, registers a receive
 * listener and schedules heartBeatRunnable on mHandler. onResponse and the heartbeat share
 * sendTime: every response records its time, and the heartbeat sends only when the last response
 * is at least HEART_BEAT_RATE old. Server messages are parsed by type and turned into
 * RefreshDataEvent posts on EventBus. onDestroy must run to stop the heartbeat loop and release
 * the connection.
 */
package com.galritor.guofusupplier.socket;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.jalravex.common.common.baselog.ViseLog;
import com.galritor.guofusupplier.app.App;
import com.galritor.guofusupplier.util.HttpUtils;
import com.galritor.guofusupplier.view.entity.event.RefreshDataEvent;
import com.virtue.socketlibrary.manager.Socketer;
import com.virtue.socketlibrary.type.ParseMode;
import com.virtue.socketlibrary.type.ReceiveType;
import com.virtue.socketlibrary.utils.OnReceiveListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps a socket to HttpUtils.IP on port HttpUtils.SOCKET_PORT (6666 by default). It sends OPEN with the user id on connect, sends a
 * heartbeat every 30 s, and posts RefreshDataEvent for server messages.
 */
public class MySocketService extends Service {
    private static final String TAG = "MySocketService";

    /**
     * Interval in milliseconds, used both as the heartbeat delay and as the silence needed before
     * a heartbeat is sent.
     */
    private static final long HEART_BEAT_RATE = 30000;
    /**
     * Starts at 0, so the first heartbeat run always sends. Example: a response at 10s and a run
     * at 30s gives 20s < 30s, so nothing is sent; the next run at 60s sees 50s and sends.
     */
    long sendTime = 0L;

    /**
     * Created with no Looper argument, so it posts to the thread that built the service.
     */
    Handler mHandler = new Handler();

    @Override
    public void onCreate() {
        super.onCreate();

        // The connection is configured and started only when getThreadGroup() returns null;
        // otherwise these settings are not applied again.
        if (Socketer.getInstance(getApplicationContext()).getThreadGroup() == null) {
            Socketer.getInstance(getApplicationContext())
                    .bindServerConnect(HttpUtils.IP, HttpUtils.SOCKET_PORT)
                    .setTimeout(15)
                    .setEncode("UTF_8")
                    .setParseMode(ParseMode.MANUALLY_PARSE)
                    .setReceiveType(ReceiveType.SEPARATION_SIGN)
                    .setMsgLength(2048)
                    .setSendMaxByteLength(1500)
                    .start();
        }

        // The first heartbeat check runs one interval after creation.
        mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);

        Socketer.getInstance(getApplicationContext()).setOnReceiveListener(new OnReceiveListener() {
            @Override
            public void onConnected(Socketer socketer) {
                ViseLog.e("服务器===？？？？？？？？" + socketer.isConnected);
                // OPEN is sent only with a logged-in user and a live connection, using the user id
                // as clientName.
                if (App.getCurrentUser()!=null&&socketer.isConnected){
                    Socketer.getInstance(getApplicationContext())
                            .sendStrData("{\"type\":\"OPEN\",\"clientName\":\"" + App.getCurrentUser().getId() + "\"}");
                }
            }

            @Override
            public void onResponse(String response) {
                    // Every response, OPEN replies included, counts as traffic and puts off the
                    // next heartbeat.
                    sendTime = System.currentTimeMillis();
                ViseLog.e("服务器返回的数据=====" + response);
                try {
                    // Invalid JSON, a missing type or a missing orderType throws JSONException,
                    // which is caught below, so that message posts nothing. Unknown types match no
                    // case and are ignored.
                    JSONObject jsonObject = new JSONObject(response);
                    String type = jsonObject.getString("type");
                    switch (type) {
                        case "MESSAGE":
                            ViseLog.e("服务socket====》》》》》》》》》》》》》》》》》》》》》》》》。");
                            if (jsonObject.getInt("orderType") == 26) {
                                EventBus.getDefault().post(new RefreshDataEvent(1));
                            } else {
                                EventBus.getDefault().post(new RefreshDataEvent(5));
                            }
                            break;
                        // Any reply other than the two success messages makes the service send
                        // OPEN again while a user is logged in.
                        case "OPEN":
                            //连接未建立时重新发送上线消息
                            if (!JSON.parseObject(response).getString("message").equals("连接成功") && !JSON
                                    .parseObject(response)
                                    .getString("message")
                                    .equals("连接已存在") && App.getCurrentUser() != null) {
                                Socketer.getInstance(getApplicationContext())
                                        .sendStrData("{\"type\":\"OPEN\",\"clientName\":\"" + App.getCurrentUser().getId() + "\"}");
                            }
                            break;
                        case "tongyi":
                            if (App.getCurrentUser()!=null) {
                                EventBus.getDefault().post(new RefreshDataEvent(6));
                            }
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDisconnected(Socketer socketer) {

            }
        });

        // EventBus refuses a subscriber with no @Subscribe method; setData provides one.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the heartbeat, closes the connection, then the socketer, then unregisters from EventBus.
        mHandler.removeCallbacks(heartBeatRunnable);
        Socketer.getInstance(getApplicationContext()).closeConnect();
        Socketer.getInstance(getApplicationContext()).closeSocketer();
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    Runnable heartBeatRunnable = new Runnable() {

        @Override
        public void run() {
            // Skips the send when a response arrived within the last interval.
            if (System.currentTimeMillis() - sendTime >= HEART_BEAT_RATE) {
                if (App.getCurrentUser()!=null) {
                    boolean isSuccess = Socketer.getInstance(getApplicationContext())
                            .sendStrData("{\"type\":\"HeartBeat\",\"clientName\":\"" + App.getCurrentUser().getId() + "\"}");
                    // On a failed send the pending run is removed and the connection is closed and
                    // reopened. The repost at the end of run then restores the single scheduled
                    // heartbeat.
                    if (!isSuccess) {
                        mHandler.removeCallbacks(heartBeatRunnable);
                        Socketer.getInstance(getApplicationContext()).closeConnect();
                        //连接服务器
                        Socketer.getInstance(getApplicationContext()).reConnectSever(HttpUtils.IP, HttpUtils.SOCKET_PORT);
                    }
                }

            }

            // Reposted on every run, including after a reconnect, so the heartbeat loop keeps
            // going until onDestroy removes it.
            mHandler.postDelayed(this, HEART_BEAT_RATE);
        }
    };


    /**
     * Receives String events on the main thread; the body is empty, so posted strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setData(String msg) {
    }



}
