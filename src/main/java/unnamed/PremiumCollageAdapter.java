/*
 * Lists premium collage templates in a grid. A tap records the choice in shared preferences and
 * starts the main screen. The stored values are the only link to MainActivity: the photo count
 * under selectedpremiumcollage, plus two yes/no flags chosen by comparing the item's drawable.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import wyp.photoeditor.collagemaker.R;
import wyp.photoeditor.collagemaker.activities.MainActivity;

/**
 * Grid adapter of the premium collages. A tap stores the item's photo count, which
 * MainActivity.onCreate reads to reopen the gallery with that maximum; the moon and baby items
 * also set the flag that GalleryFragment.submitSelection routes on.
 */
public class PremiumCollageAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<PremiumCollageItem> items;
    public LayoutInflater inflater;

    public PremiumCollageAdapter(Context context, ArrayList<PremiumCollageItem> items, LayoutInflater inflater) {
        this.context = context;
        this.items = items;
        // A null inflater falls back to one built from the context.
        this.inflater = inflater != null ? inflater : LayoutInflater.from(context);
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.premiumcollage_item, parent, false);
        }
        final PremiumCollageItem item = items.get(position);
        ((ImageView) convertView.findViewById(R.id.idIVpremiumcollage)).setImageResource(item.imageResource);
        ((TextView) convertView.findViewById(R.id.idTVpremiumcollage)).setText(item.title);
        // The listener is set on every bind, so a recycled view opens the item it now shows, not
        // the one it held before.
        convertView.setOnClickListener(v -> openCollage(item));
        return convertView;
    }

    public void openCollage(PremiumCollageItem item) {
        // The preferences file name and keys must match what MainActivity and GalleryFragment
        // read.
        SharedPreferences.Editor editor = context.getSharedPreferences("wyp.photoeditor.collagemaker", Context.MODE_PRIVATE).edit();
        editor.putInt("selectedpremiumcollage", item.photoCount);
        // Both flags are written on every tap, so an earlier moon or baby choice is cleared; items
        // are told apart only by drawable id.
        editor.putString("moon_collage", item.imageResource == R.drawable.moon ? "yes" : "no");
        editor.putString("baby_collage", item.imageResource == R.drawable.baby ? "yes" : "no");
        editor.apply();
        context.startActivity(new Intent(context, MainActivity.class));
        // The current screen is finished only when the context is an Activity; otherwise
        // MainActivity is just started.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
