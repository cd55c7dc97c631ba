package app.widget;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Calls onLoadMore when a grid scrolled down shows one of its last rows. */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    public final GridLayoutManager layoutManager;

    public EndlessScrollListener(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public abstract void onLoadMore();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int count = layoutManager.getItemCount();
        if (dy > 0 && count > 0 && layoutManager.findLastVisibleItemPosition() >= count - layoutManager.getSpanCount()) {
            onLoadMore();
        }
    }
}
