/*
 * Keeps the feedback photo list in images and shows it as tiles, where the last slot of the list
 * is the add tile rather than a photo. add inserts just before that slot. A photo's delete button
 * removes its entry and then calls onDelete so the screen can react. Binding uses the position
 * alone to choose which views of the shared item layout show.
 */
package adapters;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.findmyphone.claptohand.phonefinder.phonelocation.R;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

/**
 * The feedback screen's photos. images holds their uris and, always last, the add tile, which
 * opens the picker; each photo has a delete button.
 */
public final class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.Holder> {
    public static final String ADD_TILE = "";

    /**
     * The constructor puts ADD_TILE in, so even with no photos the list has one item.
     */
    public final ArrayList<String> images = new ArrayList<>();
    public final View.OnClickListener onAdd;
    public final Function0 onDelete;

    public ImageAdapter(View.OnClickListener onAdd, Function0 onDelete) {
        this.onAdd = onAdd;
        this.onDelete = onDelete;
        images.add(ADD_TILE);
    }

    /** Puts the photo before the add tile. */
    public void add(String uri) {
        // Example: from [a, ADD], adding b inserts at index 1, giving [a, b, ADD]; size is then 3,
        // so size - 2 = 1 is the new photo's index.
        images.add(images.size() - 1, uri);
        notifyItemInserted(images.size() - 2);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_image, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The add tile is recognised by being the last position, not by its value.
        boolean addTile = position == images.size() - 1;
        holder.photo.setVisibility(addTile ? View.GONE : View.VISIBLE);
        holder.delete.setVisibility(addTile ? View.GONE : View.VISIBLE);
        holder.add.setVisibility(addTile ? View.VISIBLE : View.GONE);
        if (!addTile) {
            holder.photo.setImageURI(Uri.parse(images.get(position)));
        }
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public final class Holder extends RecyclerView.ViewHolder {
        public final ImageView photo;
        public final View delete;
        public final View add;

        Holder(View view) {
            super(view);
            photo = view.findViewById(R.id.imgPhoto);
            delete = view.findViewById(R.id.txtDelete);
            add = view.findViewById(R.id.txtAdd);
            add.setOnClickListener(onAdd);
            delete.setOnClickListener(v -> {
                // The position is read at tap time rather than captured at bind, so it stays right
                // after earlier rows were removed.
                int position = getBindingAdapterPosition();
                images.remove(position);
                notifyItemRemoved(position);
                // onDelete runs only after both the list and the view have been updated.
                onDelete.invoke();
            });
        }
    }
}
