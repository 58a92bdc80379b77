/*
 * Adapts a list of Item objects for an AdapterView. Count, lookup and ids come straight from the
 * list, and getView fills one inflated or recycled row per position. The constructor stores the
 * caller's list without copying it, so later changes to it show once the view is refreshed.
 */
package adapters;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rennoto.rtovehicalinformation.R;

import java.util.ArrayList;

import model.Item;

/**
 * The exit screen's grid of promoted apps: each cell shows the app's name over a placeholder icon
 * and opens its store link when tapped.
 */
public class ListAdapter extends BaseAdapter {
    public final Activity activity;
    public final ArrayList<Item> items;

    public ListAdapter(Activity activity, ArrayList<Item> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Item getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id stays tied to an item only while the list order
        // is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is reused as is. Inflating with attachToRoot false lets the
        // AdapterView attach the row itself.
        View view = convertView != null ? convertView
                : activity.getLayoutInflater().inflate(R.layout.item_promo, parent, false);
        final Item item = items.get(position);
        ((TextView) view.findViewById(R.id.item_name)).setText(item.name);
        // The listener is replaced on every call, so a recycled row opens the link of the item it
        // now shows, not the one it showed before.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.link)));
            }
        });
        return view;
    }
}
