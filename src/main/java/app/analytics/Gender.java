package app.analytics;

/**
 * The numeric codes are set explicitly, so reordering the constants does not change them.
 */
public enum Gender
{
    MALE(0),
    FEMALE(1),
    UNKNOWN(2);

    private final int code;

    /**
     * <p>Constructor for Gender.</p>
     *
     * @param code a int.
     */
    private Gender(final int code) {
        this.code = code;
    }
}
