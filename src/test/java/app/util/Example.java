/*
 * Smoke run that prints three TaggedHolder results. They are a JSON string parsed with
 * Object.class, the asset a holder built from 23 resolves for "lib/x.js", and the normal and
 * special sets split from three permission names for a Robolectric BaseActivity.
 */
package app.util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import request.PermissionRequest;
import ui.BaseActivity;

/**
 * Makes a few holders as the app would and prints what they give: mvn -B test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        System.out.println("JSON:  " + new TaggedHolder(Object.class, 0).parseJson("{\"name\": \"grid\", \"rows\": [1, 2]}"));
        // ResolveSourceTest expects this path to read the bundled one-line JavaScript file.
        System.out.println("Asset: " + new TaggedHolder(23).resolveSource("lib/x.js"));
        // setup drives create through resume, so BaseActivity.onCreate has published the activity
        // before the request is built.
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        PermissionRequest request = new TaggedHolder(activity, 0).buildPermissionRequest(
            "android.permission.CAMERA", "android.permission.SYSTEM_ALERT_WINDOW", "android.permission.POST_NOTIFICATIONS");
        System.out.println("Normal: " + request.normalPermissions + ", special: " + request.specialPermissions);
    }
}
