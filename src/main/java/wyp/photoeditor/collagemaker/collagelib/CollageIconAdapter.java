/*
 * Feeds a RecyclerView of icon rows from an array of drawable ids and turns each tap into a
 * listener callback plus a flag in shared preferences. In pattern mode rows are center-cropped
 * images, and a tap resolves the row's resource name. For the listed pattern names it reports the
 * matching _ori drawable and stores "yes" under premiumbck_selected; for any other id it reports
 * that id with "no". Otherwise a tap reports the row position, and a table keyed by layoutType and
 * position decides premiumlayout_selected. selectedPosition is shared between onClick, which moves
 * the highlight, and onBindViewHolder, which repaints recycled rows from it.
 */
package wyp.photoeditor.collagemaker.collagelib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.RecyclerAdapter;

import wyp.photoeditor.collagemaker.R;

/**
 * Suppresses the lint warning for inflating row views with a null parent in onCreateViewHolder.
 */
@SuppressLint("InflateParams")
public class CollageIconAdapter extends RecyclerAdapter<CollageIconAdapter.IconViewHolder> implements View.OnClickListener {
    /**
     * Background of unselected rows, used both when a row is rebound and when onClick clears the
     * old highlight.
     */
    public int defaultColor;
    /**
     * Fixed at construction: true makes rows center-cropped and makes onClick report drawable ids;
     * false makes onClick report row positions.
     */
    public boolean patternMode;
    /**
     * Called on every tap with no null check, so it must be set before any row can be clicked.
     */
    public OnIconSelectedListener listener;
    /**
     * Set in onAttachedToRecyclerView and read by onClick with no null check, so rows can only be
     * tapped after the adapter is attached.
     */
    public RecyclerView recyclerView;
    /**
     * Row view last painted with the highlight color; set to null by clearSelection.
     */
    public View selectedView;
    public int selectedColor;
    /**
     * Adapter position of the highlighted row, or RecyclerView.NO_POSITION after clearSelection.
     * It starts at 0 by Java's default, so row 0 is painted with selectedColor on its first bind,
     * before any tap.
     */
    public int selectedPosition;
    /**
     * When false, taps still reach the listener and still reset the old row's color, but
     * selectedPosition never moves.
     */
    public boolean selectable;
    public Context context;
    /**
     * Opened in the constructor from a private preferences file; holds the premiumbck_selected and
     * premiumlayout_selected flags written in onClick.
     */
    public SharedPreferences preferences;
    /**
     * Parallel to patternResIds: index i here pairs with index i there, 31 entries each, in the
     * same order as the names checked in onClick.
     */
    public String[] patternNames = {"pattern_04", "pattern_12", "pattern_14",
            "pattern_17", "pattern_19", "pattern_27", "pattern_30", "pattern_32",
            "pattern_38", "pattern_41", "pattern_45", "pattern_52", "pattern_56",
            "pattern_059", "pattern_067", "pattern_072", "pattern_075", "pattern_079",
            "pattern_086", "pattern_092", "pattern_094", "pattern_098", "pattern_100",
            "pattern_109", "pattern_114", "pattern_119", "pattern_122", "pattern_124",
            "pattern_134", "pattern_138", "pattern_140"};
    /**
     * The same _ori drawables that onClick reports when the tapped id's name matches one of the
     * pattern names.
     */
    public int[] patternResIds = {R.drawable.pattern_04_ori, R.drawable.pattern_12_ori, R.drawable.pattern_14_ori,
            R.drawable.pattern_17_ori, R.drawable.pattern_19_ori, R.drawable.pattern_27_ori, R.drawable.pattern_30_ori,
            R.drawable.pattern_32_ori, R.drawable.pattern_38_ori, R.drawable.pattern_41_ori, R.drawable.pattern_45_ori,
            R.drawable.pattern_52_ori, R.drawable.pattern_56_ori, R.drawable.pattern_059_ori, R.drawable.pattern_067_ori,
            R.drawable.pattern_072_ori, R.drawable.pattern_075_ori, R.drawable.pattern_079_ori, R.drawable.pattern_086_ori,
            R.drawable.pattern_092_ori, R.drawable.pattern_094_ori, R.drawable.pattern_098_ori, R.drawable.pattern_100_ori,
            R.drawable.pattern_109_ori, R.drawable.pattern_114_ori, R.drawable.pattern_119_ori, R.drawable.pattern_122_ori,
            R.drawable.pattern_124_ori, R.drawable.pattern_134_ori, R.drawable.pattern_138_ori, R.drawable.pattern_140_ori};
    /**
     * One drawable id per row; null gives an empty list. In pattern mode an entry is also what the
     * listener receives when its name matches none of the listed patterns.
     */
    public int[] itemIds;
    /**
     * Key into the table in onClick that sets premiumlayout_selected; any value outside 3 to 20
     * always stores "no".
     */
    public int layoutType;

