/*
 * Wraps one object in a holder tagged with an int type, so that the holder can serve as whichever
 * listener, factory or helper that object needs: a leanback grid layout, a fetch task, a video
 * renderer, a source cache, a JSON type check, a recent-entry array, a metadata Bundle or a
 * permission request builder. Each constructor fixes the pairing of type and target, and each
 * method casts target to the one class it expects. A method called on a holder whose target is of
 * another class fails with ClassCastException. Only create() and the int constructor read type.
 */
package app.util;

import common.ErrorAction;
import common.StateCache;

import recent.RecentEntry;

import loading.LoadCallback;
import loading.Loadable;
import loading.Loader;

import video.FrameListener;
import video.VideoRenderer;

import store.Repository;

import input.EditTextHelper;

import label.TextViewHelper;

import request.PermissionRequest;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Y_2;
import androidx.fragment.app.l_2;
import androidx.fragment.app.v_2;
import androidx.leanback.widget.GridLayoutManager;
import androidx.leanback.widget.b0_2;
import androidx.leanback.widget.q_2;
import androidx.leanback.widget.u0_2;
import androidx.lifecycle.O_2;
import androidx.lifecycle.S_2;
import androidx.lifecycle.z_2;

import com.fongmi.android.tv.App;

import ui.BaseActivity;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import deps.Dependencies;

import okhttp3.Headers;

import signal.SignalListener;
import provider.ObjectFactory;
import dialog.DialogBuilder;
import config.Options;
import factory.Extras;
import factory.Initializer;
import check.Checks;
import appcontext.ContextStore;
import core.Cell;
import inject.ComponentModule;
import inject.CompositeComponent;
import inject.PairComponent;
import provide.Source;
import fetch.FetchTask;
import net.Http;
import tasks.TaggedTask;
import resource.Assets;
import json.Lexer;
import json.SyntaxException;
import collect.Lists;
import permission.SpecialPermissions;
import collection.KeyMap;
import strings.Strings;

