package entities;

import java.io.Serializable;

/**
 * One vehicle of the vehicle API's answer, under the keys the API sends.
 */
public class OwnerVehicle implements Serializable {
    /**
     * No serialVersionUID is declared, so adding or renaming a field changes the serialized form,
     * and older serialized copies no longer read back.
     */
    public String ownerId;
    /** The registration plate, e.g. MH12AB1234. */
    public String vehicleId;
    public String ownerName;
    /** The registration date. */
    public String registrationNumber;
    /** Maker and model. */
    public String vehicleType;
    /** The engine number. */
    public String code;
    public String chassisNumber;
    public String stateName;
    /** The district of the registering RTO. */
    public String districtName;
    public String address;
}
