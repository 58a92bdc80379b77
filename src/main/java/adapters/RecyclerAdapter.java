/*
 * Shows Item objects in a RecyclerView. Rows are inflated through a LayoutInflater taken from the
 * activity, and each holder keeps its name view. Binding sets the name and a click that starts an
 * ACTION_VIEW intent for the item's link. The list is stored without copying.
 */
package adapters;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennoto.rtovehicalinformation.R;

import java.util.ArrayList;

import model.Item;

/**
 * The main menu's grid of promoted apps: each cell shows the app's name over a placeholder icon and
 * opens its store link when tapped.
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.ItemHolder> {
    public final Activity activity;
    public final ArrayList<Item> items;

    public RecyclerAdapter(Activity activity, ArrayList<Item> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(activity).inflate(R.layout.item_promo, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        final Item item = items.get(position);
        holder.name.setText(item.name);
        // The listener is set again on every bind, so a recycled holder captures the item now at
        // its position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uri.parse does no validation, so the link string goes to the system as it is. If
                // no installed app handles the URI, startActivity throws
                // ActivityNotFoundException.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.link)));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public ItemHolder(View view) {
            super(view);
            name = view.findViewById(R.id.item_name);
        }
    }
}
