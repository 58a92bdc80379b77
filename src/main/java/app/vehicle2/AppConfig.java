/*
 * Process-wide mutable settings held in static fields, plus a helper that shows a custom long
 * toast. Any class can read or change these values; they last only while the process lives and are
 * not synchronized.
 */
package app.vehicle2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import vehicle.VehicleRecord;

import java.util.ArrayList;

public class AppConfig
{
    public static int fuelCityId=1;
    public static int fuelUrlId=1;
    public static String fuelCityKey="FUEL_CITY";
    public static int invalidId=-1;
    public static String fuelUrlKey="FUEL_URL";
    public static String ownerDetailsKey="OWNER_DETAILS_OBJ";
    public static String ownerDetailsSearchKey="OWNER_DETAILS_SEARCH_OBJ";
    /**
     * Reassigning either list field later ends the sharing with the other, so change the list in
     * place.
     */
    public static ArrayList<VehicleRecord> pendingRecords=new ArrayList<>();
    /** The same list as pendingRecords, under the name the dashboard reads. */
    public static ArrayList<VehicleRecord> appItems=pendingRecords;
    public static String rtoDetailsKey="RTO_DETAILS_OBJ";
    public static int currentIndex=0;
    public static int launchCount=0;
    public static int findOwnerClickCount=0;
    public static int ownerFlowMode=0;

    public static String  boldFontPath = "fonts/bookman_old_bold.otf";
    public static String  regularFontPath ="fonts/bookman_old_regular.otf";

    @SuppressLint("WrongConstant")
    public static void showToast(Activity activity,String message)
    {
        // Any failure, such as a missing view, is only printed, and the toast then does not
        // appear.
        try
        {
            LayoutInflater inflater = activity.getLayoutInflater();
            // The activity's layout_root view is used as parent if found; the toast sits 100
            // pixels above the bottom edge.
            View layout = inflater.inflate(R.layout.custom_toast,activity.findViewById(R.id.layout_root));
            TextView toastText = layout.findViewById(R.id.toastText);
            toastText.setText(message);
            Toast toast=new Toast(activity);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,100);
            toast.setView(layout);
            toast.show();
        }catch(Exception e)
        {e.printStackTrace();}
    }
}
