package app.download;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

/** @noinspection ALL*/
public class CodecOutputStream extends FilterOutputStream {
   private final BaseCodec codec;
   private final boolean doEncode;
   private final byte[] singleByte = new byte[1];

   public CodecOutputStream(OutputStream out, BaseCodec basecodec, boolean doEncode) {
      super(out);
      this.codec = basecodec;
      this.doEncode = doEncode;
   }

   private void drain(boolean propagate) throws IOException {
      int avail = this.codec.available();
      if (avail > 0) {
         byte[] buf = new byte[avail];
         int c = this.codec.readResults(buf, 0, buf.length);
         if (c > 0) {
            this.out.write(buf, 0, c);
         }
      }

      if (propagate) {
         this.out.flush();
      }

   }

   public void close() throws IOException {
      if (this.doEncode) {
         this.codec.encodeBlock(this.singleByte, 0, -1);
      } else {
         this.codec.decodeBlock(this.singleByte, 0, -1);
      }

      this.flush();
      this.out.close();
   }

   public void flush() throws IOException {
      this.drain(true);
   }

   public void write(int i) throws IOException {
      this.singleByte[0] = (byte)i;
      this.write(this.singleByte, 0, 1);
   }

   public void write(byte[] b, int offset, int len) throws IOException {
      Objects.requireNonNull(b);
      if (offset >= 0 && len >= 0) {
         if (offset <= b.length && offset + len <= b.length) {
            if (len > 0) {
               if (this.doEncode) {
                  this.codec.encodeBlock(b, offset, len);
               } else {
                  this.codec.decodeBlock(b, offset, len);
               }

               this.drain(false);
            }

         } else {
            throw new IndexOutOfBoundsException();
         }
      } else {
         throw new IndexOutOfBoundsException();
      }
   }
}
