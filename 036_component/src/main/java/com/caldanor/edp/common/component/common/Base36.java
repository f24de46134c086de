/*
 * Converts between non-negative integers and four-character base-36 codes using digits 0-9 and
 * A-Z. encode builds digits from repeated division and zero-pads on the left to four characters.
 * decode weights each character by its position in a four-character code.
 */
package com.caldanor.edp.common.component.common;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 36进制转换器
 *
 * @ClassName: Base36
 */
public class Base36 {
  /**
   * 进制值
   */
  private static final int CODE_LENTH = 36;


  /**
   * 进制码表
   */
  private static final String[] CODE36 = ("0,1,2,3,4,5,6,7,8,9,"
      + "A,B,C,D,E,F,G,H,I,J,K,L,M,N,O,P,Q,R,S,T,U,V,W,X,Y,Z").split("[,]", -1);

  /**
   * 解码表
   */
  private static final HashMap<Character, Integer> DECODE36 = new HashMap<Character, Integer>();

  static {
    DECODE36.put('0', 0);
    DECODE36.put('1', 1);
    DECODE36.put('2', 2);
    DECODE36.put('3', 3);
    DECODE36.put('4', 4);
    DECODE36.put('5', 5);
    DECODE36.put('6', 6);
    DECODE36.put('7', 7);
    DECODE36.put('8', 8);
    DECODE36.put('9', 9);
    DECODE36.put('A', 10);
    DECODE36.put('B', 11);
    DECODE36.put('C', 12);
    DECODE36.put('D', 13);
    DECODE36.put('E', 14);
    DECODE36.put('F', 15);
    DECODE36.put('G', 16);
    DECODE36.put('H', 17);
    DECODE36.put('I', 18);
    DECODE36.put('J', 19);
    DECODE36.put('K', 20);
    DECODE36.put('L', 21);
    DECODE36.put('M', 22);
    DECODE36.put('N', 23);
    DECODE36.put('O', 24);
    DECODE36.put('P', 25);
    DECODE36.put('Q', 26);
    DECODE36.put('R', 27);
    DECODE36.put('S', 28);
    DECODE36.put('T', 29);
    DECODE36.put('U', 30);
    DECODE36.put('V', 31);
    DECODE36.put('W', 32);
    DECODE36.put('X', 33);
    DECODE36.put('Y', 34);
    DECODE36.put('Z', 35);
  }


  /**
   * 将数值转换为36进制，不足4位时前补0
   */
  public static String encode(int num) {
    // Zero returns "0" with no padding, unlike every other value.
    if (num == 0) {
      return "0";
    }
    ArrayList<String> result = new ArrayList<String>();


    int round;
    // A negative number skips this loop, so the output is just the padding, "0000".
    while (num > 0) {
      round = num / CODE_LENTH;
      int remain = num % CODE_LENTH;

      // Remainders come out least significant first. They are reversed when appended below. For
      // example, 37 gives remainders 1,1, so the output is "0011".
      result.add(CODE36[remain]);
      num = round;
    }
    String output = "";
    int rs = result.size();
    int flag = rs;


    // Pads only when there are fewer than four digits. Five or more digits are returned whole.
    while ((4 - flag) > 0) {
      output = output + "0";
      flag++;
    }

    for (int i = rs - 1; i >= 0; i--) {
      output = output + result.get(i);
    }
    return output;
  }


  /**
   * 在源字符串末尾用指定字符填充至指定长度
   *
   * @param src 源字符串
   * @param len 填充后的字符串长度
   * @param ch  填充用的新字符
   */
  public static String padLeft(String src, int len, char ch) {
    // Fill characters are appended after src, despite the method name. For example, ("AB", 4, '0')
    // gives "AB00". A src already at least len long is returned unchanged.
    int diff = len - src.length();
    if (diff <= 0) {
      return src;
    }
    char[] charr = new char[len];
    System.arraycopy(src.toCharArray(), 0, charr, 0, src.length());
    for (int i = src.length(); i < len; i++) {
      charr[i] = ch;
    }
    return new String(charr);
  }

  /**
   * 将4位36进制编码转换为数值
   */
  public static int decode(String code) {
    code = code.replace(" ", "");
    int result = 0;
    int flag = 0;
    char[] chars = code.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      // A character outside 0-9 and A-Z, including lowercase letters, makes get return null, and
      // unboxing throws NullPointerException.
      if (DECODE36.get(chars[i]) != 0 || flag != 0) {
        // The weight 36^(3-i) assumes exactly four characters. For example, "0011" gives 1*36 + 1
        // = 37. Skipping leading zeros does not change the sum.
        result += (int) (DECODE36.get(chars[i]) * Math.pow(CODE_LENTH, 3 - i));
        flag++;
      }
    }
    return result;
  }

  
}
