/*
 * Holds one plural string resource ID, resolved through Resources.getQuantityString.
 */
package com.norletec.projectionscreen;

public final class R$plurals {
    private R$plurals() {
    }

    public static final int mtrl_badge_content_description = 2131689474;
}
