package app.vehicle;

import app.response.VehicleInfoResponse;
import app.ui.listeners.FindOwnerResponseCallback;

import Vc.B_2;

/**
 * Relays request results to the listener, which must actually be a FindOwnerResponseCallback or
 * the casts throw ClassCastException.
 */
public class VehicleInfoCallback implements Vc.e_2<VehicleInfoResponse> {
    public final OwnerResultListener callback;

    public VehicleInfoCallback(
            VehicleApiClient vehicleApiClient,
            OwnerResultListener callback) {
        this.callback = callback;
    }

    @Override
    public void a(B_2<VehicleInfoResponse> response) {
        ((FindOwnerResponseCallback) this.callback).onSuccess(response.a);
    }

    @Override
    public void a(Throwable t) {
        // getMessage may be null, and that null is passed on to onFailure unchanged.
        String string = t.getMessage();
        ((FindOwnerResponseCallback) this.callback).onFailure(string);
    }
}
