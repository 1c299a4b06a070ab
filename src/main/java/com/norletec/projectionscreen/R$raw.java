/*
 * Holds two raw resource IDs, readable as streams through openRawResource.
 */
package com.norletec.projectionscreen;

public final class R$raw {
    private R$raw() {
    }

    public static final int keep = 2131755008;
    public static final int zeus_keep_res_live = 2131755011;
}
