package permission;

import java.util.Set;

/**
 * Permissions granted in settings rather than through the runtime dialog.
 */
public final class SpecialPermissions {
    public static final Set<String> ALL = Set.of(
        "android.permission.SYSTEM_ALERT_WINDOW",
        "android.permission.WRITE_SETTINGS",
        "android.permission.MANAGE_EXTERNAL_STORAGE",
        "android.permission.REQUEST_INSTALL_PACKAGES",
        "android.permission.ACCESS_BACKGROUND_LOCATION",
        "android.permission.POST_NOTIFICATIONS");
}
