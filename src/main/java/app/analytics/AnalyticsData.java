/*
 * Holds one serializable analytics payload: device attributes in DeviceInfo and collected records
 * in Store, plus the record types that go into it. ErrorEvent, EventRecord and CrashReport
 * implement DataCallback, and their onEvent files the record into a list of the given
 * AnalyticsData's Store: pending for ErrorEvent, sessions or errors grouped by event id for
 * EventRecord, and events for CrashReport. isComplete checks whether the required DeviceInfo
 * strings are set. The other nested types are plain public-field holders with defaults that
 * callers fill and read directly.
 */
package app.analytics;

import android.os.Build;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import app.ui.AppState;
import app.ui.DataCallback;
import app.ui.DeviceIds;
import app.ui.ProfileBuilder;

public class AnalyticsData implements Serializable {
    /**
     * Static, so one counter is shared by every AnalyticsData instance; no method here reads or
     * writes it.
     */
    public static long sessionCounter = 0L;
    public DeviceInfo deviceInfo = new DeviceInfo();
    public Store store = new Store();

    /**
     * Returns true only when all eight checked DeviceInfo fields are non-null. An empty string
     * still counts as set, and unchecked fields such as appName or locale do not affect the
     * result.
     */
    public final boolean isComplete() {
        if (deviceInfo.network != null && deviceInfo.connection != null && deviceInfo.userAgent != null && deviceInfo.apiKey != null && deviceInfo.deviceId != null && deviceInfo.carrier != null && deviceInfo.appKey != null && deviceInfo.appVersion != null) {
            return true;
        }
        return false;
    }

    public static class Timing implements Serializable {
        public long timestamp = 0L;
    }

    public static class Tally implements Serializable {
        /**
         * Boxed Integer starting at 0, so it is never null unless a caller assigns null.
         */
        public Integer count = 0;
        public long duration = 0L;
        public boolean active = false;
    }

    public static class KeyValue implements Serializable {
        public String key = null;
        public String value = null;
    }

    /**
     * Error record that, passed to onEvent, appends itself to the target store's pending list; if
     * that list is null the record is dropped without error.
     */
    public static class ErrorEvent implements Serializable, DataCallback {
        public long timestamp = 0L;
        public long duration = 0L;
        public String message = null;

        @Override
        public final void onEvent(AnalyticsData object) {
            if (object.store.pending != null) {
                object.store.pending.add(this);
            }
        }
    }

    public static class EventRecord implements Serializable, DataCallback {
        /**
         * Selects where onEvent files the record: 1 goes to sessions, 2 goes to errors, and any
         * other value is not stored at all.
         */
        public int type = 0;
        public String eventId = null;
        public String name = null;
        public long startTime = 0L;
        public long endTime = 0L;
        public HashMap parameters = new HashMap();

        @Override
        public final void onEvent(AnalyticsData object) {
            // A record without an event id takes the current session id from ProfileBuilder, so
            // records logged under the same session id end up in the same group.
            if (this.eventId == null) {
                this.eventId = ProfileBuilder.getSessionId();
            }
            // Type 1 records are grouped by event id into the sessions list.
            if (object.store.sessions != null) {
                // Anything thrown while grouping, such as a ClassCastException if the list holds
                // something other than EventGroup, is swallowed and control continues to the
                // errors block.
                try {
                    if (this.type == 1) {
                        int size = object.store.sessions.size();
                        if (size > 0) {
                            // Linear search for a group with the same non-empty id. The match is
                            // removed and re-added so the most recently updated group moves to the
                            // end. Example: sessions [A, B, C] plus a record for A gives [B, C,
                            // A], with A holding one more event.
                            int index = 0;
                            while (index < size) {
                                EventGroup group = (EventGroup) object.store.sessions.get(index);
                                if (!TextUtils.isEmpty(group.eventId) && group.eventId.equals(this.eventId)) {
                                    object.store.sessions.remove(group);
                                    group.events.add(this);
                                    object.store.sessions.add(group);
                                    // Returning here also skips the errors block below, which only
                                    // acts on type 2 records anyway.
                                    return;
                                }
                                ++index;
                            }
                            EventGroup newGroup = new EventGroup();
                            newGroup.eventId = this.eventId;
                            newGroup.events.add(this);
                            // contains uses EventGroup's inherited identity equality, so this new
                            // object is not found and is added.
                            if (!object.store.sessions.contains(newGroup)) {
                                object.store.sessions.add(newGroup);
                            }
                        } else {
                            EventGroup newGroup = new EventGroup();
                            newGroup.eventId = this.eventId;
                            newGroup.events.add(this);
                            object.store.sessions.add(newGroup);
                        }
                    }
                } catch (Throwable throwable) {

                }
            }
            // Type 2 records are grouped by event id into the errors list.
            if (object.store.errors != null) {
                try {
                    if (this.type == 2) {
                        int size = object.store.errors.size();
                        if (size > 0) {
                            int index = 0;
                            while (index < size) {
                                EventGroup group = (EventGroup) object.store.errors.get(index);
                                if (!TextUtils.isEmpty(group.eventId) && group.eventId.equals(this.eventId)) {
                                    // Same move-to-end update as for sessions: the matched group
                                    // is removed, extended and appended again.
                                    object.store.errors.remove(group);
                                    group.events.add(this);
                                    object.store.errors.add(group);
                                    return;
                                }
                                ++index;
                            }
                            EventGroup newGroup = new EventGroup();
                            newGroup.eventId = this.eventId;
                            newGroup.events.add(this);
                            object.store.errors.add(newGroup);
                            return;
                        }
                        EventGroup newGroup = new EventGroup();
                        newGroup.eventId = this.eventId;
                        newGroup.events.add(this);
                        object.store.errors.add(newGroup);
                    }
                    // Records of any other type end here after the sessions block has run.
                    return;
                } catch (Throwable throwable) {
                    return;
                }
            }
        }
    }

