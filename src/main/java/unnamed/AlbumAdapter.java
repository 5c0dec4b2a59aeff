/*
 * Binds Photo cells to the gallery GridView without keeping a copy of the list. Count, items and
 * ids are read from items on each call, so whoever replaces or edits that list must then call
 * notifyDataSetChanged. Each cell is either an album tile or a photo. getView sets every view's
 * visibility in both branches, because a recycled cell may last have shown the other kind.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import wyp.photoeditor.collagemaker.R;

/**
 * Fills the gallery grid. GalleryFragment swaps items between the album overview and one
 * album's photos and then calls notifyDataSetChanged, so the adapter reads items on every call.
 */
public class AlbumAdapter extends BaseAdapter {

    public Context context;
    public List<Photo> items;
    /**
     * the grid this adapter fills
     */
    public GridView gridView;

    public AlbumAdapter(Context context, List<Photo> items, GridView gridView) {
        this.context = context;
        this.items = items;
        this.gridView = gridView;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the MediaStore id rather than the position, which for an album tile is its
        // cover's id.
        return items.get(position).id;
    }

    /**
     * An album tile shows its cover, name and image count; a photo shows its image and, once
     * picked, how often it is in the strip.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = convertView;
        // A recycled cell is reused as it is; the layout is inflated only when the grid has none
        // to offer.
        if (cell == null) {
            cell = LayoutInflater.from(context).inflate(R.layout.gallery_item, parent, false);
        }
        Photo photo = items.get(position);
        ImageView imageView = cell.findViewById(R.id.imageView);
        TextView nameView = cell.findViewById(R.id.textViewAlbumName);
        TextView countView = cell.findViewById(R.id.textViewAlbumSize);
        TextView selectedView = cell.findViewById(R.id.textViewSelectedItemCount);

        // A fresh decode on every bind, as Photo caches nothing; a null result leaves the image
        // view empty.
        imageView.setImageBitmap(photo.getThumbnail());
        if (photo.isAlbum) {
            nameView.setText(photo.name);
            countView.setText("(" + photo.count + ")");
            nameView.setVisibility(View.VISIBLE);
            countView.setVisibility(View.VISIBLE);
        } else {
            nameView.setVisibility(View.GONE);
            countView.setVisibility(View.GONE);
        }
        selectedView.setText(photo.selectedCount + "");
        // INVISIBLE rather than GONE keeps the badge's space, so picked and unpicked cells keep
        // the same layout.
        selectedView.setVisibility(photo.selectedCount > 0 ? View.VISIBLE : View.INVISIBLE);
        return cell;
    }
}
