package com.telbeto.player.utils;

import android.content.Context;

import com.fensavo.edit02.utils.VTBVvbStringUtils;
import com.telbeto.player.dao.DatabaseManager;
import com.telbeto.player.entitys.AlbumEntity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class VTBStringUtils {

    /**
     * Stores one album row for the file at path under type ("video" or "bitmap"); a video also
     * gets its length.
     */
    public static void insert(Context ctx, String type, String path) {
        // Stored at minute precision as yyyy-MM-dd HH:mm, in the default locale.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date());
        // Stays empty for any type but "video", which is what AlbumEntity gives a picture.
        String playTime = "";
        if ("video".equals(type)) {
            playTime = VTBVvbStringUtils.getFileDurationStr(VTBVvbStringUtils.getLocalVideoDuration(path));
        }
        // The name is the path's last segment.
        AlbumEntity entity = new AlbumEntity(path, new File(path).getName(), time, type, playTime);
        DatabaseManager.getInstance(ctx).getAlbumDao().insert(entity);
    }
}
