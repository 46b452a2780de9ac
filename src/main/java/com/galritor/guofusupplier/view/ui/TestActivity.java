/*
 * Opens a socket connection to HttpUtils.IP when the view is set up and logs connects, disconnects
 * and each received message. Each button tap sends a fixed OPEN message, and the connection is
 * closed on destroy. Configuration, the listener, sending and shutdown all go through
 * Socketer.getInstance, so they act on the instance that call returns rather than on anything this
 * activity owns.
 */
package com.galritor.guofusupplier.view.ui;

import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.title.TitleBarView;
import com.jalravex.common.base.activity.BaseActivity;
import com.jalravex.common.common.baselog.ViseLog;
import com.jalravex.common.utils.annotations.ContentView;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.socket.TestServer;
import com.galritor.guofusupplier.util.HttpUtils;
import com.galritor.guofusupplier.view.entity.FastEntity;
import com.virtue.socketlibrary.manager.Socketer;
import com.virtue.socketlibrary.type.ReceiveType;
import com.virtue.socketlibrary.utils.OnReceiveListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@ContentView(R.layout.test_activity)
public class TestActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBarView mTitleBar;
    @BindView(R.id.btn)
    Button mBtn;
    private Calendar mSelectedDate;
    private List<FastEntity> mCardEntityList = new ArrayList<>();
    private int mSelectPosition;
    private TestServer testServer;

    @Override
    protected void initView(Bundle savedInstanceState) {


        mCardEntityList.add(new FastEntity("-666"));

         // Port HttpUtils.SOCKET_PORT. Replies are cut into fixed 2048-length frames, and outgoing data longer than
         // 1500 bytes is split.
         Socketer.getInstance(getApplicationContext())
                .bindServerConnect(HttpUtils.IP,HttpUtils.SOCKET_PORT)//绑定服务器
                .setTimeout(15)//设置连接超时时间
                .setEncode("UTF_8")//设置字符集编码
                .setReceiveType(ReceiveType.FIXED_LENGTH)//设置字符粘包处理类型为固定长度
                .setMsgLength(2048)//设置固定长度
                .setSendMaxByteLength(1500)//设置发送字节数超过多少时候就进行拆分发送
                .start();//开始连接服务器
        // The listener is registered after start has been called. Its connect and disconnect
        // callbacks only log.
        Socketer.getInstance(this).setOnReceiveListener(new OnReceiveListener() {
            @Override public void onConnected(Socketer socketer) {
                ViseLog.e("服务器连接成功");
            }

            @Override public void onDisconnected(Socketer socketer) {
                ViseLog.e("服务器断开连接");
            }


            /**
             * 接收类型为定长，收到的数据长度可能大于实际发送的数据长度
             */
            @Override public void onResponse(final String message) {
                // The message is logged through runOnUiThread, so this runs on the main thread
                // whatever thread delivers the response.
                runOnUiThread(new Runnable() {
                    @Override public void run() {
                        ViseLog.e("数据===》》"+message);
                    }
                });
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the connection and the socketer, which lets go of the listener above.
        Socketer.getInstance(getApplicationContext()).closeConnect();
        Socketer.getInstance(getApplicationContext()).closeSocketer();
    }

    /**
     * Taps arrive here through the debounced click listener that the binding class installs on the
     * button.
     */
    @OnClick(R.id.btn)
    public void onViewClicked() {


            // The payload is 37 ASCII characters, so it is 37 bytes in UTF-8, well under the
            // 1500-byte split threshold, and goes out in one piece.
            Socketer.getInstance(this)
                    .sendStrData("{\"type\":\"OPEN\",\"clientName\":\"123456\"}");

    }
}
