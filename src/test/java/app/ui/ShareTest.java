package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.selrania.zhaozhaolicai.R;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    @Test
    public void shareReachesWeChatAndQzone() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareDialogActivity.class)
                .putExtra("url", "http://127.0.0.1/pages/u_invite.html").putExtra("title", "邀请").putExtra("description", "送红包");
        ShareDialogActivity share = Robolectric.buildActivity(ShareDialogActivity.class, intent).setup().get();
        share.findViewById(R.id.wechat).performClick();
        SendMessageToWX.Req req = share.api.sent.get(0);
        assertEquals(0, req.scene);
        assertEquals("http://127.0.0.1/pages/u_invite.html", req.message.mediaObject.webpageUrl);
        assertEquals("邀请", req.message.title);
        assertTrue(share.isFinishing());
        share.findViewById(R.id.qzone).performClick();
        assertEquals("送红包", share.tencent.qzoneShares.get(0).getString("summary"));
    }
}
