package history;

import java.io.Serializable;

/**
 * One saved lookup of the contacts table, each field holding the column it is built from.
 */
public class HistoryRecord implements Serializable {
    /** OwnerId */
    public String ownerId;
    /** OwnerName */
    public String name;
    /** RegNo, the plate */
    public String number;
    /** MakerModel */
    public String model;
    /** MakerModel */
    public String maker;
    /** RegisterDate */
    public String date;
    /** FuelType */
    public String color;
    /** VihicalClass */
    public String title;
    /** AuthorityRto */
    public String owner;

    /**
     * Each argument goes to the field whose doc names its column, not to the field with the
     * matching name: for example, fuelType lands in color and authorityRto in owner.
     */
    public HistoryRecord(String ownerId, String ownerName, String regNo, String makerModel, String registerDate,
                         String fuelType, String vihicalClass, String authorityRto, String enginNo, String chasiNo) {
        this.ownerId = ownerId;
        this.name = ownerName;
        this.number = regNo;
        this.model = makerModel;
        // This is the same makerModel value as the line above, so model and maker always hold
        // identical text.
        this.maker = makerModel;
        this.date = registerDate;
        this.color = fuelType;
        this.title = vihicalClass;
        this.owner = authorityRto;
    }
}