    /**
     * Receives a drawable resource id in pattern mode and a zero-based row position otherwise.
     */
    public interface OnIconSelectedListener {
        void onIconSelected(int selection);
    }

    @Override
    public int getItemCount() {
        // A null array counts as zero rows, so the adapter can be built before its ids are known.
        int[] ids = this.itemIds;
        if (ids != null) {
            return ids.length;
        }
        return 0;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Order: the old row's highlight is reset first, then the choice is reported and stored, then
     * the new row is highlighted. When no holder comes back for selectedPosition (for example -1
     * after clearSelection), nothing is repainted here. onBindViewHolder repaints that row from
     * selectedPosition when it is bound again. A click on a row that has no adapter position
     * (being removed or laid out anew) is ignored.
     */
    @Override
    public void onClick(View view) {
        // Works for row views because onCreateViewHolder attaches this listener to each row's
        // root, which is a direct child of recyclerView.
        int position = this.recyclerView.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Looks the old row up by layout position; when that row is off screen no holder comes
        // back and only the bind path can reset it.
        RecyclerView.ViewHolder previousHolder = this.recyclerView.findViewHolderForLayoutPosition(this.selectedPosition);
        View previousView = null;
        if (previousHolder != null) {
            previousView = previousHolder.itemView;
        }
        if (previousView != null) {
            previousView.setBackgroundColor(this.defaultColor);
        }
        if (this.patternMode) {
            try {
                // getResourceName returns package:type/entry, and stripping the fixed prefix
                // leaves the entry name. Example: an id whose entry is pattern_12 becomes
                // "pattern_12", so the listener gets R.drawable.pattern_12_ori. An id from another
                // package keeps its prefix, matches nothing and takes the else branch.
                String patternName = context.getResources().getResourceName(this.itemIds[position]).replace("wyp.photoeditor.collagemaker:drawable/", "");
                // Each test is case-insensitive, and each match takes the same two steps: store
                // "yes", then report the matching _ori drawable instead of the tapped id.
                if (patternName.equalsIgnoreCase("pattern_04")) {
                    preferences.edit().putString("premiumbck_selected", "yes").apply();
                    this.listener.onIconSelected(R.drawable.pattern_04_ori);
                } else if (patternName.equalsIgnoreCase("pattern_12")) {
                    preferences.edit().putString("premiumbck_selected", "yes").apply();
                    this.listener.onIconSelected(R.drawable.pattern_12_ori);
                } else if (patternName.equalsIgnoreCase("pattern_14")) {
                    preferences.edit().putString("premiumbck_selected", "yes").apply();
                    this.listener.onIconSelected(R.drawable.pattern_14_ori);
                } else if (patternName.equalsIgnoreCase("pattern_17")) {
                    preferences.edit().putString("premiumbck_selected", "yes").apply();
                    this.listener.onIconSelected(R.drawable.pattern_17_ori);
                } else if (patternName.equalsIgnoreCase("pattern_19")) {
                    preferences.edit().putString("premiumbck_selected", "yes").apply();
                    this.listener.onIconSelected(R.drawable.pattern_19_ori);
                } else if (patternName.equalsIgnoreCase("pattern_27")) {
                    preferences.edit().putString("premiumbck_selected", "yes").apply();
                    this.listener.onIconSelected(R.drawable.pattern_27_ori);
                } else if (patternName.equalsIgnoreCase("pattern_30")) {
                    preferences.edit().putString("premiumbck_selected", "yes").apply();
                    this.listener.onIconSelected(R.drawable.pattern_30_ori);
                } else if (patternName.equalsIgnoreCase("pattern_32")) {
                    preferences.edit().putString("premiumbck_selected", "yes").apply();
                    this.listener.onIconSelected(R.drawable.pattern_32_ori);
                } else if (patternName.equalsIgnoreCase("pattern_38")) {
                    preferences.edit().putString("premiumbck_selected", "yes").apply();
                    this.listener.onIconSelected(R.drawable.pattern_38_ori);
                } else if (patternName.equalsIgnoreCase("pattern_41")) {
                    preferences.edit().putString("premiumbck_selected", "yes").apply();
                    this.listener.onIconSelected(R.drawable.pattern_41_ori);
                } else if (patternName.equalsIgnoreCase("pattern_45")) {
                    preferences.edit().putString("premiumbck_selected", "yes").apply();
                    this.listener.onIconSelected(R.drawable.pattern_45_ori);
                } else if (patternName.equalsIgnoreCase("pattern_52")) {
                    preferences.edit().putString("premiumbck_selected", "yes").apply();
                    this.listener.onIconSelected(R.drawable.pattern_52_ori);
                } else if (patternName.equalsIgnoreCase("pattern_56")) {
                    preferences.edit().putString("premiumbck_selected", "yes").apply();
                    this.listener.onIconSelected(R.drawable.pattern_56_ori);
                } else if (patternName.equalsIgnoreCase("pattern_059")) {
                    preferences.edit().putString("premiumbck_selected", "yes").apply();
                    this.listener.onIconSelected(R.drawable.pattern_059_ori);
                } else if (patternName.equalsIgnoreCase("pattern_067")) {
                    preferences.edit().putString("premiumbck_selected", "yes").apply();
                    this.listener.onIconSelected(R.drawable.pattern_067_ori);
                } else if (patternName.equalsIgnoreCase("pattern_072")) {
                    preferences.edit().putString("premiumbck_selected", "yes").apply();
                    this.listener.onIconSelected(R.drawable.pattern_072_ori);
                } else if (patternName.equalsIgnoreCase("pattern_075")) {
                    preferences.edit().putString("premiumbck_selected", "yes").apply();
                    this.listener.onIconSelected(R.drawable.pattern_075_ori);
                } else if (patternName.equalsIgnoreCase("pattern_079")) {
                    preferences.edit().putString("premiumbck_selected", "yes").apply();
                    this.listener.onIconSelected(R.drawable.pattern_079_ori);
                } else if (patternName.equalsIgnoreCase("pattern_086")) {
                    preferences.edit().putString("premiumbck_selected", "yes").apply();
                    this.listener.onIconSelected(R.drawable.pattern_086_ori);
                } else if (patternName.equalsIgnoreCase("pattern_092")) {
                    preferences.edit().putString("premiumbck_selected", "yes").apply();
                    this.listener.onIconSelected(R.drawable.pattern_092_ori);
                } else if (patternName.equalsIgnoreCase("pattern_094")) {
                    preferences.edit().putString("premiumbck_selected", "yes").apply();
                    this.listener.onIconSelected(R.drawable.pattern_094_ori);
                } else if (patternName.equalsIgnoreCase("pattern_098")) {
                    preferences.edit().putString("premiumbck_selected", "yes").apply();
                    this.listener.onIconSelected(R.drawable.pattern_098_ori);
                } else if (patternName.equalsIgnoreCase("pattern_100")) {
                    preferences.edit().putString("premiumbck_selected", "yes").apply();
                    this.listener.onIconSelected(R.drawable.pattern_100_ori);
                } else if (patternName.equalsIgnoreCase("pattern_109")) {
                    preferences.edit().putString("premiumbck_selected", "yes").apply();
                    this.listener.onIconSelected(R.drawable.pattern_109_ori);
                } else if (patternName.equalsIgnoreCase("pattern_114")) {
                    preferences.edit().putString("premiumbck_selected", "yes").apply();
                    this.listener.onIconSelected(R.drawable.pattern_114_ori);
                } else if (patternName.equalsIgnoreCase("pattern_119")) {
                    preferences.edit().putString("premiumbck_selected", "yes").apply();
                    this.listener.onIconSelected(R.drawable.pattern_119_ori);
                } else if (patternName.equalsIgnoreCase("pattern_122")) {
                    preferences.edit().putString("premiumbck_selected", "yes").apply();
                    this.listener.onIconSelected(R.drawable.pattern_122_ori);
                } else if (patternName.equalsIgnoreCase("pattern_124")) {
                    preferences.edit().putString("premiumbck_selected", "yes").apply();
                    this.listener.onIconSelected(R.drawable.pattern_124_ori);
                } else if (patternName.equalsIgnoreCase("pattern_134")) {
                    preferences.edit().putString("premiumbck_selected", "yes").apply();
                    this.listener.onIconSelected(R.drawable.pattern_134_ori);
                } else if (patternName.equalsIgnoreCase("pattern_138")) {
                    preferences.edit().putString("premiumbck_selected", "yes").apply();
                    this.listener.onIconSelected(R.drawable.pattern_138_ori);
                } else if (patternName.equalsIgnoreCase("pattern_140")) {
                    preferences.edit().putString("premiumbck_selected", "yes").apply();
                    this.listener.onIconSelected(R.drawable.pattern_140_ori);
                } else {

                    // Any name outside the chain reports the tapped id itself and overwrites an
                    // earlier "yes" with "no".
                    preferences.edit().putString("premiumbck_selected", "no").apply();
                    this.listener.onIconSelected(this.itemIds[position]);
                }
            } catch (Exception e) {
                // Any exception during the lookup, such as an id with no resource name, ends in
                // the same "no" flag and raw id as the no-match branch.
                preferences.edit().putString("premiumbck_selected", "no").apply();
                this.listener.onIconSelected(this.itemIds[position]);
            }
        } else {
            // The listener is called before the flag below is written, so during this call it
            // still sees the previous premiumlayout_selected value.
            this.listener.onIconSelected(position);
            try { //layout
                // Example: layoutType 4 with position 7 stores "yes", while layoutType 4 with
                // position 8 stores "no".
                int type = this.layoutType;
                // Marks whether the chosen layout is one of the premium ones for this layout type
                if (type == 3 && (position == 2 || position == 4 || position == 15)) {
                    preferences.edit().putString("premiumlayout_selected", "yes").apply();
                } else if (type == 4 && (position == 2 || position == 7 || position == 9)) {
                    preferences.edit().putString("premiumlayout_selected", "yes").apply();
                } else if (type == 5 && (position == 0 || position == 5 || position == 6)) {
                    preferences.edit().putString("premiumlayout_selected", "yes").apply();
                } else if (type == 6 && (position == 1 || position == 5 || position == 7)) {
                    preferences.edit().putString("premiumlayout_selected", "yes").apply();
                } else if (type == 7 && (position == 0 || position == 3)) {
                    preferences.edit().putString("premiumlayout_selected", "yes").apply();
                } else if (type == 8 && (position == 3 || position == 6)) {
                    preferences.edit().putString("premiumlayout_selected", "yes").apply();
                } else if (type == 9 && (position == 1 || position == 3 || position == 5)) {
                    preferences.edit().putString("premiumlayout_selected", "yes").apply();
                } else if (type == 10 && (position == 0 || position == 7)) {
                    preferences.edit().putString("premiumlayout_selected", "yes").apply();
                } else if (type == 11 && (position == 1 || position == 8)) {
                    preferences.edit().putString("premiumlayout_selected", "yes").apply();
                } else if (type == 12 && (position == 3 || position == 6)) {
                    preferences.edit().putString("premiumlayout_selected", "yes").apply();
                } else if (type == 13 && (position == 0 || position == 1)) {
                    preferences.edit().putString("premiumlayout_selected", "yes").apply();
                } else if (type == 14 && (position == 8 || position == 10)) {
                    preferences.edit().putString("premiumlayout_selected", "yes").apply();
                } else if (type == 15 && (position == 0 || position == 8)) {
                    preferences.edit().putString("premiumlayout_selected", "yes").apply();
                } else if (type == 16 && (position == 1 || position == 2)) {
                    preferences.edit().putString("premiumlayout_selected", "yes").apply();
                } else if (type == 17 && (position == 1 || position == 4)) {
                    preferences.edit().putString("premiumlayout_selected", "yes").apply();
                } else if (type == 18 && (position == 1 || position == 0)) {
                    preferences.edit().putString("premiumlayout_selected", "yes").apply();
                } else if (type == 19 && (position == 2 || position == 0)) {
                    preferences.edit().putString("premiumlayout_selected", "yes").apply();
                } else if (type == 20 && (position == 1 || position == 0)) {
                    preferences.edit().putString("premiumlayout_selected", "yes").apply();
                } else {
                    // Any other pair, including every layoutType outside 3 to 20, stores "no".
                    preferences.edit().putString("premiumlayout_selected", "no").apply();
                }
            } catch (Exception ignored) {
            }

        }
        // Runs after the listener in both modes, so the listener still sees the old
        // selectedPosition.
        if (this.selectable) {
            this.selectedPosition = position;
            // Paints the tapped view at once; later binds give it the same color because
            // selectedPosition now matches its position.
            view.setBackgroundColor(this.selectedColor);
            this.selectedView = view;
        }
    }

    /**
     * Drops the record of the highlighted row but repaints no view, so a row keeps its highlight
     * color until it is rebound.
     */
    @Override
    public void clearSelection() {
        this.selectedView = null;
        // NO_POSITION never equals a real position, so every row is painted with defaultColor when
        // it is next bound.
        this.selectedPosition = RecyclerView.NO_POSITION;
    }

    /**
     * context must be non-null because the preferences file is opened here; itemIds may be null.
     */
    public CollageIconAdapter(int[] itemIds, OnIconSelectedListener listener, int defaultColor, int selectedColor, boolean patternMode, boolean selectable, int layoutType, Context context) {
        this.itemIds = itemIds;
        this.listener = listener;
        this.defaultColor = defaultColor;
        this.selectedColor = selectedColor;
        this.patternMode = patternMode;
        this.selectable = selectable;
        this.layoutType = layoutType;
        this.context = context;
        preferences = context.getSharedPreferences("wyp.photoeditor.collagemaker", Context.MODE_PRIVATE);
    }

    @Override
    public void onBindViewHolder(IconViewHolder iconViewHolder, int position) {
        // The background is set on every bind because a recycled view keeps the color of the row
        // it last showed.
        iconViewHolder.bind(this.itemIds[position]);
        iconViewHolder.itemView.setBackgroundColor(this.selectedPosition == position ? this.selectedColor : this.defaultColor);
    }

    /**
     * Holds one row's icon view and the id that was last bound to it.
     */
    public static class IconViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        /**
         * Last id passed to bind.
         */
        public int resId;

        /**
         * centerCrop comes from patternMode; when it is false, the scale type from the row layout
         * is kept.
         */
        public IconViewHolder(View view, boolean centerCrop) {
            super(view);
            this.imageView = view.findViewById(R.id.image_view_collage_icon);
            if (centerCrop) {
                this.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }

        public void bind(int resId) {
            this.resId = resId;
            this.imageView.setImageResource(resId);
        }
    }

    @Override
    public IconViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // With a null parent, the layout params declared on the row's XML root are not applied at
        // inflate time.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_view_item, null);
        IconViewHolder iconViewHolder = new IconViewHolder(itemView, this.patternMode);
        // One adapter instance handles clicks for every row, so onClick must work out the position
        // from the view it receives.
        itemView.setOnClickListener(this);
        return iconViewHolder;
    }

    /**
     * Only swaps the array; RecyclerView shows the new count and icons once the adapter is
     * notified of the change. selectedPosition is kept, so the same index stays highlighted in the
     * new list.
     */
    public void setItemIds(int[] itemIds) {
        this.itemIds = itemIds;
    }
}
