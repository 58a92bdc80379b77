package vehicle;

/**
 * An app entry of AppConfig.appItems: identifier "1" marks a store app whose url ends in its
 * package name.
 */
public class VehicleRecord {
    /**
     * The identifier is compared as the text "1", not as a number.
     */
    public String identifier;
    public String url;
}
