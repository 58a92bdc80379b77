/*
 * Shows VehicleInfo offices in a RecyclerView and passes a tapped office to an optional listener.
 * The items field is public and not final, so a filter can point it at another list. Every bind
 * and count call reads the field fresh, so after a swap the adapter must be notified before the
 * rows change.
 */
package adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennoto.rtovehicalinformation.R;

import java.util.ArrayList;

import models.VehicleInfo;

/**
 * One row per RTO office (its code and district); a tap reports the office to the listener.
 */
public class RtoOfficeAdapter extends RecyclerView.Adapter<RtoOfficeAdapter.OfficeHolder> {

    /**
     * Implemented by the screen that owns the list; it receives the VehicleInfo of the tapped row.
     */
    public interface OnOfficeClickListener {
        void onOfficeClick(VehicleInfo item);
    }

    public final Activity activity;
    /** The offices shown; the search swaps this list for a filtered one. */
    public ArrayList<VehicleInfo> items;
    /**
     * May stay null, in which case taps do nothing.
     */
    public OnOfficeClickListener onOfficeClickListener;

    public RtoOfficeAdapter(Activity activity, ArrayList<VehicleInfo> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public OfficeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OfficeHolder(activity.getLayoutInflater().inflate(R.layout.item_office, parent, false));
    }

    @Override
    public void onBindViewHolder(OfficeHolder holder, int position) {
        // The office is captured at bind time, so a tap reports the object the row was bound to,
        // even after the list is swapped, until the row is rebound.
        final VehicleInfo office = items.get(position);
        holder.code.setText(office.code);
        holder.district.setText(office.district);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOfficeClickListener != null) {
                    onOfficeClickListener.onOfficeClick(office);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class OfficeHolder extends RecyclerView.ViewHolder {
        public final TextView code;
        public final TextView district;

        public OfficeHolder(View view) {
            super(view);
            code = view.findViewById(R.id.office_code);
            district = view.findViewById(R.id.office_district);
        }
    }
}
