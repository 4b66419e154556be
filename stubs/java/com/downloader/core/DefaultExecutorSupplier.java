// Replacement for PRDownloader's executor supplier (not served): the threads downloads run on.
package com.downloader.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DefaultExecutorSupplier {
    // up to three downloads at once
    public final ExecutorService downloadExecutor = Executors.newFixedThreadPool(3);
}
