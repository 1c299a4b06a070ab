/*
 * Static helpers for a media-editing app: they build FFmpeg argument arrays from format templates,
 * turn millisecond and byte counts into display text, read media durations, resolve picked-media
 * paths, scale bitmaps, play a short sound and list permission prompt texts. insert ties several
 * of them together. It reads a video's duration with MediaMetadataRetriever, formats that with
 * getFileDurationStr and the file length with formetFileSize, and stores the row through
 * RecordVideoDao. Apart from the two constants, no state is kept between calls.
 */
package com.fensavo.edit02.utils;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;

import com.blankj.utilcode.util.StringUtils;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.PictureFileUtils;
import com.brarefen.common.utils.Logger;
import com.fensavo.edit02.R;
import com.fensavo.edit02.dao.RecordVideoDao;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class VTBVvbStringUtils {

    /**
     * Stands in for every space of a command template so that spaces inside the formatted
     * arguments survive the final split.
     */
    public static final String CMDKEY = "-789-456-";
    /**
     * Used for both channels in playerScanWav; 1.0 is the top of MediaPlayer's 0.0 to 1.0 volume
     * range.
     */
    private static final float BEEP_VOLUME = 1.0f;

    public static boolean isPathExist(String destPath) {
        boolean result = false;
        File file = new File(destPath);
        if (file.exists()) {
            result = true;
        }
        return result;
    }

    /**
     * Turns a space-separated template into an argument array: template spaces become CMDKEY, the
     * args are formatted in, and the result is split only on CMDKEY. For example, "-i %s out.mp4"
     * with "/a b.mp4" gives ["-i", "/a b.mp4", "out.mp4"]. Two spaces in a row in the template
     * yield an empty element.
     */
    public static String[] getFFmpegCmd(String code, Object... args) {
        Logger.logError("------------------", code);
        String newCmd = code.replaceAll(" ", CMDKEY);
        newCmd = String.format(newCmd, args);
        Logger.logError("------------------", "cmd==" + newCmd);

        return newCmd.split(CMDKEY);
    }


    /**
     * Gives "mm:ss". Minutes are padded to two digits, and the milliseconds within the minute are
     * padded to five digits so their first two are the seconds. For example, 75300 ms gives minute
     * 1 and remainder 15300, which makes "01:15", and a remainder of 5300 becomes "05300", which
     * gives "05".
     */
    public static String formatTime2(long ms) {
        long minute = ms / 60000;
        String aa = "" + minute;
        long seconds = ms % 60000;
        String bb = "" + seconds;
        if (aa.length() < 2) {
            aa = "0" + minute;
        } else {
            aa = "" + minute;
        }
        if (bb.length() == 4) {
            bb = "0" + seconds;
        } else if (bb.length() == 3) {
            bb = "00" + seconds;
        } else if (bb.length() == 2) {
            bb = "000" + seconds;
        } else if (bb.length() == 1) {
            bb = "0000" + seconds;
        }

        return aa + ":" + bb.trim().substring(0, 2);
    }

    /**
     * 获取保存文件名
     */
    public static String getSaveFileName(String fileName) {
        String saveFileName = "";
        if (StringUtils.isEmpty(fileName)) {
            saveFileName = "";
        } else {
            // Strips every space, including inner ones, so "my clip.mp4" becomes "myclip.mp4".
            saveFileName = fileName.replaceAll(" ", "");
        }
        return saveFileName;
    }

    /**
     * Returns the byte count that FileInputStream.available reports for an existing file. A
     * missing file is created empty as a side effect and gives 0.
     */
    public static long getFileSize(File f) throws Exception {
        long size = 0;
        if (f.exists()) {
            try (FileInputStream fis = new FileInputStream(f)) {
                size = fis.available();
            }
        } else {
            f.createNewFile();
        }
        return size;
    }

    /**
     * Recursively sums getFileSize over a directory tree, descending into each subdirectory.
     */
    private static long getFileSizes(File f) throws Exception {
        long size = 0;
        File flist[] = f.listFiles();
        for (int i = 0; i < flist.length; i++) {
            if (flist[i].isDirectory()) {
                size = size + getFileSizes(flist[i]);
            } else {
                size = size + getFileSize(flist[i]);
            }
        }
        return size;
    }

    /**
     * Uses 1024-based units with the "#.00" pattern, so the text always has two decimals: 5 bytes
     * gives "5.00B" and 1536 bytes gives "1.50KB". Only 0 gives the bare "0B".
     */
    public static String FormetFileSize(long fileS) {
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        if (fileS == 0) {
            fileSizeString = "0B";
        } else if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    /**
     * Same thresholds and pattern as FormetFileSize; this is the one insert uses for the stored
     * size text.
     */
    public static String formetFileSize(long fileS) {
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        if (fileS == 0) {
            fileSizeString = "0B";
        } else if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        return fileSizeString;
    }

    public static int getLocalVideoDuration(String path) {
        MediaPlayer mp = new MediaPlayer();
        // 0 when the file cannot be opened or prepared.
        int d = 0;
        try {
            // 待播放音频文件地址，本地或者网络
            mp.setDataSource(path);
            // 文件或网络文件的预加载
            mp.prepare();
            // 获取音视频文件总时长
            d = mp.getDuration();
        } catch (Exception ex) {
        }
        // 不再使用音视频对象了，进行释放
        mp.release();
        // The value is in milliseconds, and the player is released after a failure as well, since
        // release sits outside the try.
        return d;
    }

    public static String getPictureSelectorPath(Context ctx, LocalMedia selectMedia) {
        String path = "";
        if (PictureMimeType.isContent(selectMedia.getPath())) {
            path = PictureFileUtils.getPath(ctx, Uri.parse(selectMedia.getPath()));
        } else {
            path = selectMedia.getPath();
        }
        return path;
    }

    /**
     * Records a video an editor made under its key (the editor's type): path, file name, duration
     * text, size text and the current time, in the table the list of made videos reads.
     */
    public static void insert(Context ctx, String tagName, String content){
        File file = new File(content);
        int durationMs = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(content);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration stays 0 when the metadata key is absent or reading fails, so the row is
            // still written, with "00:00" as its duration text.
            if (duration != null) {
                durationMs = Integer.parseInt(duration);
            }
            retriever.release();
        } catch (Exception e) {
            Logger.logError("------------------", "insert: " + e.getMessage());
        }
        // file.length() is 0 for a missing file, which stores "0B".
        new RecordVideoDao(ctx).insert(tagName, content, file.getName(), getFileDurationStr(durationMs),
                formetFileSize(file.length()), System.currentTimeMillis());
    }

    public static void playerScanWav(Context ctx) {
        // Plays the raw sound once; the completion listener releases the player, so callers need
        // not keep a reference to it.
        MediaPlayer mp = MediaPlayer.create(ctx, R.raw.kuaimen);
        mp.setVolume(BEEP_VOLUME, BEEP_VOLUME);
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.release();
            }
        });
        mp.start();
    }

    /**
     * Creates a scaled, filtered copy; for example, factors 0.5 and 0.5 turn a 200x100 bitmap into
     * 100x50. Factors above 1 enlarge it.
     */
    public static Bitmap small(Bitmap bitmap, float scalex, float scaley) {
        Matrix matrix = new Matrix();
        matrix.postScale(scalex, scaley); //长和宽放大缩小的比例
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static String millisecondsConvertToHMS(long millisecond) {
        // 格式：hh:mm:ss
        if (millisecond == 0) {
            return "00:00:00";
        }
        // Sub-second milliseconds are truncated, so 3725999 ms gives 3725 s, which is hh 1, mm 2,
        // ss 5 or "01:02:05". Hours above 99 print with more digits.
        long second = millisecond / 1000;

        long hh = second / 3600;
        String hhStr = "";
        if (hh < 10) {
            hhStr = "0" + hh;
        } else {
            hhStr = "" + hh;
        }

        long mm = (second % 3600) / 60;
        String mmStr = "";
        if (mm < 10) {
            mmStr = "0" + mm;
        } else {
            mmStr = "" + mm;
        }

        long ss = (second % 3600) % 60;
        String ssStr = "";
        if (ss < 10) {
            ssStr = "0" + ss;
        } else {
            ssStr = "" + ss;
        }

        return hhStr + ":" + mmStr + ":" + ssStr;
    }

    public static String millisecondsConvertToHMSS(long millisecond) {
        // 格式：hh:mm:ss.ms
        if (millisecond == 0) {
            return "00:00:00";
        }
        // Whole seconds feed hh, mm and ss; the sub-second milliseconds become the fraction below.
        long second = millisecond / 1000;

        long hh = second / 3600;
        String hhStr = "";
        if (hh < 10) {
            hhStr = "0" + hh;
        } else {
            hhStr = "" + hh;
        }

        long mm = (second % 3600) / 60;
        String mmStr = "";
        if (mm < 10) {
            mmStr = "0" + mm;
        } else {
            mmStr = "" + mm;
        }

        long ss = (second % 3600) % 60;
        String ssStr = "";
        if (ss < 10) {
            // When ss is 0 the fraction is dropped, so 60500 ms prints "00:01:00".
            if (ss == 0) {
                ssStr = "0" + ss;
            } else {
                BigDecimal secondM = new BigDecimal(millisecond % 1000);
                BigDecimal thousand = new BigDecimal(1000);
                BigDecimal mBigDecimal = secondM.divide(thousand, 3, RoundingMode.HALF_UP);
                BigDecimal fin = new BigDecimal(ss);
                // For 1 to 9 seconds, ss plus the millisecond fraction to three places, so
                // 65250 ms gives 5 + 0.250 = "05.250".
                ssStr = "0" + mBigDecimal.add(fin).toString();
            }
        } else {
            BigDecimal secondM = new BigDecimal(millisecond % 1000);
            BigDecimal thousand = new BigDecimal(1000);
            // Dividing at scale 3 always keeps three decimals, so an exact 12000 ms gives "12.000"
            // and 12345 ms gives "12.345".
            BigDecimal mBigDecimal = secondM.divide(thousand, 3, RoundingMode.HALF_UP);
            BigDecimal fin = new BigDecimal(ss);
            ssStr = mBigDecimal.add(fin).toString();
        }

        return hhStr + ":" + mmStr + ":" + ssStr;
    }

    public static String getFileDurationStr(int duration) {
        // Formats the count as a clock time from the epoch, so anything of 24 hours or more wraps.
        // An ID that getTimeZone cannot parse resolves to GMT, which gives no offset.
        SimpleDateFormat time = new SimpleDateFormat("HH:mm:ss");
        time.setTimeZone(TimeZone.getTimeZone("GTM+0"));
        String hms = time.format(duration);
        // Drops a zero hour field, so 125000 ms goes from "00:02:05" to "02:05", while 3725000 ms
        // keeps "01:02:05".
        if (hms.startsWith("00")) {
            hms = hms.substring(3);
        }
        return hms;
    }

    /**
     * Maps each permission name to the prompt text shown for it; both storage permissions share
     * one text.
     */
    public static Map<String, String> getPersmissionsPrompt(Context context) {
        Map<String, String> permissions = new HashMap<String, String>();
        permissions.put(Manifest.permission.MANAGE_EXTERNAL_STORAGE, "存储权限--\n  用于在视频和音频编辑等场景中读取和写入相册和文件内容\n\n\n");
        permissions.put(Manifest.permission.READ_EXTERNAL_STORAGE, "存储权限--\n  用于在视频和音频编辑等场景中读取和写入相册和文件内容\n\n\n");
        permissions.put(Manifest.permission.ACCESS_FINE_LOCATION, "定位权限--\n  用于获取用户的定位信息\n\n\n");
        permissions.put(Manifest.permission.CAMERA, "相机权限--\n  通过相机拍照获取需要的照片\n\n\n");
        permissions.put(Manifest.permission.RECORD_AUDIO, "录音权限--\n  用于视频录制过程中音频的获取\n\n\n");
        return permissions;
    }
}
