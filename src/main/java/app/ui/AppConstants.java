package app.ui;

/**
 * Same holder as AppInfo under the name some callers use.
 */
public class AppConstants extends AppInfo {
}
