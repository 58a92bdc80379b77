/*
 * Declares one form-encoded POST to vehicle_info, sending the two plate parts as fields reg1 and
 * reg2 and parsing the reply as VehicleInfoResponse.
 */
package app.vehicle;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import app.response.VehicleInfoResponse;

public interface VehicleApi {
        @POST("vehicle_info")
        @FormUrlEncoded
        Call<VehicleInfoResponse> fetchVehicleInfo(
                @Field("reg1") String plateSeries,
                @Field("reg2") String plateNumber
        );
    }
