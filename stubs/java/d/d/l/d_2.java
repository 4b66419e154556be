// Replacement for PRDownloader's download request builder (not served): the URL, folder and file name of a download.
package d.d.l;

public class d_2 {
    public final String url;
    public final String dirPath;
    public final String fileName;

    public d_2(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }
}
