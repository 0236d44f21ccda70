package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.TreeMap;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** Records what reaches the request's three callbacks. */
    static class Probe extends ApiClient {
        String flag, msg, error;
        JSONObject json;

        Probe() {
            context = RuntimeEnvironment.getApplication();
        }

        protected void onSuccess(String flag, String msg, JSONObject json) {
            this.flag = flag;
            this.msg = msg;
            this.json = json;
        }

        protected void onFailure(String flag, String msg) {
            this.flag = flag;
            this.msg = msg;
        }

        protected void onError(String msg) {
            this.error = msg;
        }

        Callable<Boolean> done() {
            return new Callable<Boolean>() {
                public Boolean call() {
                    return flag != null || error != null;
                }
            };
        }
    }

    @Test
    public void requestIsDecodedAndAnswered() throws Exception {
        for (int i = 0; i < 6; i++) {   // the layout is picked at random: each of the three in turn
            Probe probe = new Probe();
            probe.request("kingdom.ifrs.get_user_key", "", new TreeMap());
            ServerRule.await(probe.done());
            assertEquals("1", probe.flag);
            String key = probe.json.getJSONArray("items").getJSONObject(0).getString("vField");
            assertTrue(RsaKeyParser.parsePublicKey(key) != null);
        }
    }
}
