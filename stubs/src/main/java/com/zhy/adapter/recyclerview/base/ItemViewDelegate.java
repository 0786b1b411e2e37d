/* Stand-in for hongyang's base-rvadapter (com.zhy:base-rvadapter 3.x): one kind of item of a
 * MultiItemTypeAdapter, with its layout. */
package com.zhy.adapter.recyclerview.base;

public interface ItemViewDelegate<T> {
    int getItemViewLayoutId();

    /** Whether this delegate shows the item at position. */
    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
