// Replacement for PRDownloader's core (not served): the one holder of the executor supplier.
package d.d.g;

public class a {
    private static final a core = new a();
    public final b_2 b = new b_2();

    public static a a() {
        return core;
    }
}
