package app.download;

import app.ads.StringDecoder;

/** @noinspection ALL*/
public class BinaryCodec implements ByteEncoder, ByteDecoder {
   private static final int BIT_0 = 1;
   private static final int BIT_1 = 2;
   private static final int BIT_2 = 4;
   private static final int BIT_3 = 8;
   private static final int BIT_4 = 16;
   private static final int BIT_5 = 32;
   private static final int BIT_6 = 64;
   private static final int BIT_7 = 128;
   private static final char[] EMPTY_BINARY_CHARS = new char[0];
   private static final byte[] EMPTY_BINARY_BYTES = new byte[0];
   private static final int[] BITS = new int[]{BIT_0, BIT_1, BIT_2, BIT_3, BIT_4, BIT_5, BIT_6, BIT_7};

   public static byte[] binaryCharsToBytes(char[] binary) {
      if (binary != null && binary.length != 0) {
         byte[] raw = new byte[binary.length >> 3];
         int i = 0;

         for(int div = binary.length - 1; i < raw.length; div -= 8) {
            for(int j = 0; j < BITS.length; ++j) {
               if (binary[div - j] == '1') {
                  int current = raw[i];
                  raw[i] = (byte)(current | BITS[j]);
               }
            }

            ++i;
         }

         return raw;
      } else {
         return EMPTY_BINARY_BYTES;
      }
   }

   public static byte[] binaryBytesToBytes(byte[] binary) {
      if (isEmpty(binary)) {
         return EMPTY_BINARY_BYTES;
      } else {
         byte[] raw = new byte[binary.length >> 3];
         int i = 0;

         for(int div = binary.length - 1; i < raw.length; div -= 8) {
            for(int j = 0; j < BITS.length; ++j) {
               if (binary[div - j] == 49) {
                  int current = raw[i];
                  raw[i] = (byte)(current | BITS[j]);
               }
            }

            ++i;
         }

         return raw;
      }
   }

   public static byte[] bytesToBinaryBytes(byte[] raw) {
      if (isEmpty(raw)) {
         return EMPTY_BINARY_BYTES;
      } else {
         int div = raw.length << 3;
         byte[] binary = new byte[div];
         int i = 0;

         for(int bPos = div - 1; i < raw.length; bPos -= 8) {
            for(int j = 0; j < BITS.length; ++j) {
               if ((raw[i] & BITS[j]) == 0) {
                  binary[bPos - j] = 48;
               } else {
                  binary[bPos - j] = 49;
               }
            }

            ++i;
         }

         return binary;
      }
   }

   public static char[] bytesToBinaryChars(byte[] raw) {
      if (isEmpty(raw)) {
         return EMPTY_BINARY_CHARS;
      } else {
         int div = raw.length << 3;
         char[] binary = new char[div];
         int i = 0;

         for(int bPos = div - 1; i < raw.length; bPos -= 8) {
            for(int j = 0; j < BITS.length; ++j) {
               if ((raw[i] & BITS[j]) == 0) {
                  binary[bPos - j] = '0';
               } else {
                  binary[bPos - j] = '1';
               }
            }

            ++i;
         }

         return binary;
      }
   }

   public static String bytesToBinaryString(byte[] binary) {
      return new String(bytesToBinaryChars(binary));
   }

   private static boolean isEmpty(byte[] array) {
      return array == null || array.length == 0;
   }

   @Override
   public Object decode(Object binary) throws CodecException {
      if (binary == null) {
         return EMPTY_BINARY_BYTES;
      } else if (binary instanceof byte[]) {
         return binaryBytesToBytes((byte[])binary);
      } else if (binary instanceof char[]) {
         return binaryCharsToBytes((char[])binary);
      } else if (binary instanceof String) {
         return this.binaryStringToBytes((String)binary);
      } else {
         throw new CodecException(StringDecoder.decode(""));
      }
   }

   @Override
   public byte[] encode(byte[] raw) {
      return bytesToBinaryBytes(raw);
   }

   @Override
   public Object encode(Object raw) throws StreamException {
      if (!(raw instanceof byte[])) {
         throw new StreamException(StringDecoder.decode(""));
      } else {
         return bytesToBinaryChars((byte[])raw);
      }
   }

   public byte[] binaryStringToBytes(String binary) {
      return binary == null ? EMPTY_BINARY_BYTES : binaryCharsToBytes(binary.toCharArray());
   }

   @Override
   public byte[] decode(byte[] binary) {
      return binaryBytesToBytes(binary);
   }
}
