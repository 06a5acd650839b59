package app.download;

import java.io.UnsupportedEncodingException;

import app.ads.StringDecoder;

public class StringBytes {
   private static IllegalStateException wrapCharsetException(String charset, UnsupportedEncodingException e) {
      return new IllegalStateException(charset + StringDecoder.decode("") + e);
   }

   public static String bytesToString(byte[] bytes) {
      return bytesToStringWithCharset(bytes, StringDecoder.decode(""));
   }

   public static String bytesToStringWithCharset(byte[] bytes, String charsetName) {
      if (bytes == null) {
         return null;
      } else {
         try {
            return new String(bytes, charsetName);
         } catch (UnsupportedEncodingException e) {
            throw wrapCharsetException(charsetName, e);
         }
      }
   }

   public static String bytesToStringAlt(byte[] bytes) {
      return bytesToStringWithCharset(bytes, StringDecoder.decode(""));
   }

   public static String bytesToStringAlt2(byte[] bytes) {
      return bytesToStringWithCharset(bytes, StringDecoder.decode(""));
   }

   public static String bytesToStringAlt3(byte[] bytes) {
      return bytesToStringWithCharset(bytes, StringDecoder.decode(""));
   }

   public static String bytesToStringAlt4(byte[] bytes) {
      return bytesToStringWithCharset(bytes, StringDecoder.decode(""));
   }

   public static String bytesToStringAlt5(byte[] bytes) {
      return bytesToStringWithCharset(bytes, StringDecoder.decode(""));
   }

   public static byte[] stringToBytes(String char16) {
      return stringToBytesWithCharset(char16, StringDecoder.decode(""));
   }

   public static byte[] stringToBytesWithCharset(String char16, String charsetName) {
      if (char16 == null) {
         return null;
      } else {
         try {
            return char16.getBytes(charsetName);
         } catch (UnsupportedEncodingException e) {
            throw wrapCharsetException(charsetName, e);
         }
      }
   }

   public static byte[] stringToBytesAlt(String char16) {
      return stringToBytesWithCharset(char16, StringDecoder.decode(""));
   }

   public static byte[] stringToBytesAlt2(String char16) {
      return stringToBytesWithCharset(char16, StringDecoder.decode(""));
   }

   public static byte[] stringToBytesAlt3(String char16) {
      return stringToBytesWithCharset(char16, StringDecoder.decode(""));
   }

   public static byte[] stringToBytesAlt4(String char16) {
      return stringToBytesWithCharset(char16, StringDecoder.decode(""));
   }

   public static byte[] stringToBytesAlt5(String char16) {
      return stringToBytesWithCharset(char16, StringDecoder.decode(""));
   }
}
