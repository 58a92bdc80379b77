/*
 * Feeds a RecyclerView from a list of strings. Each holder finds its text view once, when it is
 * created, and binding only writes the string at the given position into that view.
 */
package adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennoto.rtovehicalinformation.R;

import java.util.ArrayList;

/**
 * The generated numbers, one cell each.
 */
public class NumberListAdapter extends RecyclerView.Adapter<NumberListAdapter.NumberHolder> {
    public final Activity activity;
    public final ArrayList<String> numbers;

    public NumberListAdapter(Activity activity, ArrayList<String> numbers) {
        this.activity = activity;
        this.numbers = numbers;
    }

    @Override
    public NumberHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent so it gets layout params, but not attached; RecyclerView
        // attaches the holder's view itself.
        return new NumberHolder(activity.getLayoutInflater().inflate(R.layout.item_number, parent, false));
    }

    @Override
    public void onBindViewHolder(NumberHolder holder, int position) {
        holder.number.setText(numbers.get(position));
    }

    @Override
    public int getItemCount() {
        return numbers.size();
    }

    /**
     * Caches the number text view, so rebinding a recycled row needs no view search.
     */
    public static class NumberHolder extends RecyclerView.ViewHolder {
        public final TextView number;

        public NumberHolder(View view) {
            super(view);
            number = view.findViewById(R.id.number_text);
        }
    }
}
