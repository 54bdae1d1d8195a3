package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.net.InetAddress;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResolveSourceTest {
    private final File cacheDir = RuntimeEnvironment.getApplication().getCacheDir();

    private MockWebServer serve(String body) throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody(body));
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        return server;
    }

    @Test
    public void downloadKeepsACopyThatServesWhenTheServerIsDown() throws Exception {
        MockWebServer server = serve("remote");
        String url = "http://localhost:" + server.getPort() + "/list.txt";
        assertEquals("remote", new TaggedHolder(23).resolveSource(url));
        assertEquals("Mozilla/5.0", server.takeRequest().getHeader("User-Agent"));
        File copy = new File(cacheDir, "list.txt");
        // The copy may land after the call returns, so the loop waits up to 100 times 50 ms, five
        // seconds, for the six bytes of "remote".
        for (int i = 0; i < 100 && copy.length() < 6; i++) {
            Thread.sleep(50);
        }
        server.shutdown();
        // A new holder is used after shutdown, so the body can only come from the cached copy.
        assertEquals("remote", new TaggedHolder(23).resolveSource(url));
    }

    @Test
    public void loopbackIsNotCopiedAndIsServedFromTheMap() throws Exception {
        MockWebServer server = serve("loopback");
        String url = "http://127.0.0.1:" + server.getPort() + "/local.txt";
        TaggedHolder holder = new TaggedHolder(23);
        assertEquals("loopback", holder.resolveSource(url));
        server.shutdown();
        assertFalse(new File(cacheDir, "local.txt").exists());
        // The same holder is reused after shutdown and no copy exists, so the body must come from
        // what this holder kept.
        assertEquals("loopback", holder.resolveSource(url));
    }

    @Test
    public void assetsAndUnknownStrings() {
        TaggedHolder holder = new TaggedHolder(23);
        assertEquals("var lib = \"x\";\n", holder.resolveSource("lib/x.js"));
        assertEquals("var lib = \"x\";\n", holder.resolveSource("assets://js/lib/x.js"));
        assertNull(holder.resolveSource("unknown"));
    }
}
