package app.model;

/**
 * A row of the fuel price list: a state heading when path is "State", otherwise a city and the path
 * of its price page.
 */
public class CityItem {
    /**
     * May hold surrounding spaces. The list trims it before showing it.
     */
    public String name;
    public String path;

    public CityItem(String name, String path) {
        this.name = name;
        this.path = path;
    }
}
