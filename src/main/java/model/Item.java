package model;

/**
 * One promoted app of the promo feed: its name and its store link.
 */
public class Item {
    public String name;
    public String link;

    /**
     * Both values are stored as given; neither is checked for null or empty.
     */
    public Item(String name, String link) {
        this.name = name;
        this.link = link;
    }
}
