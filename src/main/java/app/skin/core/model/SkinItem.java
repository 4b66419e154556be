/*
 * Holds a skin's title and image URL in public mutable fields that may stay null.
 */
package app.skin.core.model;

public class SkinItem {
    public String title;
    public String imageUrl;

    public SkinItem() {
    }

    public SkinItem(String title, String imageUrl) {
        this.title = title;
        this.imageUrl = imageUrl;
    }
}
