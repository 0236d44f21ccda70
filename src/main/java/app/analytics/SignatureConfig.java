/*
 * Decides, once per process, whether this device takes part in a configured policy and which group
 * and policy number it gets. getInstance builds the singleton from ConfigStore's policy spec and
 * interval, and onResult runs configure again when a new ConfigStore.Config is delivered.
 * configure derives two fractions, p13 and p07, from a signature string kept in shared
 * preferences. It then passes a spec starting with SIG7 to applyWeightedPolicy or one starting
 * with FIXED to applyFixedPolicy, which set enabled, group and policy. The private-field
 * Serializable nested classes mirror AnalyticsData's holders but carry no behavior here.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.design.R;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import app.ui.AppState;
import ui.ConfigStore;
import app.ui.DeviceIds;
import app.ui.IoUtils;
import app.ui.LifecycleCallbacks;
import app.ui.ResultListener2;

public final class SignatureConfig implements ResultListener2 {
    /**
     * Created lazily under the class lock in getInstance; the Context from the first call is kept
     * for the life of the singleton.
     */
    private static SignatureConfig instance = null;
    public boolean enabled = false;
    /**
     * -1 until configure runs; it is only stored and printed by toString.
     */
    private int interval = -1;
    /**
     * enabled is set to false on failure, but group and policy are never reset to -1. After a
     * later configure call disables, they keep their earlier values, so check enabled before using
     * them.
     */
    public int policy = -1;
    public int group = -1;
    /**
     * p13 is compared against the SIG13 threshold to gate the device out; p07 picks the group in
     * the weighted policy.
     */
    private float p13 = 0.0F;
    private float p07 = 0.0F;
    private Context context = null;

    /**
     * <p>configure.</p>
     *
     * @param sig a {@link java.lang.String} object.
     * @param interval a int.
     */
    public final void configure(String sig, int interval) {
        // Stored before any check, so even a rejected or null spec updates the interval.
        this.interval = interval;
        // Preferences come from a helper given the context. With no preferences, or no stored
        // signature, the method falls through and disables.
        SharedPreferences preferences = R.ॱ(this.context);
        String s;
        if (preferences == null) {
            s = null;
        } else {
            s = preferences.getString("signature", null);
        }
        // getInstance and onResult pass null for a spec that fails isValid, which also ends up
        // disabled here.
        if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(sig)) {
            try {
                // Both values are hex slices of the stored signature scaled into [0, 1).
                this.p13 = s == null ? 0.0F : Integer.valueOf(s.substring(24, 29), 16).intValue() / 1048576.0f;
                // Example: if chars 12 to 16 are 80000, p07 is 524288 / 1048576 = 0.5. A signature
                // shorter than 29 chars makes substring throw, which the catch below turns into
                // disabled.
                this.p07 = s == null ? 0.0F : Integer.valueOf(s.substring(12, 17), 16).intValue() / 1048576.0f;
                if (sig.startsWith("SIG7")) {
                    this.applyWeightedPolicy(sig);
                    return;
                }
                if (sig.startsWith("FIXED")) {
                    this.applyFixedPolicy(sig);
                }
                // A spec matching neither prefix returns without changing enabled, group or
                // policy.
                return;
            }
            catch (Exception e) {
                // Parse failures in either helper, such as a non-numeric weight or an out-of-range
                // index, end up here and disable.
                this.enabled = false;
                return;
            }
        }
        this.enabled = false;
    }

    private SignatureConfig(Context context, String s, int n) {
        this.context = context;
        this.configure(s, n);
    }

    public static synchronized SignatureConfig getInstance(Context context) {
        if (instance == null) {
            ConfigStore.Config config = ConfigStore.getInstance(context).config;
            // Specs that fail isValid are replaced with null, which configure treats as disabled.
            String s = config.policySpec != null && isValid(config.policySpec) ? config.policySpec : null;
            int interval = config.getInterval(0);
            instance = new SignatureConfig(context, s, interval);
        }
        return instance;
    }

    /**
     * <p>isValid.</p>
     *
     * @param s a {@link java.lang.String} object.
     * @return a boolean.
     */
    public static boolean isValid(String s) {
        // A spec has six pipe-separated fields: 0 the kind, 1 weights or a group number, 2 and 3
        // an optional SIG13 threshold, 4 RPT or DOM, 5 a comma list of policy numbers.
        if (TextUtils.isEmpty(s)) {
            return false;
        }
        String[] split = s.split("\\|");
        // String.split drops trailing empty strings, so a spec whose last field is empty has fewer
        // than six parts and fails here.
        if (split.length != 6) {
            return false;
        }
        // For SIG7, weights and policies must have the same count. Example:
        // SIG7|0.3,0.7|SIG13|0.5|RPT|4,9 passes with two of each.
        if (split[0].startsWith("SIG7") && split[1].split(",").length == split[5].split(",").length) {
            return true;
        }
        if (split[0].startsWith("FIXED")) {
            int length = split[5].split(",").length;
            try {
                int count = Integer.parseInt(split[1]);
                // For FIXED, field 1 is a group number from 1 up to the policy count. Example:
                // with policies 4,9, group 2 passes and group 3 fails.
                if (length >= count && count > 0) {
                    return true;
                }
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return false;
    }

    // Picks the group whose cumulative weight first exceeds p07.
    private void applyWeightedPolicy(String spec) {
        if (spec == null) {
            return;
        }
        String[] split = spec.split("\\|");
        // Without SIG13 in field 2 the threshold is 0, so any positive p13 disables. Otherwise p13
        // must not exceed field 3; with threshold 0.5, a p13 of 0.62 disables.
        float threshold = split[2].equals("SIG13") ? Float.valueOf(split[3]).floatValue() : 0.0F;
        if (this.p13 > threshold) {
            this.enabled = false;
            return;
        }
        float[] weights = null;
        if (split[0].equals("SIG7")) {
            String[] parts = split[1].split(",");
            weights = new float[parts.length];
            for (int i = 0; i < parts.length; ++i) {
                weights[i] = Float.valueOf(parts[i]);
            }
        }
        int[] policies = null;
        // RPT parses the policy list directly. DOM disables when DeviceIds.isRestricted is true,
        // and otherwise parses with errors swallowed, leaving the array partly filled. Any other
        // value leaves policies null.
        if (split[4].equals("RPT")) {
            String[] parts = split[5].split(",");
            policies = new int[parts.length];
            for (int i = 0; i < parts.length; ++i) {
                policies[i] = Integer.valueOf(parts[i]);
            }
        } else if (split[4].equals("DOM")) {
            if (DeviceIds.isRestricted(this.context)) {
                this.enabled = false;
                return;
            }
            try {
                String[] parts = split[5].split(",");
                policies = new int[parts.length];
                for (int i = 0; i < parts.length; ++i) {
                    policies[i] = Integer.valueOf(parts[i]);
                }
            }
            catch (Exception ex) {
            }
        }
        // Example: weights 0.3,0.7 and p07 0.45. A running sum of 0.3 does not exceed 0.45, but
        // 1.0 does, giving index 1 and group 2. If the weights total no more than p07, index stays
        // -1 and the device is disabled.
        int index = -1;
        float sum = 0.0f;
        for (int j = 0; j < weights.length; ++j) {
            sum += weights[j];
            if (this.p07 < sum) {
                index = j;
                break;
            }
        }
        if (index != -1) {
            this.enabled = true;
            this.group = index + 1;
            // When policies is null, group is updated but policy keeps its previous value.
            if (policies != null) {
                this.policy = policies[index];
                return;
            }
        } else {
            this.enabled = false;
        }
    }

    // Uses the group number given directly in the spec.
    private void applyFixedPolicy(String spec) {
        if (spec == null) {
            return;
        }
        String[] split = spec.split("\\|");
        // Same threshold gate as the weighted policy: without SIG13 any positive p13 disables.
        float threshold = split[2].equals("SIG13") ? Float.valueOf(split[3]).floatValue() : 0.0F;
        if (this.p13 > threshold) {
            this.enabled = false;
            return;
        }
        int fixedGroup = -1;
        if (split[0].equals("FIXED")) {
            // Field 1 is the 1-based group; a spec that came through isValid has it between 1 and
            // the policy count.
            fixedGroup = Integer.valueOf(split[1]);
        }
        int[] policies = null;
        if (split[4].equals("RPT")) {
            String[] parts = split[5].split(",");
            policies = new int[parts.length];
            for (int i = 0; i < parts.length; ++i) {
                policies[i] = Integer.valueOf(parts[i]);
            }
        } else if (split[4].equals("DOM")) {
            if (DeviceIds.isRestricted(this.context)) {
                this.enabled = false;
                return;
            }
            try {
                String[] parts = split[5].split(",");
                policies = new int[parts.length];
                for (int i = 0; i < parts.length; ++i) {
                    policies[i] = Integer.valueOf(parts[i]);
                }
            }
            catch (Exception ex) {
            }
        }
        if (fixedGroup != -1) {
            this.enabled = true;
            this.group = fixedGroup;
            if (policies != null) {
                // Group is 1-based, so group 2 reads policies[1].
                this.policy = policies[fixedGroup - 1];
                return;
            }
        } else {
            // Reached when field 0 starts with FIXED without equaling it, since fixedGroup then
            // stays -1.
            this.enabled = false;
        }
    }

    @Override
    public final void onResult(ConfigStore.Config config) {
        String s;
        if (config.policySpec != null && isValid(config.policySpec)) {
            s = config.policySpec;
        }
        else {
            s = null;
        }
        this.configure(s, config.getInterval(0));
    }

    /**
     * <p>toString.</p>
     *
     * @return a {@link java.lang.String} object.
     */
    @Override
    public final String toString() {
        // Leaves out enabled and group, so a disabled state is not visible in this output.
        return " p13:" + this.p13 + " p07:" + this.p07 + " policy:" + this.policy + " interval:" + this.interval;
    }

    /**
     * These holders have private fields and no accessors; nothing in this class reads or writes
     * them after construction.
     */
    public static class SignatureTiming implements Serializable {
        private long timestamp = 0L;
    }

    public static class SignatureEntry implements Serializable {
        private String key = null;
        private String value = null;
    }

    public static class SignatureParams implements Serializable {
        private HashMap params = new HashMap();
        private HashMap extras = new HashMap();
    }

    public static class SignatureStats implements Serializable {
        private long startTime = 0L;
        private long endTime = 0L;
        private int sessionCount = 0;
        private int eventCount = 0;
        private ArrayList records = new ArrayList();
    }

    public static final class SignatureVersion implements Serializable
    {
        private int version = 0;
        private long size = 0L;
        private String label = null;
    }

    public static class SignatureTally implements Serializable
    {
        private Integer count = 0;
        private long duration = 0L;
        private boolean active = false;
    }

    public static class SignatureGroup implements Serializable
    {
        private String eventId = null;
        private ArrayList events = new ArrayList();
    }

    /**
     * Implements LifecycleCallbacks but declares no methods of its own here.
     */
    public static class SignatureEvent implements Serializable, LifecycleCallbacks
    {
        private long timestamp = 0L;
        private long duration = 0L;
        private String message = null;
    }

    public static class SignatureRecord implements Serializable, LifecycleCallbacks
    {
        private int type = 0;
        private String name = null;
        private String eventId = null;
        private long startTime = 0L;
        private long endTime = 0L;
        private int level = 0;
        private HashMap parameters = new HashMap();
    }

    public static final class SignatureLocation implements Serializable {
        private double latitude = 0.0;
        private double longitude = 0.0;
        private long timestamp = 0L;
    }

    public static final class SignatureSession implements Serializable {
        private String id = null;
        private long startTime = 0L;
        private long endTime = 0L;
        private long duration = 0L;
    }

    public static class SignatureStore implements Serializable {
        private ArrayList sessions = new ArrayList();
        private ArrayList errors = new ArrayList();
        private ArrayList events = new ArrayList();
        private SignatureTiming timing = new SignatureTiming();
        private SignatureTally counter = new SignatureTally();
        private HashMap parameters = new HashMap();
        private SignatureEntry meta = new SignatureEntry();
        private SignatureParams settings = new SignatureParams();
        private ArrayList pending = new ArrayList();
        private String sessionToken = null;
    }

    /**
     * Like AnalyticsData.DeviceInfo, fills Build fields on construction, and also calls
     * IoUtils.getUserAgent() whenever an instance is created.
     */
    public static class DeviceProfile implements Serializable {
        private String appKey = null;
        private String appVersion = null;
        private String apiKey = null;
        private String imei = null;
        private String deviceId = null;
        private String carrier = null;
        private String country = null;
        private int platformCode = 0;
        private String sdkName = AppState.SDK_NAME;
        private String sdkVersion = AppState.SDK_VERSION;
        private String platform = "Android";
        private String locale = null;
        private int installId = 0;
        private int screenCode = 0;
        private String language = null;
        private String network = null;
        private String connection = null;
        private String telephony = null;
        private String operatorName = null;
        private String userAgent = IoUtils.getUserAgent();
        private String osName = "Android";
        private String osVersion = Build.VERSION.RELEASE;
        private String product = null;
        private String serial = null;
        private String hardware = null;
        private String model = Build.MODEL;
        private String board = Build.BOARD;
        private String brand = Build.BRAND;
        private long buildTime = Build.TIME;
        private String manufacturer = Build.MANUFACTURER;
        private String buildId = Build.ID;
        private String device = Build.DEVICE;
        private String hardwareId = null;
        private String advertisingId = null;
        private long reportDelay = 8L;
        private String timezone = null;
        private String sessionKey = null;
        private String fingerprint = null;
        private String resolution = null;
        private String carrierName = null;
        private String accessSubtype = null;
        private long firstRunTime = 0L;
        private long lastRunTime = 0L;
        private long sessionTime = 0L;
        private String channel = null;
        private String referrer = null;
    }

    public static class SignatureCrashReport implements Serializable, LifecycleCallbacks
    {
        private int errorCode = 0;
        private String stackTrace = null;
        private long timestamp = 0L;
        private long duration = 0L;
        private long memoryUsed = 0L;
        private boolean fatal = false;
        private ArrayList logs = new ArrayList();
        private ArrayList events = new ArrayList();
        private SignatureTraffic traffic = new SignatureTraffic();
        private SignatureLocation location = new SignatureLocation();
    }

    public static final class SignatureTraffic implements Serializable
    {
        private long bytesIn = 0L;
        private long bytesOut = 0L;
    }
}
