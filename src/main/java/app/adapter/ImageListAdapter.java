/*
 * Shows a numbered list in which each row holds a 1-based position number, a title and an image
 * taken from two parallel arrays. onCreateViewHolder inflates each_row_item and wraps it in an
 * ItemHolder, which looks up its three views once. onBindViewHolder then fills those views for
 * each position.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennoto.rtovehicalinformation.R;

public class ImageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    public int[] imageIds;
    public String[] titles;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ItemHolder itemHolder = (ItemHolder) holder;

        // Any exception thrown while binding one row is printed and swallowed. For example, an
        // imageIds array shorter than titles throws ArrayIndexOutOfBoundsException, and the row
        // keeps only the text it had set before the failure.
        try {
            // Positions start at 0 but the number shown starts at 1, so position 4 displays "5".
            int i = 1 + position;
            itemHolder.number.setText(""+i+"");

            itemHolder.title.setText(titles[position]);
            itemHolder.icon.setImageResource(imageIds[position]);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.each_row_item,parent,false);
        return new ItemHolder(view);
    }


    public ImageListAdapter(Activity activity, int[] images, String titles[]) {
        this.imageIds = images;
        this.titles = titles;
    }

    @Override
    public int getItemCount() {
        // The row count comes from titles alone, so imageIds needs at least as many entries for
        // every row to bind fully.
        return titles.length;
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView title, number;

        public ItemHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.image_view);
            title = view.findViewById(R.id.item_title);
            number = view.findViewById(R.id.text);
        }
    }
}
