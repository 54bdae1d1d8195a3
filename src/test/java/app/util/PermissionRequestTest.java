/*
 * Checks that buildPermissionRequest, on a holder wrapping a live BaseActivity, splits names into
 * normal and special sets and keeps the argument order. At the default SDK, overlay and background
 * location are expected to be special and notifications normal. At SDK 29 background location is
 * expected to be normal and notifications special, so the split depends on Build.VERSION.SDK_INT
 * and not only on SpecialPermissions.ALL.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import request.PermissionRequest;
import ui.BaseActivity;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequestTest {
    private static final String CAMERA = "android.permission.CAMERA";
    private static final String OVERLAY = "android.permission.SYSTEM_ALERT_WINDOW";
    private static final String NOTIFY = "android.permission.POST_NOTIFICATIONS";
    private static final String BACKGROUND = "android.permission.ACCESS_BACKGROUND_LOCATION";

    private PermissionRequest request() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        return new TaggedHolder(activity, 0).buildPermissionRequest(CAMERA, OVERLAY, NOTIFY, BACKGROUND);
    }

    @Test
    public void sortsNormalAndSpecialInOrder() {
        PermissionRequest request = request();
        // Copying into an ArrayList makes the assertion check order, so both sets must keep
        // insertion order.
        assertEquals(List.of(CAMERA, NOTIFY), new ArrayList<>(request.normalPermissions));
        assertEquals(List.of(OVERLAY, BACKGROUND), new ArrayList<>(request.specialPermissions));
    }

    @Test
    public void backgroundLocationIsNormalAtSdk29() {
        // Robolectric lets SDK_INT be overwritten; the finally restores 35 so later tests in the
        // same JVM see that level again.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            PermissionRequest request = request();
            assertEquals(List.of(CAMERA, BACKGROUND), new ArrayList<>(request.normalPermissions));
            assertEquals(List.of(OVERLAY, NOTIFY), new ArrayList<>(request.specialPermissions));
        }
        finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    @Test
    public void noActivityThrows() {
        // A holder built from 0 and false instead of an activity is expected to throw
        // NullPointerException when it builds a request.
        assertThrows(NullPointerException.class, () -> new TaggedHolder(0, false).buildPermissionRequest(CAMERA));
    }
}
