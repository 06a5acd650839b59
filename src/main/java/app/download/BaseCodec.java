package app.download;

import app.ads.StringDecoder;

public abstract class BaseCodec implements ByteEncoder, ByteDecoder {
   private static final int DEFAULT_BUFFER_SIZE = 8192;
   public static final int MIME_CHUNK_SIZE = 76;
   public static final int PEM_CHUNK_SIZE = 64;
   private static final int DEFAULT_BUFFER_RESIZE_FACTOR = 2;
   public static final int MASK_8BITS = 255;
   public static final byte PAD = 61;
   public byte[] buffer;
   private int readPos;
   public int writePos;
   public boolean eof;
   public int linePosition;
   public int blockPosition;
   public final byte pad = 61;
   private final int unencodedBlockSize;
   private final int encodedBlockSize;
   public final int lineSize;
   private final int lineSeparatorSize;

   public BaseCodec(int unencodedBlockSize, int encodedBlockSize, int lineLength, int lineSeparatorSize) {
      this.unencodedBlockSize = unencodedBlockSize;
      this.encodedBlockSize = encodedBlockSize;
      boolean useChunking = lineLength > 0 && lineSeparatorSize > 0;
      this.lineSize = useChunking ? lineLength / encodedBlockSize * encodedBlockSize : 0;
      this.lineSeparatorSize = lineSeparatorSize;
   }

   public void ensureCapacity(int minCapacity) {
      if (this.buffer == null) {
         this.buffer = new byte[this.getDefaultBufferSize()];
         this.writePos = 0;
         this.readPos = 0;
      } else if (this.buffer.length < this.writePos + minCapacity) {
         byte[] b = new byte[this.buffer.length * 2];
         System.arraycopy(this.buffer, 0, b, 0, this.buffer.length);
         this.buffer = b;
      }

   }

   public abstract void encodeBlock(byte[] data, int offset, int length);

   public abstract void decodeBlock(byte[] data, int offset, int length);

   public abstract boolean isInAlphabet(byte value);

   public boolean hasBuffer() {
      return this.buffer != null;
   }

   public int available() {
      return this.buffer != null ? this.writePos - this.readPos : 0;
   }

   public int getDefaultBufferSize() {
      return 8192;
   }

   public int readResults(byte[] b, int bPos, int bAvail) {
      if (this.buffer != null) {
         int len = Math.min(this.available(), bAvail);
         System.arraycopy(this.buffer, this.readPos, b, bPos, len);
         this.readPos += len;
         if (this.readPos >= this.writePos) {
            this.buffer = null;
         }

         return len;
      } else {
         return this.eof ? -1 : 0;
      }
   }

   public boolean hasData(byte[] base64Data) {
      if (base64Data == null) {
         return false;
      } else {
         for(int i = 0; i < base64Data.length; ++i) {
            if (61 == base64Data[i] || this.isInAlphabet(base64Data[i])) {
               return true;
            }
         }

         return false;
      }
   }

   public long getEncodedLength(byte[] pArray) {
      long len = (long)((pArray.length + this.unencodedBlockSize - 1) / this.unencodedBlockSize) * (long)this.encodedBlockSize;
      if (this.lineSize > 0) {
         len += (len + (long)this.lineSize - 1L) / (long)this.lineSize * (long)this.lineSeparatorSize;
      }

      return len;
   }

   @Override
   public byte[] decode(byte[] pArray) {
      this.reset();
      if (pArray != null && pArray.length != 0) {
         this.decodeBlock(pArray, 0, pArray.length);
         this.decodeBlock(pArray, 0, -1);
         int buflen = this.writePos;
         byte[] buf = new byte[buflen];
         this.readResults(buf, 0, buflen);
         return buf;
      } else {
         return pArray;
      }
   }

   @Override
   public byte[] encode(byte[] pArray) {
      this.reset();
      if (pArray != null && pArray.length != 0) {
         this.encodeBlock(pArray, 0, pArray.length);
         this.encodeBlock(pArray, 0, -1);
         int buflen = this.writePos - this.readPos;
         byte[] buf = new byte[buflen];
         this.readResults(buf, 0, buflen);
         return buf;
      } else {
         return pArray;
      }
   }

   public static boolean isWhiteSpace(byte byteToCheck) {
      switch(byteToCheck) {
      case 9:
      case 10:
      case 13:
      case 32:
         return true;
      default:
         return false;
      }
   }

   @Override
   public Object decode(Object pObject) throws CodecException {
      if (pObject instanceof byte[]) {
         return this.decode((byte[])pObject);
      } else if (pObject instanceof String) {
         return this.decodeString((String)pObject);
      } else {
         throw new CodecException(StringDecoder.decode(""));
      }
   }

   public String encodeToString(byte[] pArray) {
      return StringBytes.bytesToStringAlt5(this.encode(pArray));
   }

   public String encodeToText(byte[] pArray) {
      return StringBytes.bytesToStringAlt5(this.encode(pArray));
   }

   public byte[] decodeString(String pArray) {
      return this.decode(StringBytes.stringToBytesAlt5(pArray));
   }

   @Override
   public Object encode(Object pObject) throws StreamException {
      if (!(pObject instanceof byte[])) {
         throw new StreamException(StringDecoder.decode(""));
      } else {
         return this.encode((byte[])pObject);
      }
   }

   public boolean isValidString(String basen) {
      return this.isValid(StringBytes.stringToBytesAlt5(basen), true);
   }

   public boolean isValid(byte[] arrayOctet, boolean allowWSPad) {
      for(int i = 0; i < arrayOctet.length; ++i) {
         if (!this.isInAlphabet(arrayOctet[i]) && (!allowWSPad || arrayOctet[i] != this.pad && !isWhiteSpace(arrayOctet[i]))) {
            return false;
         }
      }

      return true;
   }

   private void reset() {
      this.buffer = null;
      this.writePos = 0;
      this.readPos = 0;
      this.linePosition = 0;
      this.blockPosition = 0;
      this.eof = false;
   }
}
