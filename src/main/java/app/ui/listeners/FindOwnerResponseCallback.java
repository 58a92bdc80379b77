/*
 * Turns the owner lookup result into screen actions. The progress dialog is closed first. A
 * VehicleInfoResponse with a non-empty vehicle list and an accepted status and message opens the
 * details screen for its first vehicle, shows any loaded ad, and resets the form. Other messages
 * become error alerts. Failures show the server's message when one is carried, and a generic error
 * otherwise.
 */
package app.ui.listeners;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.widget.Toast;

import com.rennoto.rtovehicalinformation.AppComp.activity.FindOwnerNameDisplayActivity;
import com.rennoto.rtovehicalinformation.AppComp.activity.OwnerVehiclesDetailsActivity;
import com.rennoto.rtovehicalinformation.R;

import java.util.ArrayList;

import app.vehicle2.ActivityHelper;
import app.vehicle2.AppConfig;
import app.response.VehicleInfoResponse;
import entities.OwnerVehicle;
import app.vehicle.OwnerResultListener;

public class FindOwnerResponseCallback implements OwnerResultListener {
    public final FindOwnerNameDisplayActivity activity;

    public FindOwnerResponseCallback(FindOwnerNameDisplayActivity callbackActivity) {
        this.activity = callbackActivity;
    }

    @SuppressLint("NewApi")
    @Override
    public void onSuccess(Object result) {
        // Closing the dialog before any branch means it never stays on screen, whatever the
        // outcome.
        ProgressDialogHelper.dismissProgress();
        if (result instanceof VehicleInfoResponse) {
            try {
                VehicleInfoResponse response = (VehicleInfoResponse) result;
                // Accepted pairs are status "0" with "already exist" and any other status with
                // "success", both matched ignoring case. A null status or message throws inside
                // the try and ends in the server-error toast.
                if (response.status.equals("0")) {
                    if (response.message.equalsIgnoreCase("already exist")) {
                        ArrayList<OwnerVehicle> list = response.vehicles;
                        // A missing or empty vehicle list returns silently: no alert, no
                        // navigation, and the form stays filled.
                        if (list == null || list.size() <= 0) {
                            return;
                        }
                        // ownerFlowMode 1 and every other value take identical steps here, so the
                        // mode does not change the outcome.
                        if (AppConfig.ownerFlowMode == 1) {
                            Intent intent = new Intent(activity.activity, OwnerVehiclesDetailsActivity.class);
                            // Only the first vehicle in the list is passed on, under
                            // AppConfig.ownerDetailsKey.
                            intent.putExtra(AppConfig.ownerDetailsKey, response.vehicles.get(0));
                            activity.startActivity(intent);
                            // The loaded ad is shown after starting the details screen, and
                            // the form is then reset for a new search.
                            FindOwnerNameDisplayActivity.showAdIfLoaded(activity);
                            activity.registrationEdit.setText("");
                            activity.ownerNameEdit.setText("");
                            activity.engineNumberEdit.setText("");
                            ActivityHelper.hideKeyboard(activity.searchButton, activity.activity);
                            // Focus returns to the first field after the keyboard is hidden, ready
                            // for the next search.
                            activity.registrationEdit.requestFocus();
                        } else {
                            Intent intent = new Intent(activity.activity, OwnerVehiclesDetailsActivity.class);
                            intent.putExtra(AppConfig.ownerDetailsKey, response.vehicles.get(0));
                            activity.startActivity(intent);
                            FindOwnerNameDisplayActivity.showAdIfLoaded(activity);
                            activity.registrationEdit.setText("");
                            activity.ownerNameEdit.setText("");
                            activity.engineNumberEdit.setText("");
                            ActivityHelper.hideKeyboard(activity.searchButton, activity.activity);
                            activity.registrationEdit.requestFocus();
                        }
                    } else {
                        // Status "0" with any other message shows that message as the alert text.
                        ActivityHelper.showAlert(activity.activity, activity.getString(R.string.error), response.message);
                    }
                } else if (response.message.equalsIgnoreCase("success")) {
                    ArrayList<OwnerVehicle> list = response.vehicles;
                    if (list == null || list.size() <= 0) {
                        return;
                    }
                    Intent intent = new Intent(activity.activity, OwnerVehiclesDetailsActivity.class);
                    intent.putExtra(AppConfig.ownerDetailsKey, response.vehicles.get(0));
                    activity.startActivity(intent);
                    FindOwnerNameDisplayActivity.showAdIfLoaded(activity);
                    activity.registrationEdit.setText("");
                    activity.ownerNameEdit.setText("");
                    activity.engineNumberEdit.setText("");
                    ActivityHelper.hideKeyboard(activity.searchButton, activity.activity);
                    activity.registrationEdit.requestFocus();
                } else {
                    ActivityHelper.showAlert(activity.activity, activity.getString(R.string.error), response.message);
                }
            } catch (Exception e) {
                // This second dismiss does nothing when the first one already closed the dialog,
                // because the helper acts only on a dialog that is still showing.
                ProgressDialogHelper.dismissProgress();
                Toast.makeText(activity.activity, activity.getString(R.string.servererror), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            // A result that is not an VehicleInfoResponse is treated as a server error.
            ActivityHelper.showAlert(activity.activity, activity.getString(R.string.error), activity.getString(R.string.servererror), true);
        }
    }

    @Override
    public void onFailure(Object error) {
        // The failure path also closes the progress dialog first, so neither callback leaves it
        // open.
        ProgressDialogHelper.dismissProgress();
        // The server's own message is shown when the failure carries an VehicleInfoResponse; otherwise a
        // generic error.
        if (error instanceof VehicleInfoResponse) {
            ActivityHelper.showAlert(activity.activity, activity.getString(R.string.error), ((VehicleInfoResponse) error).message);
        } else {
            ActivityHelper.showAlert(activity.activity, activity.getString(R.string.error), activity.getString(R.string.servererror), true);
        }
    }
}
