/*
 * Mutable bag of permission sets, a request code and the requesting BaseActivity, all unset at
 * first.
 */
package request;

import java.util.Set;

import ui.BaseActivity;

public class PermissionRequest {
    public int code;
    public Set granted, denied, blocked, pending, forwarded, explained;
    public Set normalPermissions, specialPermissions;
    public BaseActivity activity;
}
