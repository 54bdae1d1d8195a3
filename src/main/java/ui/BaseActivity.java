/*
 * On creation each activity records itself twice: strongly in App.instance.activity, and wrapped
 * in a WeakReference inside a new TaggedHolder stored in ContextStore.current. The most recently
 * created activity wins, and App.onCreate must have run first.
 */
package ui;

import android.app.Activity;
import android.os.Bundle;

import app.util.TaggedHolder;
import appcontext.ContextStore;

import com.fongmi.android.tv.App;

import java.lang.ref.WeakReference;

public class BaseActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.instance.activity = this;
        ContextStore.current = new TaggedHolder(new WeakReference<>(this), 0);
    }
}
