/*
 * Binds HistoryRecord rows to a RecyclerView, with three actions on each row. Delete and share go
 * to an OnHistoryActionListener, which gets the position read at click time and the record's
 * ownerId. A tap elsewhere on the row starts SearchHistoryDetailsRtoActivity with the whole record
 * as a Serializable extra under AppConfig.ownerDetailsSearchKey. The records list is stored by
 * reference, so removals the listener makes on that same list show once the adapter is notified.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennoto.rtovehicalinformation.AppComp.activity.SearchHistoryDetailsRtoActivity;
import com.rennoto.rtovehicalinformation.R;

import java.util.ArrayList;

import app.vehicle2.AppConfig;
import history.HistoryRecord;

/**
 * One row per saved lookup (owner, plate, model, date). Delete and share go to the listener; a tap
 * on the row opens the record's details.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryHolder> {

    public interface OnHistoryActionListener {
        /**
         * recordId receives the record's ownerId field.
         */
        void confirmDelete(int position, String recordId);

        /**
         * Gets the same four fields the row shows, together with the position and the ownerId.
         */
        void shareRecord(int position, String recordId, String ownerName, String regNumber, String model, String date);
    }

    public final Activity activity;
    public final ArrayList<HistoryRecord> records;
    /**
     * Must be set before a delete or share button is tapped, because both clicks call it directly.
     */
    public OnHistoryActionListener actionListener;

    public HistoryAdapter(Activity activity, ArrayList<HistoryRecord> records) {
        this.activity = activity;
        this.records = records;
    }

    @Override
    public HistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HistoryHolder(activity.getLayoutInflater().inflate(R.layout.item_history, parent, false));
    }

    @Override
    public void onBindViewHolder(final HistoryHolder holder, int position) {
        final HistoryRecord record = records.get(position);
        holder.owner.setText(record.name);
        holder.plate.setText(record.number);
        holder.model.setText(record.model);
        holder.date.setText(record.date);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, so a row that moved after earlier
                // deletions reports its current index. It is NO_POSITION (-1) while the holder is
                // unbound or a change is waiting for layout.
                actionListener.confirmDelete(holder.getAdapterPosition(), record.ownerId);
            }
        });
        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionListener.shareRecord(holder.getAdapterPosition(), record.ownerId, record.name, record.number, record.model, record.date);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, SearchHistoryDetailsRtoActivity.class);
                // HistoryRecord implements Serializable, which is what lets the whole record
                // travel inside the intent.
                intent.putExtra(AppConfig.ownerDetailsSearchKey, record);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * Finds all six views once, when the holder is created. Rebinding then only sets text and
     * replaces the three click listeners.
     */
    public static class HistoryHolder extends RecyclerView.ViewHolder {
        public final TextView owner;
        public final TextView plate;
        public final TextView model;
        public final TextView date;
        public final View delete;
        public final View share;

        public HistoryHolder(View view) {
            super(view);
            owner = view.findViewById(R.id.history_owner);
            plate = view.findViewById(R.id.history_plate);
            model = view.findViewById(R.id.history_model);
            date = view.findViewById(R.id.history_date);
            delete = view.findViewById(R.id.history_delete);
            share = view.findViewById(R.id.history_share);
        }
    }
}
