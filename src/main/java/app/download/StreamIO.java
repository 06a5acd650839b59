package app.download;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamIO {

  // Values larger than one byte are stored in big endian format.

  public static byte buffer[] = new byte[8];

  //--------------------------------------------
  // Read and Write methods for simple data types
  //--------------------------------------------

  public static int readByte(InputStream in) throws IOException {
    return in.read() & 0xFF;
  }

  public static String readString(InputStream in, int len) throws IOException {
    StringBuilder sb = new StringBuilder(len);
    for (int i = 0; i < len; i++) {
      char c = (char) (in.read() & 0xFF);
      sb.append(c);
    }
    return sb.toString();
  }

  public static void writeChars(OutputStream out, CharSequence cs) throws IOException {
    int len = cs.length();
    for (int i = 0; i < len; i++) {
      char c = cs.charAt(i);
      out.write(c);
    }
  }

  public static void writeByte(OutputStream out, int value) throws IOException {
    out.write(value & 0xFF);
  }

  //-----------------------------------
  // Boolean values, stored as ints
  //-----------------------------------

  public static boolean readBoolean(InputStream in) throws IOException {
    int num = readInt(in);
    return (num == 1);
  }

  public static void writeBoolean(OutputStream out, boolean value) throws IOException {
    writeInt(out, (value ? 1 : 0));
  }

  private static synchronized byte[] acquireBuffer() {
    byte[] buffer = StreamIO.buffer;
    StreamIO.buffer = null;
    if (buffer != null) {
      return buffer;
    }
    return new byte[8];
  }

  private static synchronized void releaseBuffer(byte buffer[]) {
    if (buffer == null || buffer.length != 8) {
      return;
    }
    StreamIO.buffer = buffer;
  }

  //---------------------------
  // Read and Write methods for
  // large data types
  //---------------------------

  public static int readInt(InputStream in) throws IOException {
    int value = 0;
    byte[] buffer = acquireBuffer();
    if (in.read(buffer, 0, 4) == 4) {
      value = 0;
      for (int i = 0; i < 4; i++) {
        value <<= 8;
        value |= (buffer[i] & 0xFF);
      }
    }
    releaseBuffer(buffer);
    return value;
  }

  public static void writeInt(OutputStream out, int value) throws IOException {
    byte[] buffer = acquireBuffer();
    buffer[0] = (byte) ((value >>> 24) & 0xFF);
    buffer[1] = (byte) ((value >>> 16) & 0xFF);
    buffer[2] = (byte) ((value >>> 8) & 0xFF);
    buffer[3] = (byte) ((value >>> 0) & 0xFF);
    out.write(buffer, 0, 4);
    releaseBuffer(buffer);
  }

  public static long readLong(InputStream in) throws IOException {
    long value = 0;
    byte[] buffer = acquireBuffer();
    if (in.read(buffer, 0, 8) == 8) {
      value = 0;
      for (int i = 0; i < 8; i++) {
        value <<= 8;
        value |= (buffer[i] & 0xFF);
      }
    }
    releaseBuffer(buffer);
    return value;
  }

  public static void writeLong(OutputStream out, long value) throws IOException {
    byte[] buffer = acquireBuffer();
    buffer[0] = (byte)((value >>> 56) & 0xFF);
    buffer[1] = (byte)((value >>> 48) & 0xFF);
    buffer[2] = (byte)((value >>> 40) & 0xFF);
    buffer[3] = (byte)((value >>> 32) & 0xFF);
    buffer[4] = (byte)((value >>> 24) & 0xFF);
    buffer[5] = (byte)((value >>> 16) & 0xFF);
    buffer[6] = (byte)((value >>> 8) & 0xFF);
    buffer[7] = (byte)((value >>> 0) & 0xFF);
    out.write(buffer, 0, 8);
    releaseBuffer(buffer);
  }

  //-------------------------
  // Read and Write methods for
  // String and byte[] types
  //-------------------------

  public static byte[] readBytes(InputStream in) throws IOException {
    int len = readInt(in);
    byte[] bites = new byte[len];
    in.read(bites);
    return bites;
  }

  public static void writeBytes(OutputStream out, byte[] bites) throws IOException {
    writeInt(out, bites.length);
    out.write(bites);
  }

  public static String readLine(InputStream in) throws IOException {
    StringBuilder sb = new StringBuilder(16);
    int c;

    // Read in bytes until the newline character or the end of the stream.
    do {
      c = in.read();
      if (c < 0) {
        break;
      }
      sb.append((char) (c & 0xFF));
    } while ((byte) c != (byte) '\n');
    return sb.toString();
  }

  public static void writeLine(OutputStream out, CharSequence line) throws IOException {
    int len = line.length();
    for (int i = 0; i < len; i++) {
      char key = line.charAt(i);
      out.write(key);
    }
    out.write('\n');
  }
}
