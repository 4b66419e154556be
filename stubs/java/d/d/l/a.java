// Replacement for PRDownloader's download request (not served): one download, its listeners and its state.
package d.d.l;

import java.util.concurrent.Future;

public class a {
    // url, folder, file name
    public String b;
    public String c;
    public String d_4;
    // sequence number in the queue
    public int e;
    public Future<?> f;
    public d.d.d_2 l;
    public d.d.b_2 m;
    public d.d.e_2 n;
    public d.d.c_2 o;
    // id, the key in the queue
    public int p;
    // status: 1 queued, 2 running, 3 completed, 4 failed
    public int q;

    public a(d_2 builder) {
        b = builder.url;
        c = builder.dirPath;
        d_4 = builder.fileName;
    }
}
