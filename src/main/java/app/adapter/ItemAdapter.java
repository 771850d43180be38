/*
 * Feeds the home nav bar from the public items list. Callers fill that list themselves, and
 * nothing here notifies the adapter of changes.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrino.findphone.model.NavBarModel;
import com.findmyphone.claptohand.phonefinder.phonelocation.R;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Home's nav bar: one row per NavBarModel in items, showing its icon and name. A tap hands the
 * row's item to itemClickListener.
 */
public final class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<NavBarModel> items = new ArrayList<>();

    public Function1 itemClickListener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nav_bar, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough; the row
        // needs no cached views.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NavBarModel item = items.get(position);
        // The item layout's root must be a TextView, or this cast fails.
        TextView view = (TextView) holder.itemView;
        view.setText(item.getName());
        // The second slot is the top one, so the icon sits above the name.
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, item.getIcon(), 0, 0);
        // Items still to come are dimmed.
        view.setAlpha(item.isSoon() ? 0.5f : 1f);
        // The listener is set again on each bind because recycled rows show other items.
        // itemClickListener is read at tap time, so a listener set later still applies, and with
        // none set a tap does nothing.
        view.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.invoke(item);
            }
        });
    }
}
