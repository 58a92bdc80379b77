package app.vehicle;

import Wc.l_2;

import app.response.VehicleInfoResponse;

/**
 * Both registration parts are sent as form fields reg1 and reg2 to the vehicle_info path relative
 * to the base URL.
 */
public interface VehicleApi {
        @l_2("vehicle_info")
        @Wc.d_2
        Vc.c_2<VehicleInfoResponse> fetchVehicleInfo(
                @Wc.b_2("reg1") String vehicleNumber,
                @Wc.b_2("reg2") String vehicleNumber2
        );
    }
