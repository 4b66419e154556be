// Replacement for PRDownloader's request queue (not served): the running requests by id and the sequence counter.
package d.d.k;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class b_2 {
    private static b_2 queue;
    public final Map<Integer, d.d.l.a> b = new ConcurrentHashMap<>();
    public final AtomicInteger c = new AtomicInteger();

    public static synchronized b_2 a() {
        if (queue == null) {
            queue = new b_2();
        }
        return queue;
    }
}
