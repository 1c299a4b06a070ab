package com.brarefen.common.baseUi.baseAdapter;

import android.view.View;

/**
 * Click on a view inside a list row, with the row's position and item.
 */
public interface BaseOnClickListener {
    /**
     * item is untyped; the listener casts it to the row type.
     */
    void baseOnClick(View view, int position, Object item);
}
