package com.example.videoedit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Doodle surface of the doodle layout; only the layout names it, so it is a plain view.
 */
public class TuyaView extends View {

    /**
     * The two-argument constructor is the one layout inflation calls.
     */
    public TuyaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
