/*
 * Abstract row exposing a date, kind, amount and name, with toString writing them as one line in
 * that order.
 */
package app.ui;

public abstract class RowItem {

    public abstract long getDate();

    public abstract int getKind();

    public abstract long getAmount();

    public abstract String getName();

    /**
     * Fields are tab-separated.
     */
    @Override
    public String toString() {
        return getDate() + "\t" + getKind() + "\t" + getAmount() + "\t" + getName();
    }
}
