/*
 * Static media helpers with no shared state. One reads a clip's length through a throwaway
 * MediaPlayer, one turns milliseconds into an mm:ss string, one joins the lines of an asset text
 * file, and one round-trips a string through UTF-8 bytes.
 */
package com.brarefen.common.utils;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class MediaUtils {
    /**
     * 获取音频文件的时长
     */
    public static int getAudioDuration(String path) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        // If setDataSource or prepare throws, the exception is swallowed and the length is 0.
        int duration = 0;
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            // The result is in milliseconds, the unit formatDuration expects, and release below
            // runs whether or not preparation failed.
            duration = mediaPlayer.getDuration();
        } catch (Exception e) {
        }
        mediaPlayer.release();
        return duration;
    }

    /**
     * 时长格式化
     */
    public static String formatDuration(long musicTime) {
        long minute = musicTime / 60000;
        String minuteString = minute + "";
        // The padding below makes the milliseconds within the minute five digits, and the first
        // two are the seconds.
        long millisInMinute = musicTime % 60000;
        String secondString = millisInMinute + "";

        // Minutes get a leading zero below 10 and are otherwise kept as is, so 100 minutes or more
        // gives three digits.
        if (minuteString.length() < 2) {
            minuteString = "0" + minute;
        } else {
            minuteString = minute + "";
        }

        if (secondString.length() == 4) {
            secondString = "0" + millisInMinute;
        } else if (secondString.length() == 3) {
            secondString = "00" + millisInMinute;
        } else if (secondString.length() == 2) {
            secondString = "000" + millisInMinute;
        } else if (secondString.length() == 1) {
            secondString = "0000" + millisInMinute;
        }
        // Example: 125000 ms gives minute 2 and remainder 5000, padded to "05000", so the result
        // is "02:05"; a remainder of 0 becomes "00000" and yields "00".
        secondString = secondString.trim().substring(0, 2);
        return minuteString + ":" + secondString;
    }

    /**
     * 从Assets中读取文本
     */
    public static String readAssetText(String name, Context context) {
        StringBuilder text = new StringBuilder();
        // The stream is closed with the reader, on success or on error.
        try (InputStream is = context.getAssets().open(name);
             BufferedReader reader = new BufferedReader(new InputStreamReader(is))) {
            String line;
            // readLine drops line terminators, so lines are joined with nothing between them; on
            // an IOException the text read so far is returned, or an empty string if the open
            // failed.
            while ((line = reader.readLine()) != null) {
                text.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return text.toString();
    }

    public static String toUtf8(String encodeStr) {
        String strUTF8 = encodeStr;
        try {
            // Encodes to UTF-8 bytes and decodes them with the same charset; if that charset were
            // unsupported, the input is returned unchanged.
            strUTF8 = new String(encodeStr.getBytes("UTF-8"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return strUTF8;
    }
}
