/*
 * Routes a Retrofit vehicle lookup result to a listener: a 2xx reply passes its body to onSuccess,
 * and a non-2xx reply or a transport failure passes a message to onFailure.
 */
package app.vehicle;

import app.response.VehicleInfoResponse;
import app.ui.listeners.FindOwnerResponseCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VehicleInfoCallback implements Callback<VehicleInfoResponse> {
    /**
     * Must actually be a FindOwnerResponseCallback; each handler casts it and would throw
     * ClassCastException otherwise.
     */
    public final OwnerResultListener callback;

    public VehicleInfoCallback(
            VehicleApiClient vehicleApiClient,
            OwnerResultListener callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<VehicleInfoResponse> call, Response<VehicleInfoResponse> response) {
        if (response.isSuccessful()) {
            ((FindOwnerResponseCallback) this.callback).onSuccess(response.body());
        } else {
            ((FindOwnerResponseCallback) this.callback).onFailure(response.message());
        }
    }

    @Override
    public void onFailure(Call<VehicleInfoResponse> call, Throwable t) {
        String string = t.getMessage();
        ((FindOwnerResponseCallback) this.callback).onFailure(string);
    }
}