    /**
     * Bucket of records sharing one event id; onEvent adds EventRecord objects to events in
     * arrival order.
     */
    public static class EventGroup implements Serializable {
        public String eventId = null;
        public ArrayList events = new ArrayList();
    }

    public static final class Location implements Serializable {
        private double latitude;
        private double longitude;
        private long timestamp;

        /**
         * <p>Constructor for Location.</p>
         */
        public Location() {
            this.latitude = 0.0;
            this.longitude = 0.0;
            this.timestamp = 0L;
        }
    }

    public static final class Traffic implements Serializable {
        public long bytesIn = 0L;
        public long bytesOut = 0L;
    }

    public static final class Session implements Serializable {
        public String id = null;
        public long startTime = 0L;
        private long endTime = 0L;
        private long duration = 0L;
    }

    /**
     * Crash record that, passed to onEvent, appends itself to the target store's events list, or
     * is dropped if that list is null.
     */
    public static class CrashReport implements Serializable, DataCallback {
        private int errorCode = 0;
        public String stackTrace = null;
        public long timestamp = 0L;
        public long duration = 0L;
        public long memoryUsed = 0L;
        private boolean fatal = false;
        public ArrayList logs = new ArrayList();
        public Traffic traffic = new Traffic();
        private Location location = new Location();

        static {
            new HashMap();
        }

        @Override
        public final void onEvent(AnalyticsData object) {
            if (object.store.events != null) {
                object.store.events.add(this);
            }
        }
    }

    public static final class AppVersion implements Serializable {
        public int version = 0;
        public long size = 0L;
        private String label = null;
    }

    public static class Statistics implements Serializable {
        public long startTime = 0L;
        public long endTime = 0L;
        public int sessionCount = 0;
        public int eventCount = 0;
        public ArrayList records = new ArrayList();
    }

    public static class Parameters implements Serializable {
        public HashMap params = new HashMap();
        public HashMap extras = new HashMap();
    }

    /**
     * Target of every onEvent in this class: sessions and errors receive EventGroup objects,
     * events receives CrashReport objects and pending receives ErrorEvent objects. Each list
     * starts empty but non-null.
     */
    public static class Store implements Serializable {
        public ArrayList sessions = new ArrayList();
        public ArrayList errors = new ArrayList();
        public ArrayList events = new ArrayList();
        public Timing timing = new Timing();
        public Tally counter = new Tally();
        public HashMap parameters = new HashMap();
        public KeyValue meta = new KeyValue();
        public Parameters settings = new Parameters();
        public ArrayList pending = new ArrayList();
        public String sessionToken = null;
    }

    /**
     * Several fields are filled at construction from android.os.Build, AppState constants and
     * DeviceIds.getInstallId(), so creating an AnalyticsData reads device properties immediately.
     * The rest start null or zero and must be set before isComplete returns true.
     */
    public static class DeviceInfo implements Serializable {
        public String apiKey = null;
        public String deviceId = null;
        public String appName = null;
        public String appVersion = null;
        public String appKey = null;
        public String carrier = null;
        public String sdkLabel = null;
        public int platformCode = 0;
        public String sdkName = AppState.SDK_NAME;
        public String sdkVersion = AppState.SDK_VERSION;
        public String language = "Android";
        public String locale = null;
        public int screenCode = 0;
        public String platform = null;
        public String installId = DeviceIds.getInstallId();
        public String osName = "Android";
        public String osVersion = Build.VERSION.RELEASE;
        public String userAgent = null;
        public String connection = null;
        public String network = null;
        public String model = Build.MODEL;
        public String board = Build.BOARD;
        public String brand = Build.BRAND;
        public long buildTime = Build.TIME;
        public String manufacturer = Build.MANUFACTURER;
        public String buildId = Build.ID;
        public String device = Build.DEVICE;
        public String country = null;
        public String timezone = null;
        public long resolution = 8L;
        public String advertisingId = null;
        public String hardwareId = null;
        public String fingerprint = null;
        public String reportDelay = null;
        public String channel = null;
        public String referrer = null;
        public long firstRunTime = 0L;
        public long lastRunTime = 0L;
        public long sessionTime = 0L;
        public String carrierName = null;
        public String totalTime = null;
    }
}
