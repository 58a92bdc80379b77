package app.response;

import entities.OwnerVehicle;

import java.util.ArrayList;

/**
 * The vehicle API's answer: a status, a message and the vehicles found.
 */
public class VehicleInfoResponse {
    public String status;
    public String message;
    /**
     * Plain fields with no defaults, so any field left unset stays null.
     */
    public ArrayList<OwnerVehicle> vehicles;
}
