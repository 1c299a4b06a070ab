package com.brarefen.common.baseUi.baseAdapter;

import android.view.View;

/**
 * Click on one item of a chooser list.
 */
public interface ItemClickListener {
    /**
     * data is untyped; the listener casts it to the element type.
     */
    void onItemClick(View view, int position, Object data);
}
