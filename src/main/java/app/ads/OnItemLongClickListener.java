package app.ads;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Long click on a row of a list adapter; true when handled. */
public interface OnItemLongClickListener {
    boolean onItemLongClick(RecyclerView.Adapter<?> adapter, View view, int position);
}
