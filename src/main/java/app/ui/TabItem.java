/*
 * activeColor is not set by the constructor and stays 0 until it is assigned.
 */
package app.ui;

/**
 * One entry of BottomNavigationBar: its icon and label, and the colour resource of its active state.
 */
public final class TabItem {
    public int iconRes;
    public String label;
    public int activeColor;

    public TabItem(int iconRes, String label) {
        this.iconRes = iconRes;
        this.label = label;
    }
}
