// Replacement for PRDownloader's no-op download database (not served): downloads are not stored.
package com.downloader.database;

public class NoOpsDbHelper {
}
