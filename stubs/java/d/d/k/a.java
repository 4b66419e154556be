// Replacement for PRDownloader's component holder (not served): the downloader's settings, set once by the activity.
package d.d.k;

public class a {
    public static final a a = new a();
    // read timeout, ms
    public int b;
    // connect timeout, ms
    public int c;
    // user agent
    public String d;
    public d.d.j.a e;
    public d.d.h.c_2 f;
}
