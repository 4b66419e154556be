/*
 * Plain data holder whose fields are public and not final, so callers can read and change them
 * directly.
 */
package app.skin.core.model;

/**
 * One skin from a catalogue feed: its name, its thumbnail URL and the URL of its zip.
 */
public class SkinPack {
    public String name;
    public String imageUrl;
    public String zipUrl;

    public SkinPack(String name, String imageUrl, String zipUrl) {
        this.name = name;
        this.imageUrl = imageUrl;
        this.zipUrl = zipUrl;
    }
}
