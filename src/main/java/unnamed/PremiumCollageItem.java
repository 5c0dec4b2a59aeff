/*
 * Value object for one premium template; photoCount is the number PremiumCollageAdapter stores
 * when the item is tapped.
 */
package unnamed;

/**
 * One premium collage offered by PremiumcollageActivity: its title, thumbnail and how many photos
 * it takes.
 */
public class PremiumCollageItem {
    public String title;
    public int imageResource;
    public int photoCount;

    public PremiumCollageItem(String title, int imageResource, int photoCount) {
        this.title = title;
        this.imageResource = imageResource;
        this.photoCount = photoCount;
    }
}
