/*
 * Turns a Serializable object into a string of the letters a to p, using Java serialization plus
 * two characters per byte, and reverses it; any failure surfaces as IOException.
 */
package com.pierfrancescosoffritti.onecalculator.storage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class Serializer {
  public static Object deserialize(String serial) throws IOException {
    // A null or empty string yields null rather than an exception.
    if (serial != null && serial.length() != 0) {
      try {
        return new ObjectInputStream(new ByteArrayInputStream(decodeBytes(serial))).readObject();
      } catch (Exception e) {
        throw new IOException("Serialization error: " + e.getMessage(), e);
      }
    } else {
      return null;
    }
  }

  public static String serialize(Serializable obj) throws IOException {
    try {
      ByteArrayOutputStream boas = new ByteArrayOutputStream();
      ObjectOutputStream oos = new ObjectOutputStream(boas);
      oos.writeObject(obj);
      oos.close();
      return encodeBytes(boas.toByteArray());
    } catch (Exception e) {
      throw new IOException("Serialization error: " + e.getMessage(), e);
    }
  }

  private static String encodeBytes(byte[] bytes) {
    StringBuffer strBuf = new StringBuffer();
    for (int i = 0; i < bytes.length; i++) {
      // The high and then the low four bits each become 'a' plus the nibble; e.g. byte 0x3F gives
      // "dp", and the mask maps negative bytes to letters too.
      strBuf.append((char) (((bytes[i] >> 4) & 15) + 97));
      strBuf.append((char) (((bytes[i] >> 0) & 15) + 97));
    }
    return strBuf.toString();
  }

  private static byte[] decodeBytes(String encoded) {
    byte[] bytes = new byte[(encoded.length() / 2)];
    for (int i = 0; i < encoded.length(); i += 2) {
      // An odd-length string makes charAt throw, which deserialize wraps in IOException; "dp"
      // rebuilds 3 << 4 plus 15, which is 63.
      bytes[i / 2] = (byte) (((encoded.charAt(i) - 'a') << 4) + 0);
      bytes[i / 2] = (byte) (bytes[i / 2] + ((encoded.charAt(i + 1) - 'a') << 0));
    }
    return bytes;
  }
}
