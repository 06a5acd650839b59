package app.download;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public class CodecInputStream extends FilterInputStream {
   private final BaseCodec codec;
   private final boolean encode;
   private final byte[] singleByte = new byte[1];

   public CodecInputStream(InputStream input, BaseCodec codec, boolean doEncode) {
      super(input);
      this.encode = doEncode;
      this.codec = codec;
   }

   public boolean markSupported() {
      return false;
   }

   public int read() throws IOException {
      int r;
      for(r = this.read(this.singleByte, 0, 1); r == 0; r = this.read(this.singleByte, 0, 1)) {
      }

      if (r > 0) {
         return this.singleByte[0] < 0 ? 256 + this.singleByte[0] : this.singleByte[0];
      } else {
         return -1;
      }
   }

   public int read(byte[] b, int offset, int len) throws IOException {
      Objects.requireNonNull(b);
      if (offset >= 0 && len >= 0) {
         if (offset <= b.length && offset + len <= b.length) {
            if (len == 0) {
               return 0;
            } else {
               int readLen = 0;

               for(; readLen == 0; readLen = this.codec.readResults(b, offset, len)) {
                  if (!this.codec.hasBuffer()) {
                     byte[] buf = new byte[this.encode ? 4096 : 8192];
                     int c = this.in.read(buf);
                     if (this.encode) {
                        this.codec.encodeBlock(buf, 0, c);
                     } else {
                        this.codec.decodeBlock(buf, 0, c);
                     }
                  }
               }

               return readLen;
            }
         } else {
            throw new IndexOutOfBoundsException();
         }
      } else {
         throw new IndexOutOfBoundsException();
      }
   }
}
