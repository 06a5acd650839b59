/*
 * Callback for a click on a child view of a list item, given the item and its position.
 */
package app.ads;

/** item 子项点击监听器。 */
public interface OnItemChildClickListener<T> {
    void onItemChildClick(T item, int position);
}
