/*
 * Drives the feedback and about screens for a logged-in supplier. Feedback must be refused while
 * it is empty, and once sent it must reach the server under the login's phone. The about screen
 * must show its version and its title.
 */
package com.galritor.guofusupplier.view.ui.mine;

import static org.junit.Assert.assertEquals;

import android.view.Gravity;
import android.widget.EditText;

import com.galritor.guofusupplier.R;

import org.junit.Before;
import org.junit.Test;

/** Feedback and about. */
public class MineScreensTest extends MineTestBase {

    @Before
    public void logIn() {
        login();
    }

    @Test
    public void feedbackIsStoredOnTheServer() {
        FeedbackActivity a = start(FeedbackActivity.class, null);
        // An empty submit only toasts and leaves the screen open, so the first toast read is that
        // refusal.
        click(a.findViewById(R.id.submit_tv));
        assertEquals("请输入反馈内容", toast());
        ((EditText) a.findViewById(R.id.content_et)).setText("希望增加更多钢厂");
        click(a.findViewById(R.id.submit_tv));
        // The screen finishing marks the submit reply as handled, so the server record can be read
        // right after.
        waitFor(a::isFinishing);
        assertEquals("希望增加更多钢厂", server.feedback(PHONE).get(0).getString("content"));
    }

    @Test
    public void aboutShowsNameAndVersion() {
        AboutAppActivity a = start(AboutAppActivity.class, null);
        assertEquals("版本号：1.0", text(a, R.id.version_tv));
        assertEquals("关于我们", a.mTitleBar.getTextView(Gravity.CENTER).getText().toString());
    }
}
