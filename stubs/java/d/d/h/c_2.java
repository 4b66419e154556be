// Replacement for PRDownloader's no-op download database (not served): downloads are not stored.
package d.d.h;

public class c_2 {
}
