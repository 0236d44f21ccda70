package app.ui;

/**
 * Same settings as AppConfig under the name some callers use.
 */
public class ApiConfig extends AppConfig {
}
