package app.download;

import java.io.DataInput;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

import app.ads.StringDecoder;

public abstract class DataReader extends InputStream implements DataInput {

  public byte[] buffer = new byte[8];

  private static String readStringOfLength(int utflen, DataInput in) throws IOException {
    char[] chars = new char[utflen];
    byte[] bytes = new byte[utflen];
    in.readFully(bytes, 0, utflen);
    return Utf8Decoder.decode(bytes, chars, 0, utflen);
  }

  public static final String readUtf(DataInput in) throws IOException {
    int utflen = in.readUnsignedShort();
    return readStringOfLength(utflen, in);
  }

  public String readString(int len) throws IOException {
    return readStringOfLength(len, this);
  }

  private int fillBuffer(int len) throws IOException {
    int index = 0;
    while (index < len) {
      int count = read(buffer, index, len - index);
      if (count == -1) {
        return count;
      }
      index += count;
    }
    return index;
  }

  @Override
  public final boolean readBoolean() throws IOException {
    int ch = read();
    if (ch < 0) throw new EOFException();
    return (ch != 0);
  }

  @Override
  public final byte readByte() throws IOException {
    int ch = read();
    if (ch < 0) throw new EOFException();
    return (byte) ch;
  }

  @Override
  public final char readChar() throws IOException {
    if (fillBuffer(2) < 0)
      throw new EOFException();
    return (char) (((buffer[0] & 0xFF) << 8) | ((buffer[1] & 0xFF)));
  }

  @Override
  public final double readDouble() throws IOException {
    return Double.longBitsToDouble(readLong());
  }

  @Override
  public final float readFloat() throws IOException {
    return Float.intBitsToFloat(readInt());
  }

  @Override
  public final void readFully(byte[] b) throws IOException {
    readFully(b, 0, b.length);
  }

  @Override
  public final int readInt() throws IOException {
    if (fillBuffer(4) < 0)
      throw new EOFException();
    return (((buffer[0] & 0xFF) << 24) |
            ((buffer[1] & 0xFF) << 16) |
            ((buffer[2] & 0xFF) << 8) |
            ((buffer[3] & 0xFF)));
  }

  @Override
  @Deprecated
  public final String readLine() throws IOException {
    throw new RuntimeException(StringDecoder.decode("") + this);
  }

  @Override
  public final long readLong() throws IOException {
    if (fillBuffer(8) < 0)
      throw new EOFException();
    return (((long) (buffer[0] & 0xFF) << 56) |
            ((long) (buffer[1] & 0xFF) << 48) |
            ((long) (buffer[2] & 0xFF) << 40) |
            ((long) (buffer[3] & 0xFF) << 32) |
            ((long) (buffer[4] & 0xFF) << 24) |
            ((long) (buffer[5] & 0xFF) << 16) |
            ((long) (buffer[6] & 0xFF) << 8) |
            ((long) (buffer[7] & 0xFF)));
  }

  @Override
  public final short readShort() throws IOException {
    if (fillBuffer(2) < 0)
      throw new EOFException();
    return (short) (((buffer[0] & 0xFF) << 8) | ((buffer[1] & 0xFF)));
  }

  @Override
  public final String readUTF() throws IOException {
    int len = readUnsignedShort();
    return readString(len);
  }

  @Override
  public final int readUnsignedByte() throws IOException {
    int ch = read();
    if (ch < 0) throw new EOFException();
    return ch;
  }

  @Override
  public final int readUnsignedShort() throws IOException {
    if (fillBuffer(2) < 0)
      throw new EOFException();
    return (char) (((buffer[0] & 0xFF) << 8) | ((buffer[1] & 0xFF)));
  }

  @Override
  public final int skipBytes(int n) throws IOException {
    // Loop until n bytes are skipped or nothing more can be skipped.
    long skipped = 0;
    long count;
    while (skipped < n && (count = skip(n - skipped)) != 0) {
      skipped += count;
    }
    return (int) skipped;
  }

  @Override
  public final void readFully(byte[] b, int off, int len) throws IOException {
    if (len == 0) {
      return;
    }
    if (b == null) {
      throw new NullPointerException(StringDecoder.decode(""));
    }
    if ((off | len) < 0 || off > b.length - len) {
      throw new IndexOutOfBoundsException();
    }
    while (len > 0) {
      int bytesRead = read(b, off, len);
      if (bytesRead < 0) {
        throw new EOFException();
      }
      len -= bytesRead;
      off += bytesRead;
    }
  }
}
