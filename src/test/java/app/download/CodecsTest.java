package app.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.UTFDataFormatException;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CodecsTest {

    @Test
    public void binaryCodecWritesAndReadsBits() {
        assertEquals("0000000110100101", BinaryCodec.bytesToBinaryString(new byte[]{(byte) 0xA5, 1}));
        assertArrayEquals(new byte[]{(byte) 0xA5, 1}, new BinaryCodec().binaryStringToBytes("0000000110100101"));
    }

    @Test
    public void hexCodecRoundTripAndBadInput() throws Exception {
        assertEquals("0fa0", HexCodec.encodeHexString(new byte[]{0x0f, (byte) 0xa0}));
        assertArrayEquals(new byte[]{0x0f, (byte) 0xa0}, HexCodec.decodeHex("0fa0".toCharArray()));
        for (String bad : new String[]{"abc", "0g"}) {
            try {
                HexCodec.decodeHex(bad.toCharArray());
                fail(bad);
            } catch (CodecException expected) {
            }
        }
    }

    @Test
    public void dataReaderReadsModifiedUtf8() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new DataOutputStream(bytes).writeUTF("h\u00e9\u20ac\u0000!");
        assertEquals("h\u00e9\u20ac\u0000!",
                DataReader.readUtf(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()))));
        try {
            DataReader.readUtf(new DataInputStream(new ByteArrayInputStream(new byte[]{0, 2, (byte) 0xC3, 0x41})));
            fail("bad second byte accepted");
        } catch (UTFDataFormatException expected) {
        }
    }

    /** Every info key is a hidden (empty) string, so all fields land under one empty name. */
    @Test
    public void deviceInfoCollapsesToOneEmptyKey() {
        String info = DeviceInfo.getInfo(RuntimeEnvironment.getApplication());
        assertTrue(info, info.startsWith("="));
        assertEquals(info, 1, info.split("=", -1).length - 1);
    }

    @Test
    public void statusCodeClasses() {
        assertTrue(StatusCodes.isRedirect(StatusCodes.STATUS_FOUND));
        assertFalse(StatusCodes.isRedirect(StatusCodes.STATUS_SUCCESS));
        assertTrue(StatusCodes.isError(StatusCodes.STATUS_NOT_FOUND));
        assertFalse(StatusCodes.isError(StatusCodes.STATUS_NOT_MODIFIED));
        assertTrue(StatusCodes.isSuccessOrError(StatusCodes.STATUS_SUCCESS));
        assertFalse(StatusCodes.isSuccessOrError(StatusCodes.STATUS_FOUND));
        try {
            ModeSetter.setMode("unknown");
            fail("unknown mode accepted");
        } catch (IllegalArgumentException expected) {
        }
    }
}
