/*
 * Shows a row of border drawables and tracks one selected position. A tap goes through the view
 * holder to setSelectedIndex, which rebinds every row and tells the optional SelectionListener,
 * and only then reaches the BorderClickListener. The index both receive is a position in
 * drawableIds, which the preview pages use to look the drawable up again.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import wyp.photoeditor.collagemaker.R;

/**
 * The horizontal list of borders on the frame screen. The selected border gets selectedColor
 * behind it, the others defaultColor; both are colour resource ids.
 */
public class BorderAdapter extends RecyclerView.Adapter<BorderAdapter.BorderViewHolder> {
    public int[] drawableIds;
    public BorderClickListener clickListener;
    public SelectionListener selectionListener;
    public int defaultColor;
    public int selectedColor;
    /**
     * Width and height of one entry, in dp.
     */
    public int itemSize;
    /**
     * Position in drawableIds, starting at the first border; setSelectedIndex accepts any int, so
     * keeping it in range is up to the caller.
     */
    public int selectedIndex = 0;

    public BorderAdapter(int[] drawableIds, BorderClickListener clickListener, int defaultColor, int selectedColor, int itemSize) {
        this.drawableIds = drawableIds;
        this.clickListener = clickListener;
        this.defaultColor = defaultColor;
        this.selectedColor = selectedColor;
        this.itemSize = itemSize;
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        // All rows are rebound, since both the old and the new selection change colour.
        notifyDataSetChanged();
        if (selectionListener != null) {
            selectionListener.onSelectedIndexChanged(index);
        }
    }

    @Override
    public BorderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.border_item, parent, false);
        // itemSize is in dp, so it is multiplied by the density: 56 dp at a density of 2.75 gives
        // 154 px.
        int size = (int) (itemSize * parent.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new BorderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BorderViewHolder holder, int position) {
        holder.image.setImageResource(drawableIds[position]);
        // Every bind sets the colour for both cases, so a recycled holder never keeps a stale
        // highlight; the resource ids are resolved to colours here.
        holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(),
                position == selectedIndex ? selectedColor : defaultColor));
    }

    @Override
    public int getItemCount() {
        return drawableIds.length;
    }

    public class BorderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView image;

        public BorderViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.border_image);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION comes back while the row is being removed or rebound, and indexing
            // drawableIds with it would fail.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Selection comes first, so the click listener already sees the new selectedIndex and
            // any SelectionListener has already run.
            setSelectedIndex(position);
            clickListener.onBorderClicked(position);
        }
    }

    public interface SelectionListener {
        void onSelectedIndexChanged(int selectedIndex);
    }

    public interface BorderClickListener {
        void onBorderClicked(int borderIndex);
    }
}
