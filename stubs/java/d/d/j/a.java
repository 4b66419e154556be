// Replacement for PRDownloader's HTTP client (not served): opens a connection with the holder's timeouts and user agent.
package d.d.j;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class a {
    public HttpURLConnection open(String url) throws IOException {
        d.d.k.a holder = d.d.k.a.a;
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setReadTimeout(holder.b);
        connection.setConnectTimeout(holder.c);
        connection.setRequestProperty("User-Agent", holder.d);
        return connection;
    }
}
