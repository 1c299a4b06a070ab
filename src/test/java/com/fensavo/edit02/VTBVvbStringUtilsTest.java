/*
 * Inserts a record for a 3-second test clip through the utility class and reads the table back
 * with the record DAO, checking each stored field. A second test checks the millisecond stamp
 * format on two values.
 */
package com.fensavo.edit02;

import static com.brarefen.common.MediaTestSupport.knownToDevice;
import static com.brarefen.common.MediaTestSupport.seconds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fensavo.edit02.dao.RecordVideoDao;
import com.fensavo.edit02.entitys.VbvRecordVideoEntity;
import com.fensavo.edit02.utils.VTBVvbStringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

/**
 * Recording a made video keeps its path, name, duration (read from the file),
 * size and the time it was recorded, in the table the list reads.
 */
@RunWith(RobolectricTestRunner.class)
public class VTBVvbStringUtilsTest extends VideoToolsTabTest {

    @Test
    public void insertRecordsTheMadeVideo() throws Exception {
        File video = video("record_in.mp4", 3);
        knownToDevice(video);
        // Taken before the insert, so the stored creation time can be bounded on both sides.
        long before = System.currentTimeMillis();
        VTBVvbStringUtils.insert(context, "upend", video.getAbsolutePath());

        List<VbvRecordVideoEntity> rows = new RecordVideoDao(context).queryAll();
        assertEquals(1, rows.size());
        VbvRecordVideoEntity row = rows.get(0);
        System.out.println("[record] " + row.getPath() + " | " + row.getName() + " | " + row.getTime() + " | "
                + row.getSize() + " | " + row.getCreateTime() + " (file " + video.length() + " bytes, "
                + seconds(video) + " s)");
        assertEquals(video.getAbsolutePath(), row.getPath());
        assertEquals("record_in.mp4", row.getName());
        assertEquals("00:03", row.getTime());
        // Compared with the utility's own size formatting of the file length, so the test does not
        // fix the text format.
        assertEquals(VTBVvbStringUtils.formetFileSize(video.length()), row.getSize());
        assertTrue(row.getCreateTime() >= before && row.getCreateTime() <= System.currentTimeMillis());
    }

    /** A stamp's seconds carry their milliseconds, below ten seconds and above. */
    @Test
    public void millisecondStampsKeepTheSeconds() {
        // 65250 ms is 1 min 5 s 250 ms, and 75000 ms is 1 min 15 s with its milliseconds written
        // as .000; the seconds are padded to two digits.
        assertEquals("00:01:05.250", VTBVvbStringUtils.millisecondsConvertToHMSS(65250));
        assertEquals("00:01:15.000", VTBVvbStringUtils.millisecondsConvertToHMSS(75000));
    }
}
