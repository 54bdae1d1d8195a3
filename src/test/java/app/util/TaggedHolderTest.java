/*
 * Unit tests for the many roles of TaggedHolder, reached through different constructors and tag
 * arguments. The roles are bundle text puts, a recent-entries array, component building, a model
 * factory, frame and load callbacks, fragment hooks, a dialog around a view and an options
 * snapshot. Most tests wrap a plain object from the other packages or a library stub, call one
 * method and then inspect that object's fields. The stubs' flags, such as cancelled, saved and
 * dismissed, are what prove that a call reached them.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.media.session.p_2;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Y_2;
import androidx.fragment.app.l_2;
import androidx.fragment.app.v_2;
import androidx.lifecycle.O_2;

import config.Options;
import core.Cell;
import deps.Dependencies;
import factory.Extras;
import factory.Initializer;
import fetch.FetchTask;
import inject.ComponentModule;
import inject.CompositeComponent;
import inject.PairComponent;
import loading.Loader;
import provide.Source;
import recent.RecentEntry;
import store.Repository;
import ui.BaseActivity;
import video.VideoRenderer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaggedHolderTest {
    /**
     * A view that is also a dismiss listener, so a dialog built around it can report dismissal
     * through the dismissed flag.
     */
    static class Root extends FrameLayout implements DialogInterface.OnDismissListener {
        boolean dismissed;

        Root(Context context) {
            super(context);
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            dismissed = true;
        }
    }

    @Test
    public void putTextRefusesNonTextKeys() {
        TaggedHolder holder = new TaggedHolder(0);
        holder.putText("android.media.metadata.TITLE", "title");
        holder.putText("custom", "value");
        // A holder made from 0 alone exposes the Bundle it writes into as target.
        Bundle bundle = (Bundle) holder.target;
        assertEquals("title", bundle.getCharSequence("android.media.metadata.TITLE"));
        assertEquals("value", bundle.getCharSequence("custom"));
        // DURATION is listed in MediaMetadataCompat.n as a long (0), not text (1), so putting a
        // String under it must throw, while an unlisted key such as "custom" is accepted.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
            () -> holder.putText("android.media.metadata.DURATION", "1"));
        assertEquals("The android.media.metadata.DURATION key cannot be used to put a String", e.getMessage());
    }

    @Test
    public void pushInitializerKeepsTheLastThree() {
        TaggedHolder holder = new TaggedHolder(25);
        RecentEntry[] entries = {new RecentEntry(), new RecentEntry(), new RecentEntry(), new RecentEntry()};
        for (RecentEntry entry : entries) {
            holder.pushInitializer(entry);
        }
        // Four pushes into a holder made from 25 are expected to keep only the latest three,
        // newest first: entries 3, 2, then 1.
        assertArrayEquals(new RecentEntry[] {entries[3], entries[2], entries[1]}, (RecentEntry[]) holder.target);
    }

    @Test
    public void createBuildsEachComponent() {
        Cell cell = new Cell();
        cell.value = new Repository();
        cell.source = new p_2();
        // A Cell with tag 28 must give a PairComponent holding the very value and source objects,
        // checked with assertSame, not copies.
        PairComponent pair = (PairComponent) new TaggedHolder(cell, 28).create();
        assertSame(cell.value, pair.repository);
        assertSame(cell.source, pair.token);

        Dependencies deps = new Dependencies();
        deps.first = new Source();
        deps.second = new Source();
        deps.third = new Source();
        deps.fourth = new Source();
        deps.fifth = new ComponentModule();
        deps.sixth = new ComponentModule();
        deps.seventh = new p_2();
        // Dependencies with tag 0 must give a CompositeComponent whose seven fields take the seven
        // slots in the same order.
        CompositeComponent composite = (CompositeComponent) new TaggedHolder(deps, 0).create();
        assertArrayEquals(new Object[] {deps.first, deps.second, deps.third, deps.fourth, deps.fifth, deps.sixth, deps.seventh},
            new Object[] {composite.first, composite.second, composite.third, composite.fourth, composite.fifth,
                composite.sixth, composite.token});
    }

    @Test
    public void factoryCreatesOnlyRegisteredModels() {
        O_2 model = new O_2();
        TaggedHolder factory = new TaggedHolder(new Initializer[] {new Initializer(O_2.class, extras -> model)});
        // c is expected to return the exact model made by the Initializer registered for O_2, to
        // reject an unregistered class with an IllegalArgumentException naming it, and to make a
        // throw UnsupportedOperationException; a null array must fail already at construction.
        assertSame(model, factory.c(O_2.class, new Extras()));
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> factory.c(String.class, new Extras()));
        assertEquals("No initializer set for given class java.lang.String", e.getMessage());
        assertThrows(UnsupportedOperationException.class, () -> factory.a(O_2.class));
        assertThrows(NullPointerException.class, () -> new TaggedHolder((Initializer[]) null));
    }

    @Test
    public void frameEventsNeedASurface() {
        VideoRenderer renderer = new VideoRenderer();
        List<Object> events = new ArrayList<>();
        renderer.events = events::add;
        TaggedHolder holder = new TaggedHolder(renderer, 0);
        holder.onFirstFrameRendered();
        holder.onFrameDropped();
        // Without renderer.surface both callbacks are expected to do nothing: no event, no flag,
        // no count.
        assertTrue(events.isEmpty());
        assertFalse(renderer.firstFrameReported);
        assertEquals(0, renderer.droppedFrames);

        renderer.surface = new Object();
        holder.onFirstFrameRendered();
        holder.onFrameDropped();
        // Once a surface is set, the first-frame call is expected to hand that surface to events
        // and set firstFrameReported, and one drop to raise droppedFrames to 1.
        assertEquals(List.of(renderer.surface), events);
        assertTrue(renderer.firstFrameReported);
        assertEquals(1, renderer.droppedFrames);
    }

    @Test
    public void loadCallbacksStartOrFailTheTask() {
        int[] runs = {0};
        List<IOException> errors = new ArrayList<>();
        TaggedHolder holder = new TaggedHolder(new FetchTask(() -> runs[0]++, errors::add), 0);
        // LoadState.ready is a static shared by every test in the JVM; true lets completion run
        // the task once without any error.
        LoadState.ready = true;
        holder.onLoadCompleted(null, 0, 0);
        assertEquals(1, runs[0]);
        assertTrue(errors.isEmpty());

        LoadState.ready = false;
        holder.onLoadCompleted(null, 0, 0);
        assertEquals(1, runs[0]);
        // With ready false the task must not run again, and the callback instead gets an
        // IOException whose cause is a ConcurrentModificationException.
        assertTrue(errors.get(0).getCause() instanceof ConcurrentModificationException);

        IOException error = new IOException();
        // onLoadError must forward the very IOException to the task's callback and return the
        // shared Loader.ERROR_ACTION.
        assertSame(Loader.ERROR_ACTION, holder.onLoadError(null, 0, 0, error, 3));
        assertSame(error, errors.get(1));
    }

    @Test
    public void fragmentCallbacks() {
        Y_2 operation = new Y_2();
        new TaggedHolder(operation, 0).onSignal();
        // onSignal is expected to reach the stub's a, the only method shown that sets cancelled.
        assertTrue(operation.cancelled);

        v_2 host = new v_2();
        host.o.saved = true;
        new TaggedHolder(host, 0).q();
        // q is expected to reach the Controller's M, the only method shown that clears saved.
        assertFalse(host.o.saved);

        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        l_2 fragment = new l_2();
        fragment.o0 = true;
        fragment.s0 = new Dialog(activity);
        fragment.view = new View(activity);
        TaggedHolder holder = new TaggedHolder(fragment, 0);
        holder.h(null);
        // With a null argument the fragment's view must stay detached.
        assertNull(fragment.view.getParent());
        holder.h(fragment);
        assertSame(fragment.s0.getWindow().getDecorView(), fragment.view.getRootView());
        // Passing the fragment puts its view inside the dialog's window, and a second call with
        // the view already attached must throw IllegalStateException.
        assertThrows(IllegalStateException.class, () -> holder.h(fragment));
    }

    @Test
    public void dialogContextAndOptions() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        Root root = new Root(activity);
        // A holder built from the view is expected to expose as target a Dialog whose window holds
        // root and which reports dismissal to root.
        Dialog dialog = (Dialog) new TaggedHolder(root).target;
        dialog.show();
        assertSame(dialog.getWindow().getDecorView(), root.getRootView());
        dialog.dismiss();
        // Dialog sends its dismiss callback through a Handler, so the main looper must be idled
        // before the flag is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(root.dismissed);
        // getContext is expected to give the activity that BaseActivity published on creation.
        assertSame(activity, TaggedHolder.getContext());

        Options options = new Options();
        options.values.put("key", "old");
        Map snapshot = (Map) new TaggedHolder(options).target;
        options.values.put("key", "new");
        assertEquals("old", snapshot.get("key"));
        // The Options holder's target must be a read-only copy: a later change to options.values
        // does not show in it, and put throws UnsupportedOperationException.
        assertThrows(UnsupportedOperationException.class, () -> snapshot.put("other", "value"));
    }
}
