package com.galritor.guofusupplier.view.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.widget.EditText;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.view.ui.PhotosDetailActivity;

import org.junit.Before;
import org.junit.Test;

/** Jobs 66, 67, 68: feedback, about, a photo full screen. */
public class MineScreensTest extends MineTestBase {

    @Before
    public void logIn() {
        login();
    }

    @Test
    public void feedbackIsStoredOnTheServer() {
        FeedbackActivity a = start(FeedbackActivity.class, null);
        click(a.findViewById(R.id.submit_tv));
        assertEquals("请输入反馈内容", toast());
        ((EditText) a.findViewById(R.id.content_et)).setText("希望增加更多钢厂");
        click(a.findViewById(R.id.submit_tv));
        waitFor(a::isFinishing);
        assertEquals("希望增加更多钢厂", server.feedback(PHONE).get(0).getString("content"));
    }

    @Test
    public void aboutShowsNameAndVersion() {
        AboutAppActivity a = start(AboutAppActivity.class, null);
        assertEquals("版本号：1.0", text(a, R.id.version_tv));
        assertEquals("关于我们", a.mTitleBar.getTextView(Gravity.CENTER).getText().toString());
    }

    @Test
    public void photoFullScreen() {
        AboutAppActivity from = start(AboutAppActivity.class, null);
        String url = server.supplierInfo(PHONE).getString("businessLicense");
        PhotosDetailActivity.startAction(from, url);
        PhotosDetailActivity a = start(PhotosDetailActivity.class, started(from));
        SubsamplingScaleImageView image = a.findViewById(R.id.imageView);
        waitFor(image::hasImage);
        assertTrue(image.getSWidth() > 0);
    }
}
