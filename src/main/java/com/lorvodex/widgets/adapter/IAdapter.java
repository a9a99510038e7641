/*
 * Contract for an adapter that holds a list of items of type T and creates an ItemBinder for each
 * view type.
 */
package com.lorvodex.widgets.adapter;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.List;

import app.ui.dialog.ItemBinder;

public interface IAdapter<T> {
    int getItemCount();

    @Keep
    @NonNull
    ItemBinder createItem(int viewType);

    List<T> getItems();

    int indexOfItem(T item);

    void clearItems();

    void setItems(@NonNull List<T> items);
}
