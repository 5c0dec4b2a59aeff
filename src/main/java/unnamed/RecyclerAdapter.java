/*
 * Abstract base that adds one duty to RecyclerView.Adapter, so callers can reset highlights
 * without knowing the concrete adapter.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter whose rows can be highlighted; clearSelection drops the highlight.
 */
public abstract class RecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public abstract void clearSelection();
}
