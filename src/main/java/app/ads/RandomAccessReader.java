/*
 * An interface for reading a given number of bytes from a chosen offset into a buffer.
 */
package app.ads;

import java.io.IOException;
import java.nio.ByteBuffer;

// 按偏移读取文件内容；读入后缓冲区位置回到 0
public interface RandomAccessReader {
    void read(ByteBuffer buffer, long offset, int length) throws IOException;
}
