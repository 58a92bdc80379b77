package app.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennoto.rtovehicalinformation.R;

import java.util.ArrayList;

import app.model.CityItem;

/**
 * The fuel price list: a row whose path is "State" is a bold state heading, every other row a city
 * that reports its position, name and path to the listener when tapped.
 */
public class CityListAdapter extends RecyclerView.Adapter<CityListAdapter.CityHolder> {

    public interface CityClickListener {
        void onCityClick(int position, String name, String path);
    }

    public final Activity activity;
    /** The rows shown; the search swaps this list for a filtered one. */
    public ArrayList<CityItem> items;
    public CityClickListener cityClickListener;

    public CityListAdapter(Activity activity, ArrayList<CityItem> items) {
        this.activity = activity;
        this.items = items;
    }

    public void setCityClickListener(CityClickListener listener) {
        this.cityClickListener = listener;
    }

    @Override
    public CityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CityHolder(activity.getLayoutInflater().inflate(R.layout.item_city, parent, false));
    }

    @Override
    public void onBindViewHolder(final CityHolder holder, int position) {
        final CityItem item = items.get(position);
        // Only the exact, case-sensitive path "State" marks a heading. Heading rows are bold and
        // get no click listener.
        boolean state = "State".equals(item.path);
        holder.name.setText(item.name.trim());
        holder.name.setTypeface(null, state ? Typeface.BOLD : Typeface.NORMAL);
        // Setting null clears a listener left on a recycled view by a city row, so headings can
        // never be tapped.
        holder.itemView.setOnClickListener(state ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cityClickListener != null) {
                    // The position is read at tap time, so it refers to the list as now shown,
                    // which is the filtered one after a search. Names are trimmed here too.
                    cityClickListener.onCityClick(holder.getAdapterPosition(), item.name.trim(), item.path);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class CityHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public CityHolder(View view) {
            super(view);
            name = view.findViewById(R.id.city_name);
        }
    }
}
