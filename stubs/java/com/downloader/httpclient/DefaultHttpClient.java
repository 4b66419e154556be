// Replacement for PRDownloader's HTTP client (not served): opens a connection with the holder's timeouts and user agent.
package com.downloader.httpclient;

import com.downloader.internal.ComponentHolder;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class DefaultHttpClient {
    public HttpURLConnection open(String url) throws IOException {
        ComponentHolder holder = ComponentHolder.getInstance();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setReadTimeout(holder.readTimeout);
        connection.setConnectTimeout(holder.connectTimeout);
        connection.setRequestProperty("User-Agent", holder.userAgent);
        return connection;
    }
}
