// Stands for DLNA-Cast's ICastInterface (devin1014/DLNA-Cast, not served): the control point's callbacks.
package com.syvorix.cast.dmc.control;

import androidx.annotation.Nullable;

/**
 * Callbacks of DLNACastManager; all of them arrive on the main thread.
 */
public interface ICastInterface {

    /**
     * Result of a cast: onSuccess gets the URL the renderer accepted, onFailed the error.
     */
    interface CastEventListener {
        void onSuccess(String result);

        void onFailed(String errMsg);
    }

    /**
     * Result of a query: the value, or null and the error.
     */
    interface GetInfoListener<T> {
        void onGetInfoResult(@Nullable T t, @Nullable String errMsg);
    }
}
