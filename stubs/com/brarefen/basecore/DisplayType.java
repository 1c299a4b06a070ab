// Stand-in for the ad SDK's display kinds.
package com.brarefen.basecore;

public enum DisplayType {
    FRAGMENT
}
