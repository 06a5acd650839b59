/*
 * Three separate checks under Robolectric: the video SDK's toast helper, a pooled output stream
 * that grows past its first buffer and returns it to the pool, and reading one ELF dynamic entry
 * in the header's byte order.
 */
package app.ads;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fun.mango.video.R;
import com.fun.mango.video.sdk.VideoSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The video SDK toast, the pooled output stream and the ELF dynamic entry reader. */
@RunWith(RobolectricTestRunner.class)
public class VideoToastAndBuffersTest {
    @Test
    public void showToastPutsTheMessageInTheSdkToastLayout() {
        Application app = RuntimeEnvironment.getApplication();
        // The SDK is given the application first, so showToast, which takes no context, has one to
        // use.
        VideoSdk.getInstance().init(app);
        ToastUtils.showToast("saved");

        Toast toast = ShadowToast.getLatestToast();
        View view = toast.getView();
        assertEquals("saved", ((TextView) view.findViewById(R.id.toast_content)).getText().toString());
        // 17 is Gravity.CENTER.
        assertEquals(17, toast.getGravity());
        assertEquals(Toast.LENGTH_SHORT, toast.getDuration());
    }

    @Test
    public void pooledStreamGrowsPastItsFirstBufferAndHandsItBack() throws Exception {
        ByteArrayPool pool = new ByteArrayPool(4096);
        PooledByteArrayOutputStream out = new PooledByteArrayOutputStream(pool);
        byte[] data = new byte[600];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) i;
        }
        // Two 300-byte writes and then one single byte give 601 bytes, checked at the last copied
        // byte and at the byte after it.
        out.write(data, 0, 300);
        out.write(data, 300, 300);
        out.write(7);
        byte[] written = out.toByteArray();
        assertEquals(601, written.length);
        assertEquals(data[599], written[599]);
        assertEquals(7, written[600]);

        out.close();
        byte[] reused = pool.getBuffer(1000);
        // After close, a request for 1000 bytes gets a 1202-byte array, twice the 601 bytes
        // written, so the pool hands back the stream's grown buffer instead of a new 1000-byte
        // one.
        assertEquals(1202, reused.length);
    }

    @Test
    public void elfSegmentReadsTagAndValueInTheHeadersByteOrder() throws Exception {
        byte[] file = {0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff};
        // Copies length bytes from the fixed array at offset into the buffer, then flips it so the
        // reader starts at its beginning.
        RandomAccessReader reader = (buffer, offset, length) -> {
            buffer.clear();
            buffer.put(file, (int) offset, length);
            buffer.flip();
        };
        ElfFile.ElfHeader little = new ElfFile.ElfHeader();
        // A default header is little-endian, and the tag and value come out as 1 and 0xffffffff.
        ElfSegmentImpl segment = new ElfSegmentImpl(reader, little, 0, 1);
        assertEquals(1L, segment.tag);
        assertEquals(0xffffffffL, segment.value);

        ElfFile.ElfHeader big = new ElfFile.ElfHeader();
        big.bigEndian = true;
        // Setting only bigEndian turns the same tag bytes into 0x01000000, so the header's flag
        // alone decides the byte order.
        assertEquals(0x01000000L, new ElfSegmentImpl(reader, big, 0, 1).tag);
    }
}
