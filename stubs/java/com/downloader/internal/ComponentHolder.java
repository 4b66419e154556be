// Replacement for PRDownloader's component holder (not served): the downloader's settings, set once by the activity.
package com.downloader.internal;

import com.downloader.database.NoOpsDbHelper;
import com.downloader.httpclient.DefaultHttpClient;

public class ComponentHolder {
    private static final ComponentHolder instance = new ComponentHolder();
    // ms
    public int readTimeout;
    // ms
    public int connectTimeout;
    public String userAgent;
    public DefaultHttpClient httpClient;
    public NoOpsDbHelper dbHelper;

    public static ComponentHolder getInstance() {
        return instance;
    }
}
