/*
 * Drives TaggedHolder instances built for different roles and checks what they report. A shared
 * listener and consumer append every event to calls, so each test compares the exact sequence of
 * starts, successes, failures and results. Progress values and the last success extras are kept
 * apart. The transcode and fetch helpers build fresh holders over a SharedBytePool that a test
 * primes with one buffer, so the test can check afterwards that the buffer comes back from the
 * pool.
 */
package app.holder;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.util.Size;

import cachekey.ImageKey;
import com.facebook.imagepipeline.producers.*;
import diskcache.DiskEntry;
import diskcache.DiskStorage;
import extras.ExtraData;
import image.EncodedImageData;
import leaks.LeakTracker;
import memcache.CacheEntry;
import memcache.CacheTracker;
import memcache.CountingCache;
import memcache.SizeDescriptor;
import memory.ByteBufferFactory;
import memory.SharedBytePool;
import references.CloseableRef;
import references.SharedRef;
import transcoder.JpegTranscoderFactory;

import java.io.*;
import java.nio.ByteBuffer;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

// The image-pipeline and cache roles of TaggedHolder, grouped by role.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class TaggedHolderPipelineTest {
    private final List<String> calls = new ArrayList<>();
    private final List<Float> progress = new ArrayList<>();
    private ExtraData successExtras;

    private final ImageProducerListener listener = new ImageProducerListener() {
        public void onProducerStart(ImageProducerContext c, String p) { calls.add("start " + p); }
        public void onProducerFinishWithSuccess(ImageProducerContext c, String p, ExtraData x) { calls.add("success " + p); successExtras = x; }
        public void onProducerFinishWithFailure(ImageProducerContext c, String p, Throwable t, ExtraData x) { calls.add("failure " + p + " " + t.getMessage() + " " + x); }
        public void onUltimateProducerReached(ImageProducerContext c, String p, boolean ok) { calls.add("ultimate " + p + " " + ok); }
    };
    // Records last results only, with the metadata read from their bytes.
    private final ImageConsumer consumer = new ImageConsumer() {
        public void onNewResult(int flags, EncodedImageData r) {
            if (ImageConsumer.isLast(flags)) { r.ensureMetadata(); calls.add("result " + flags + " " + r.format + " " + r.width + "x" + r.height); }
        }
        public void onFailure(Throwable t) { calls.add("error " + t.getMessage()); }
        public void onProgressUpdate(float p) { progress.add(p); }
    };
    /**
     * Every request in these tests asks for a 3x2 transcode size.
     */
    private final SimpleProducerContext context = new SimpleProducerContext(new request.RequestInfo(new Size(3, 2)), listener);

    private static byte[] jpeg(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A blank bitmap of the given size, so decoding the bytes gives back that width and
        // height.
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }

    /**
     * ByteBuffer is not Closeable, so DEFAULT_RELEASER leaves these values alone when the last
     * reference closes.
     */
    private static CloseableRef ref(Object value) { return CloseableRef.of(value, CloseableRef.DEFAULT_RELEASER); }

    // Transcode job, run with the real JPEG transcoder; the request asks for 3x2.
    private TaggedHolder transcodeJob(SharedBytePool pool) {
        ResizeAndRotateRunner runner = new ResizeAndRotateRunner(new ResizeAndRotateRunner.Producer(new ByteBufferFactory(pool)), consumer, context, true, new JpegTranscoderFactory());
        return new TaggedHolder(null, 14, runner);
    }

    private static EncodedImageData image(byte[] bytes) { return new EncodedImageData(ref(ByteBuffer.wrap(bytes))); }

    @Test public void transcodeScalesLargerImagesDownAndKeepsSmallerOnes() {
        transcodeJob(new SharedBytePool()).run(image(jpeg(6, 4)), 5);
        // 6x4 into 3x2 scales by 0.5, so the result is 3x2 and the status string is 0; the
        // result's flags arrive as 21, the 5 passed in plus 16.
        assertEquals(Arrays.asList("start ResizeAndRotateProducer", "success ResizeAndRotateProducer", "result 21 image/jpeg 3x2"), calls);
        assertEquals("6x4", successExtras.get("Original size"));
        assertEquals("0", successExtras.get("Transcoding result"));
        calls.clear();
        // 2x1 already fits inside 3x2, so it is written unscaled with status 1 and its flags stay
        // 5.
        transcodeJob(new SharedBytePool()).run(image(jpeg(2, 1)), 5);
        assertEquals("result 5 image/jpeg 2x1", calls.get(2));
        assertEquals("1", successExtras.get("Transcoding result"));
    }

    @Test public void transcodeFailureReachesConsumerOnlyOnLastResult() {
        SharedBytePool pool = new SharedBytePool();
        // Taking and returning one 4096-byte buffer primes the pool, so the same array should be
        // handed out again if the job returns what it borrowed.
        byte[] buffer = (byte[]) pool.get(4096);
        pool.release(buffer);
        byte[] notAnImage = "no es una imagen".getBytes();
        transcodeJob(pool).run(image(notAnImage), 1);
        String failure = "failure ResizeAndRotateProducer Error while transcoding the image null";
        assertEquals(Arrays.asList("start ResizeAndRotateProducer", failure, "error Error while transcoding the image"), calls);
        assertSame("output buffer given back", buffer, pool.get(4096));
        calls.clear();
        // With flags 0 the listener still hears the failure, but the consumer hears nothing, so
        // only a last result passes errors on.
        transcodeJob(pool).run(image(notAnImage), 0);
        assertEquals(Arrays.asList("start ResizeAndRotateProducer", failure), calls);
    }

    // Network fetch: the read buffer is borrowed from pool and must come back exactly once.
    private TaggedHolder fetch(SharedBytePool pool) {
        // Output buffers come from a separate pool, so only the read buffer touches the pool under
        // test; the completion callback logs complete.
        ImageNetworkFetchProducer producer = new ImageNetworkFetchProducer(new ByteBufferFactory(new SharedBytePool()), pool, state -> calls.add("complete"));
        return new TaggedHolder(new NetworkFetchState(consumer, context), 15, producer);
    }

    private static void assertReleasedOnce(SharedBytePool pool, byte[] buffer) {
        // The first get must hand back the primed buffer; a second get returning it again would
        // mean it was released twice.
        assertSame(buffer, pool.get(16384));
        assertNotSame(buffer, pool.get(16384));
    }

    @Test public void fetchReportsProgressAndReleasesBuffer() throws IOException {
        SharedBytePool pool = new SharedBytePool();
        byte[] buffer = (byte[]) pool.get(16384);
        pool.release(buffer);
        // A JPEG padded with zeros to 100000 bytes is read in 16384-byte chunks: six full reads of
        // 98304 bytes and one read of 1696 give seven progress values.
        byte[] body = Arrays.copyOf(jpeg(6, 4), 100000);
        fetch(pool).streamResponse(new ByteArrayInputStream(body));
        assertEquals(Arrays.asList("complete", "success NetworkFetchProducer", "ultimate NetworkFetchProducer true",
                "result 1 image/jpeg 6x4"), calls);
        assertEquals("network", context.extras.get("origin"));
        assertEquals(7, progress.size());
        // Progress follows 1 - e^(-bytes/50000): 16384 bytes give about 0.28, and all 100000 give
        // 1 - e^-2, about 0.86.
        assertEquals(1 - Math.exp(-16384 / 50000.0), progress.get(0), 1e-4);
        assertEquals(1 - Math.exp(-2), progress.get(6), 1e-4);
        assertReleasedOnce(pool, buffer);
    }

    @Test public void fetchReadErrorReleasesBufferAndReportsFailure() {
        SharedBytePool pool = new SharedBytePool();
        byte[] buffer = (byte[]) pool.get(16384);
        pool.release(buffer);
        // Yields 20000 bytes through bulk reads, then fails with reset; the single-byte read
        // throws, so any use of it would show.
        InputStream broken = new InputStream() {
            int left = 20000;
            public int read() { throw new UnsupportedOperationException(); }
            public int read(byte[] b, int off, int len) throws IOException {
                if (left == 0) throw new IOException("reset");
                int n = Math.min(len, left);
                left -= n;
                return n;
            }
        };
        TaggedHolder holder = fetch(pool);
        try {
            holder.streamResponse(broken);
            fail();
        } catch (IOException e) {
            // streamResponse lets the read error escape; reportNetworkError then turns it into the
            // failure, the ultimate false and the consumer error checked below.
            holder.reportNetworkError(e);
        }
        assertEquals(Arrays.asList("failure NetworkFetchProducer reset null", "ultimate NetworkFetchProducer false", "error reset"), calls);
        assertEquals("network", context.extras.get("origin"));
        assertReleasedOnce(pool, buffer);
    }

    // Instrumented memory cache and entry sizes.
    private static final SizeDescriptor LENGTH = value -> ((byte[]) value).length;

    @Test public void cacheCountsPutsHitsAndMisses() {
        CacheTracker tracker = new CacheTracker() {
            public void onCachePut(ImageKey key) { calls.add("put"); }
            public void onCacheHit(ImageKey key) { calls.add("hit"); }
            public void onCacheMiss(ImageKey key) { calls.add("miss"); }
        };
        TaggedHolder cache = new TaggedHolder(new CountingCache(LENGTH, true, 10), 17, tracker);
        ImageKey key = new ImageKey("a"), big = new ImageKey("b");
        byte[] value = new byte[4];
        assertNull(cache.get(key));
        assertNotNull(cache.cache(key, ref(value)));
        // A new ImageKey with the same string finds the entry, so keys match by content, not
        // identity.
        assertSame(value, cache.get(new ImageKey("a")).get());
        // An 11-byte value exceeds the 10 given to the cache, so cache returns null for it, yet
        // the tracker still logs a put.
        assertNull("not kept past the limit", cache.cache(big, ref(new byte[11])));
        assertNull(cache.get(big));
        assertEquals(Arrays.asList("miss", "put", "hit", "put", "miss"), calls);
    }

    @Test public void entrySizeStoredOrMeasured() {
        CloseableRef released = ref(new byte[5]);
        released.close();
        // A closed reference gives no bytes to measure, so this size can only be the stored 7.
        assertEquals(7, new TaggedHolder(LENGTH, 16, new CountingCache(LENGTH, true, 10)).getSizeInBytes(new CacheEntry(released, 7)));
        // Here an open 5-byte reference with false yields the measured 5 instead of the stored 7.
        assertEquals(5, new TaggedHolder(LENGTH, 16, new CountingCache(LENGTH, false, 10)).getSizeInBytes(new CacheEntry(ref(new byte[5]), 7)));
    }

    // Disk-cache directory walk.
    @Test public void visitFileCollectsOnlyContentEntries() throws IOException {
        File root = java.nio.file.Files.createTempDirectory("disk").toFile();
        TaggedHolder walk = new TaggedHolder(new DiskStorage(new File(root, "v2")));
        // Of these, only abc.cnt both lies under the storage directory and has the content suffix;
        // the .tmp and .txt files and the root-level jkl.cnt are skipped.
        for (String name : new String[]{"v2/0/abc.cnt", "v2/0/def.tmp", "v2/0/ghi.txt", "jkl.cnt"}) {
            walk.visitFile(new File(root, name));
        }
        List<?> entries = (List<?>) walk.first;
        assertEquals(1, entries.size());
        // The entry id is the file name without its .cnt suffix.
        assertEquals("abc", ((DiskEntry) entries.get(0)).resourceId);
    }

    // Leak report.
    @Test public void leakReportNamesTypeAndStack() {
        TaggedHolder reporter = new TaggedHolder(new LeakTracker(), 18, null);
        reporter.reportLeak(new SharedRef("v", null), new Throwable("opened here"));
        // A null value and a null stack still log, with a placeholder type and an empty stack
        // section.
        reporter.reportLeak(new SharedRef(null, null), null);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Fresco");
        // The message holds two hex numbers, the value's class name and the stack trace text
        // starting at the throwable.
        assertTrue(logs.get(0).msg, logs.get(0).msg.matches("(?s)Finalized without closing: [0-9a-f]+ [0-9a-f]+ \\(type = java\\.lang\\.String\\)\\.\nStack:\njava\\.lang\\.Throwable: opened here\n\tat app\\.holder\\..*"));
        assertTrue(logs.get(1).msg, logs.get(1).msg.matches("Finalized without closing: [0-9a-f]+ [0-9a-f]+ \\(type = <value is null>\\)\\.\nStack:\n"));
    }
}
