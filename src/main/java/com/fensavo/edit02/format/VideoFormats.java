/*
 * Builds the selectable list of five video container extensions, each entry created with the same
 * extension string as both constructor arguments.
 */
package com.fensavo.edit02.format;

import com.brarefen.common.entitys.SingleSelectedEntity;

import java.util.ArrayList;
import java.util.List;

public class VideoFormats {

    /**
     * Null until buildFormats runs; each call replaces it with a new list.
     */
    public static List<SingleSelectedEntity> formats;

    /**
     * Returns the same list it stores, so changes through the result show up in formats.
     */
    public static List<SingleSelectedEntity> buildFormats() {
        formats = new ArrayList<>();
        formats.add(new SingleSelectedEntity("mp4" ,"mp4"));
        formats.add(new SingleSelectedEntity("mkv" , "mkv"));
        formats.add(new SingleSelectedEntity("mov" , "mov"));
        formats.add(new SingleSelectedEntity("avi" , "avi"));
        formats.add(new SingleSelectedEntity("flv" , "flv"));
        return formats;
    }

}
