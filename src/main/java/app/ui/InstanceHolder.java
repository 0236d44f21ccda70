/*
 * Holds one InstanceHolder built when the nested Holder class initializes, on the first
 * getInstance call; the byte constructor just delegates.
 */
package app.ui;

public final class InstanceHolder {
    InstanceHolder(byte b) {
        this();
    }

    private InstanceHolder() {
    }

    public static final class Holder {
        private static final InstanceHolder INSTANCE = new InstanceHolder((byte) 0);

        public static InstanceHolder getInstance() {
            return INSTANCE;
        }
    }
}