public final class TaggedHolder
implements
LoadCallback,
FrameListener,
z_2,
SignalListener,
androidx.leanback.widget.e_2,
b0_2,
S_2 ,
ObjectFactory{
    /**
     * Tag set once by every constructor; create() reads it to choose between type 28 and all other
     * values.
     */
    public final int type;
    /**
     * Public and mutable, so the class a method expects must still be here when it is called.
     */
    public Object target;
    /**
     * The flag is ignored and target stays null until a caller assigns it.
     */
    public TaggedHolder(int type, boolean flag){
        this.type = type;
    }
    /**
     * Type 23 gets an empty concurrent map for resolveSource, 25 a three-slot array of nulls for
     * pushInitializer, and any other value an empty Bundle for putText.
     */
    public TaggedHolder(int type){
        this.type = type;
        switch (type) {
            case 23:
                target = new ConcurrentHashMap();
                break;
            case 25: 
                target = new RecentEntry[3];
                break;
            default:
                target = new Bundle();
                break;
        }
    }
    public TaggedHolder(Object target, int type){
        this.type = type;
        this.target = target;
    }

    /**
     * Root must implement DialogInterface.OnDismissListener or the cast throws; once the cast
     * succeeds, closing the dialog calls back into root.
     */
    public TaggedHolder(View root){
        this.type = 7;
        Dialog dialog = new DialogBuilder(App.instance.activity).setView(root).create();
        this.target = dialog;
        dialog.setOnDismissListener((DialogInterface.OnDismissListener) root);
    }

    public TaggedHolder(EditText et){
        this.type = 5;
        this.target = new EditTextHelper(et);
    }
    public TaggedHolder(TextView view){
        this.type = 6;
        this.target = new TextViewHelper(view);
    }

    public TaggedHolder(Options options){
        this.type = 21;
        // The options are copied before wrapping, so later changes to options.values do not show
        // here and writes through the wrapper throw UnsupportedOperationException.
        this.target = Collections.unmodifiableMap(new HashMap(options.values));
    }

    public TaggedHolder(Initializer[] initializers){
        this.type = 24;
        // A null array fails here rather than later inside c().
        Checks.checkNotNull(initializers, "initializers");
        this.target = initializers;
    }

    public static Context getContext(){
        // ContextStore.current must hold a WeakReference; once its context has been collected this
        // returns null.
        return (Context) ((WeakReference) ContextStore.current.target).get();
    }

    @Override
    public final O_2 a(Class modelClass){
        // Always throws; view models come only from c(), which needs extras.
        throw new UnsupportedOperationException(
            "Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }

    public void b(Object object, int position, int length, int row, int edge) {
        View view = (View)object;
        GridLayoutManager layout = (GridLayoutManager)target;
        int secEdge;
        // Both extreme int values mean no edge was given, so the secondary edge is taken from the
        // layout's secondary state instead.
        if (edge == Integer.MIN_VALUE || (edge == Integer.MAX_VALUE)) {
            u0_2 secondary = layout.Y.secondary;
            secEdge = layout.W.c ? (secondary.i - secondary.k) : secondary.j;
        }
        else {
            secEdge = edge;
        }
        int secEnd;
        int secStart;
        // With W.c set, the span ends at the edge and runs back by length; otherwise it
        // starts at the edge. For edge 100 and length 40 that is 60..100 or 100..140.
        if (layout.W.c) {
            secStart = secEdge - length;
            secEnd = secEdge;
        }
        else {
            secEnd = secEdge + length;
            secStart = secEdge;
        }
        int primaryStart = layout.b1(row) + layout.Y.primary.j - layout.K_3;
        // Saved view state is looked up by the position as a decimal string and restored before i1
        // lays the view out; with no cache or no entry the view keeps its own state.
        StateCache cache = layout.d0.cache;
        if (cache != null) {
            SparseArray container = cache.get(Integer.toString(position));
            if (container != null) {
                view.restoreHierarchyState(container);
            }
        }
        layout.i1(view, row, secStart, secEnd, primaryStart);
        if (!layout.v.g) {
            layout.E1();
        }

        // Runs only when the low two bits of C are not 1. If s is set, a nonzero t is first passed
        // through o1; then the scroller's a takes u.F and j() runs when t is zero, or t is
        // positive and g1() holds, or t is negative and f1() holds.
        if ((layout.C & 3) != 1) {
            q_2 scroller = layout.H;
            if (scroller != null) {
                if (scroller.s) {
                    if (scroller.t != 0) {
                        scroller.t = scroller.u.o1(scroller.t, true);
                    }
                }
                if (scroller.t == 0 || ((scroller.t > 0 && scroller.u.g1()) || ((scroller.t < 0 && scroller.u.f1())))) {
                    scroller.a = scroller.u.F;
                    scroller.j();
                }
            }
        }
    }

    @Override
    public final O_2 c(Class modelClass, Extras extras){
        final Initializer[] initializers = (Initializer[]) this.target;
        O_2 viewModel = null;

        for (final Initializer initializer : initializers) {
            if (initializer.modelClass.equals(modelClass)) {
                viewModel = initializer.initializer.apply(extras);
            }
        }
        if (viewModel == null) {
            throw new IllegalArgumentException("No initializer set for given class " + modelClass.getName());
        }
        return viewModel;
    }

    @Override
    public Object create() {
        // Type 28 needs a Cell whose value is a Repository and whose source is a p_2; every other
        // type needs a Dependencies, whose seven fields are passed in order.
        switch (type) {
            case 28: Cell cell = (Cell)target;
                return new PairComponent((Repository)cell.value, (android.support.v4.media.session.p_2)cell.source);
            default: Dependencies deps = (Dependencies)target;
                return new CompositeComponent((Source)deps.first, (Source)deps.second, (Source)deps.third,
                (Source)deps.fourth, (ComponentModule)deps.fifth, (ComponentModule)deps.sixth, 
                (android.support.v4.media.session.p_2)deps.seventh);
        }
    }

    @Override
    public void onFirstFrameRendered() {
        VideoRenderer renderer = (VideoRenderer) this.target;
        if (renderer.surface != null) {
            renderer.events.renderedFirstFrame(renderer.surface);
            renderer.firstFrameReported = true;
        }
    }

    @Override
    public void onFrameDropped() {
        VideoRenderer renderer = (VideoRenderer) this.target;
        if (renderer.surface != null) {
            // Adds one to the second count and nothing to the first.
            renderer.updateDroppedCounts(0, 1);
        }
    }

    @Override
    public void onLoadCompleted(Loadable loadable, long time, long duration) {
        FetchTask task = (FetchTask) this.target;
        boolean ready;
        // The flag is copied under LoadState.lock, so the lock is not held while the task starts
        // or the callback runs.
        synchronized (LoadState.lock) {
            ready = LoadState.ready;
        }
        if (ready) {
            task.start();
            return;
        }

        // When not ready the task is not started; its callback gets an IOException wrapping
        // ConcurrentModificationException instead.
        task.callback.onError(new IOException(new ConcurrentModificationException()));
    }

    @Override
    public void onSignal() {
        Y_2 operation = (Y_2) this.target;
        operation.a();
    }
    
    @Override
    public void h(Object object) {
        // A null object is ignored; otherwise the fragment's view becomes the dialog's content
        // only when o0 is set and s0 is not null, and a view that already has a parent throws.
        if (object != null) {
            l_2 fragment = (l_2) this.target;
            Dialog dialog;
            if (fragment.o0) {
                View view = fragment.N();
                if (view.getParent() != null) {
                    throw new IllegalStateException("DialogFragment can not be attached to a container view");
                }
                if ((dialog = fragment.s0) != null) {
                    if (Log.isLoggable("FragmentManager", Log.DEBUG)) {
                        StringBuilder message = new StringBuilder();
                        message.append("DialogFragment ");
                        message.append(this);
                        message.append(" setting the content view on ");
                        message.append(fragment.s0);

                    }
                    dialog.setContentView(view);
                }
            }
        }
    }

    @Override
    public ErrorAction onLoadError(Loadable loadable, long time, long duration, IOException error, int retryCount) {
        ((FetchTask) this.target).callback.onError(error);
        // Every error goes to the callback, and the same action is returned whatever the retry
        // count is.
        return Loader.ERROR_ACTION;
    }

    /**
     * The position is offset by w to get the child index, so it must be at least w.
     */
    public int k(int position, boolean append, Object[] array, boolean sched) {
        GridLayoutManager layout = (GridLayoutManager) this.target;
        // With w at 5, position 7 maps to child index 2.
        View child = layout.e1(position - layout.w);

        // When a.k() of the layout params is true, the child is not added or focused, only stored
        // and measured below.
        if (!(((androidx.leanback.widget.p_2) child.getLayoutParams())
        .a.k())) {
            // Appending uses index -1, the end; otherwise the child goes in at index 0.
            layout.b(child, append ? -1 : 0, sched);

            // J of -1 leaves the child's own visibility.
            int visibility = layout.J;
            if (visibility != -1) child.setVisibility(visibility);

            // Hand pending focus moves to the newly added focusable children
            q_2 scroller;
            if ((scroller = layout.H) != null && !scroller.s && scroller.t != 0) {
                GridLayoutManager owner = scroller.u;
                // The search starts one step of U from F in the direction of t's sign; with F 10,
                // U 3 and t 2 it checks 13, then 16. Each visible candidate, which must also have
                // focusable children when R() is true, moves F there and brings t one closer to
                // zero, until t is zero or no view exists at the next position.
                int next = scroller.t > 0 ? owner.F + owner.U : owner.F - owner.U;
                View focusable = null;

                while (scroller.t != 0) {
                    View candidate = scroller.b.y.s(next);
                    if (candidate == null)
                        break;
                    if (
                        candidate.getVisibility() == View.VISIBLE && 
                        ((!owner.R() || (candidate.hasFocusable())))
                    ) {
                        owner.F = next;
                        scroller.t = scroller.t > 0 ? scroller.t - 1 : scroller.t + 1;
                        focusable = candidate;
                    }
                    next = scroller.t > 0 ? next + owner.U : next - owner.U;
                }

                if (focusable != null && (owner.R())) {
                    // Bit 0x20 of C is set only while requestFocus runs and is cleared right
                    // after.
                    owner.C |= 0x20;
                    focusable.requestFocus();
                    owner.C &= ~0x20;
                }
            }

            // When the low bits of C are not 1, U0 runs only for the position at F with no
            // scroller; otherwise, with bit 4 clear, it runs for the position at F, or, when bit
            // 0x10 is set, F moves to this position if it is at or past F and the child has
            // focusable children, and bit 0x10 is cleared.
            if ((layout.C & 3) != 1) {
                if (position == layout.F && layout.H == null) {
                    layout.U0();
                }
            } else {
                if ((layout.C & 4) == 0) {
                    if ((layout.C & 0x10) == 0 && position == layout.F) {
                        layout.U0();
                    } else if ((layout.C & 0x10) != 0 && position >= layout.F && child.hasFocusable()) {
                        layout.F = position;
                        layout.C &= ~0x10;
                        layout.U0();
                    }
                }
            }
            layout.k1(child);
        }

        // The child is returned through array[0] on both paths; the size comes from Y0 when s is 0
        // and from X0 otherwise.
        array[0] = child;
        return layout.s == 0 ? GridLayoutManager.Y0(child) : GridLayoutManager.X0(child);
    }

    public String resolveSource(String source) {
        ConcurrentHashMap<String, String> cache = (ConcurrentHashMap)target;
        // A cached result is returned as stored, so each source is resolved once per holder.
        if (cache.containsKey(source))
            return cache.get(source);

        if (source.startsWith("http")) {
            String content = "";
            try {
                Uri uri = Uri.parse(source);
                File file = cacheFile(uri);
                boolean isLocal = "127.0.0.1".equals(uri.getHost());
                // Requests go out with a fixed User-Agent header; the body is read whole as bytes
                // and decoded as UTF-8 below.
                byte[] bytes = Http.newCall(source, Headers.of("User-Agent", "Mozilla/5.0")).execute().body().bytes();
            // Only remote downloads get a disk copy
            if (!isLocal && file != null) {
                // The write runs on its own thread as a type 29 task, so the caller does not wait
                // on disk.
                new Thread(new TaggedTask(file, bytes, 29)).start();
            }
            content = new String(bytes, StandardCharsets.UTF_8);
            }
            catch (Exception e) {
                // On any failure the last disk copy, if its file exists, is read through c.c0; if
                // that also fails, content stays as it was set before the try.
                try {
                    File file = cacheFile(Uri.parse(source));
                    if (file != null && file.exists())
                        content = com.bumptech.glide.c.c0(file);
                }
                catch (Exception ignored) {
                    
                }
            }
            // Whatever content ends with is cached, so a failed fetch is not tried again on later
            // calls.
            cache.put(source, content);
        }
        if (source.startsWith("assets"))
            cache.put(source, Assets.read(source));
            
        // For example, "lib/a.js" is read from "js/lib/a.js"; a source matching no prefix was
        // never put, so get returns null.
        if (source.startsWith("lib/"))
            cache.put(source, Assets.read("js/" + source));
        
        return cache.get(source);
    }

    private static File cacheFile(Uri uri) {
        String segment = uri.getLastPathSegment();
        if (segment == null) {
            return com.bumptech.glide.c.T(segment);
        }
        // Only the last name is kept, so a segment like "sub/name.js" becomes "name.js" before it
        // goes to c.T.
        String name = new File(segment).getName();
        if (name.isEmpty() || name.equals(".") || name.equals("..")) {
            // A null result means no disk copy is written or read for this source.
            return null;
        }
        return com.bumptech.glide.c.T(name);
    }

    public Object parseJson(String json) throws SyntaxException {
        Lexer lexer = new Lexer(new StringReader(json));
        Cell cell = new Cell();
        cell.source = lexer;
        cell.nextToken(false, false);
        Object value = cell.readValue();
        // After the single value, any further token fails, with the message naming the token that
        // was found.
        if (cell.nextToken(false, false) != 0) {
            throw lexer.error(null, "Expected end of input, got " + cell.token, true);
        }
        Class expected = (Class)this.target;
        // Object.class accepts any value, null included; for any other class a null value or an
        // instance of an unrelated class, such as a List when Map is expected, fails.
        if (expected == Object.class || value != null && expected.isAssignableFrom(value.getClass())) {
            return expected.cast(value);
        }
        throw lexer.error(null, "JSON did not contain the correct type, expected " + expected.getSimpleName() + ".", true);
    }

    public int n() {
        GridLayoutManager layout = (GridLayoutManager)this.target;
        // The count is offset by w, the same amount k, o, p and v subtract to get a child index.
        return layout.v.b() + layout.w;
    }

    public int o(int position) {
        GridLayoutManager layout = (GridLayoutManager)this.target;
        View view = layout.s(position - layout.w);
        // Bit 0x40000 of C selects t.c over t.f for this child's edge.
        if ((layout.C & 0x40000) != 0) {
            return layout.t.c(view);
        }
        return layout.t.f(view);
    }

    public int p(int position) {
        GridLayoutManager layout = (GridLayoutManager)this.target;
        View view = layout.s(position - layout.w);
        // Bounds go into the one static rect h0 shared by every call; the width is returned when s
        // is 0, the height otherwise.
        Rect rect = GridLayoutManager.h0;
        layout.B(rect, view);
        if (layout.s == 0) {
            return rect.width();
        }
        return rect.height();
    }

    public void q() {
        v_2 host = (v_2) this.target;
        host.o.M();
    }

    public PermissionRequest buildPermissionRequest(String... names) {
        // The names are copied, so later changes to the varargs array do not reach the request.
        List permissions = Lists.toList(Arrays.copyOf(names, names.length));

        int sdkInt = Build.VERSION.SDK_INT;
        BaseActivity activity = (BaseActivity) this.target;
        if (activity == null) {
            Checks.throwMissing(null);
            throw null;
        }
        int targetSdk = activity.getApplicationInfo().targetSdkVersion;

        LinkedHashSet normalPermissions = new LinkedHashSet();
        LinkedHashSet specialPermissions = new LinkedHashSet();
        // Names in SpecialPermissions.ALL go to the special set, the rest to the normal set; both
        // sets keep first-seen order and drop duplicates.
        for (int index = 0; index < permissions.size(); ++index) {
            String permission = (String)permissions.get(index);
            if (SpecialPermissions.ALL.contains(permission)) {
                specialPermissions.add(permission);
                continue;
            }
            normalPermissions.add(permission);
        }

        // Background location moves to the normal set on API 29, or on API 30 when the app targets
        // below 30.
        if (specialPermissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION") &&
            ((sdkInt == Build.VERSION_CODES.Q) || (sdkInt == Build.VERSION_CODES.R && targetSdk < Build.VERSION_CODES.R))) 
        {
            specialPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION");
            normalPermissions.add("android.permission.ACCESS_BACKGROUND_LOCATION");
        }

        // Notifications move to the normal set only when both the device and the target SDK are at
        // least 33.
        if (specialPermissions.contains("android.permission.POST_NOTIFICATIONS") && 
            sdkInt >= Build.VERSION_CODES.TIRAMISU &&
            targetSdk >= Build.VERSION_CODES.TIRAMISU
        ) {
            specialPermissions.remove("android.permission.POST_NOTIFICATIONS");
            normalPermissions.add("android.permission.POST_NOTIFICATIONS");
        }

        PermissionRequest request = new PermissionRequest();
        // The request starts with code -1 and six empty result sets, holding only the activity and
        // the two permission groups.
        request.code = -1;
        request.granted = new LinkedHashSet();
        request.denied = new LinkedHashSet();
        request.blocked = new LinkedHashSet();
        request.pending = new LinkedHashSet();
        request.forwarded = new LinkedHashSet();
        request.explained = new LinkedHashSet();
        request.activity = activity;
        request.normalPermissions = normalPermissions;
        request.specialPermissions = specialPermissions;
        
        return request;
    }

    public void v(int position) {
        GridLayoutManager layout = (GridLayoutManager)this.target;
        View view = layout.s(position - layout.w);
        // When the low two bits of C are 1, E0 gets B, the index a.n gives for the view, and the
        // view; otherwise y0 gets the view and B.
        if ((layout.C & 3) == 1) {
            layout.E0(layout.B, layout.a.n(view), view);
            return;
        }
        layout.y0(view, layout.B);
    }

    // Shifts the stored entries back by one, dropping the last one
    public void pushInitializer(RecentEntry entry) {
        RecentEntry displaced;
        RecentEntry[] entries = (RecentEntry[])this.target;
        RecentEntry current = entry;
        // With entries A, B, C and D pushed, the array becomes D, A, B and C is dropped.
        for (int index = 0; index < 3; ++index) {
            displaced = entries[index];
            entries[index] = current;
            current = displaced;
        }
    }

    public void putText(String key, String value) {
        KeyMap keyTypes = MediaMetadataCompat.n;
        // Keys absent from n are accepted; a listed key whose type is not 1 throws before anything
        // is stored.
        if (keyTypes.containsKey(key) && keyTypes.get(key) != 1) {
            throw new IllegalArgumentException(Strings.concat("The ", key, " key cannot be used to put a String"));
        }
        ((Bundle) this.target).putCharSequence(key, value);
    }

    @Override
    public void onLoadCanceled(Loadable loadable, long time, long duration, boolean released) {

    }
}
