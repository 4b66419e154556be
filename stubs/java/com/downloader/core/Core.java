// Replacement for PRDownloader's core (not served): the one holder of the executor supplier.
package com.downloader.core;

public class Core {
    private static final Core instance = new Core();
    public final DefaultExecutorSupplier executorSupplier = new DefaultExecutorSupplier();

    public static Core getInstance() {
        return instance;
    }
}
