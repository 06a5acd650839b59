package app.ads;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Click on a row of a list adapter. */
public interface OnItemClickListener {
    void onItemClick(RecyclerView.Adapter<?> adapter, View view, int position);
}
