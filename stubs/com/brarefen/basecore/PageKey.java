// Stand-in for the ad SDK's page keys.
package com.brarefen.basecore;

public enum PageKey {
    TWO_MAIN, THREE_MAIN
}
