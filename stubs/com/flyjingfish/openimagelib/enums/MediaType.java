// Stands for OpenImage's com.flyjingfish.openimagelib.enums.MediaType (library not served).
package com.flyjingfish.openimagelib.enums;

/**
 * Kind of the media handed to the viewer.
 */
public enum MediaType {
    IMAGE
}
