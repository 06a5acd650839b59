package app.download;

import java.io.UnsupportedEncodingException;

import app.ads.StringDecoder;

/** @noinspection ALL*/
public class HexCodec implements ByteEncoder, ByteDecoder {
   public static final String DEFAULT_CHARSET_NAME = StringDecoder.decode("");
   private static final char[] DIGITS_LOWER = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
   private static final char[] DIGITS_UPPER = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
   private final String charsetName;

   public static int digitOf(char ch, int index) throws CodecException {
      int digit = Character.digit(ch, 16);
      if (digit == -1) {
         throw new CodecException(StringDecoder.decode("") + ch + StringDecoder.decode("") + index);
      } else {
         return digit;
      }
   }

   public static byte[] decodeHex(char[] data) throws CodecException {
      int len = data.length;
      if ((len & 1) != 0) {
         throw new CodecException(StringDecoder.decode(""));
      } else {
         byte[] out = new byte[len >> 1];
         int i = 0;

         for(int j = 0; j < len; ++j) {
            int f = digitOf(data[j], j) << 4;
            ++j;
            f |= digitOf(data[j], j);
            out[i] = (byte)(f & 255);
            ++i;
         }

         return out;
      }
   }

   public static char[] encodeHex(byte[] data, boolean toLowerCase) {
      return encodeHex(data, toLowerCase ? DIGITS_LOWER : DIGITS_UPPER);
   }

   public static char[] encodeHex(byte[] data, char[] toDigits) {
      int l = data.length;
      char[] out = new char[l << 1];
      int i = 0;

      for(int j = 0; i < l; ++i) {
         out[j++] = toDigits[(240 & data[i]) >>> 4];
         out[j++] = toDigits[15 & data[i]];
      }

      return out;
   }

   public static char[] encodeHexLowercase(byte[] data) {
      return encodeHex(data, true);
   }

   public static String encodeHexString(byte[] data) {
      return new String(encodeHexLowercase(data));
   }

   public HexCodec() {
      this.charsetName = StringDecoder.decode("");
   }

   public HexCodec(String charsetName) {
      this.charsetName = charsetName;
   }

   @Override
   public byte[] encode(byte[] array) {
      return StringBytes.stringToBytesWithCharset(encodeHexString(array), this.getCharset());
   }

   @Override
   public Object encode(Object object) throws StreamException {
      try {
         byte[] bytes = object instanceof String ? ((String)object).getBytes(this.getCharset()) : (byte[])object;
         return encodeHexLowercase(bytes);
      } catch (ClassCastException e) {
         throw new StreamException(e.getMessage(), e);
      } catch (UnsupportedEncodingException e) {
         throw new StreamException(e.getMessage(), e);
      }
   }

   @Override
   public byte[] decode(byte[] array) throws CodecException {
      try {
         return decodeHex((new String(array, this.getCharset())).toCharArray());
      } catch (UnsupportedEncodingException e) {
         throw new CodecException(e.getMessage(), e);
      }
   }

   @Override
   public Object decode(Object object) throws CodecException {
      try {
         char[] charArray = object instanceof String ? ((String)object).toCharArray() : (char[])object;
         return decodeHex(charArray);
      } catch (ClassCastException e) {
         throw new CodecException(e.getMessage(), e);
      }
   }

   public String getCharset() {
      return this.charsetName;
   }

   public String toString() {
      return super.toString() + StringDecoder.decode("") + this.charsetName + StringDecoder.decode("");
   }
}
