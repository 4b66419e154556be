// Replacement for PRDownloader's executor supplier (not served): the threads downloads run on.
package d.d.g;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class b_2 {
    // up to three downloads at once
    public final ExecutorService b = Executors.newFixedThreadPool(3);
}
