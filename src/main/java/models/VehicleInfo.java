package models;

import java.io.Serializable;

/**
 * One RTO office from office.json; the address ends in the office's 6-digit PIN code.
 */
public class VehicleInfo implements Serializable {
    /**
     * Per the class rule, the last six characters are the PIN code: "Pune 411001" gives 411001.
     */
    public String address;
    public String code;
    public String district;
    public String phone;
    public String state;
    public String website;
    public String myState;

    /**
     * The class is Serializable so a whole office can travel in an Intent extra, as the launch
     * test sends one.
     */
    public VehicleInfo(String address, String code, String district, String phone, String state, String website, String myState) {
        this.address = address;
        this.code = code;
        this.district = district;
        this.phone = phone;
        this.state = state;
        this.website = website;
        this.myState = myState;
    }
}
