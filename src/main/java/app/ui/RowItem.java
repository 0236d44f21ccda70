package app.ui;

public abstract class RowItem {

    public abstract long getDate();

    public abstract int getKind();

    public abstract long getAmount();

    public abstract String getName();

    /**
     * Fields are tab-separated, but the name follows the amount with no separator.
     */
    @Override
    public String toString() {
        return getDate() + "\t" + getKind() + "\t" + getAmount() + getName();
    }
}
