/*
 * Static string helpers that join fixed pieces, scale an integer, add a name/value pair to a list
 * and log a verbose line. Each works only on its arguments; those taking a StringBuilder append to
 * the caller's builder and return its whole text.
 */
package app.util;

import android.util.Log;

import app.model.CityItem;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

public class TextHelper {
    /**
     * Integer division truncates toward zero: (7 - 2) * 3 / 2 = 15 / 2 = 7. The product may
     * overflow first, and a divisor of 0 throws ArithmeticException.
     */
    public static int scaleRatio(int value, int base, int scale, int divisor) {
        return (value - base) * scale / divisor;
    }

    /**
     * A null obj becomes the text null, so lengthWithOffset(null, 1) returns 5.
     */
    public static int lengthWithOffset(Object obj, int offset) {
        return String.valueOf(obj).length() + offset;
    }

    /**
     * capacity only sizes the first buffer and never limits the result; a negative value throws
     * NegativeArraySizeException.
     */
    public static String buildString(int capacity, String prefix, int value) {
        return new StringBuilder(capacity).append(prefix).append(value).toString();
    }

    public static String buildString4(int capacity, String a, String b, String c) {
        return new StringBuilder(capacity).append(a).append(b).append(c).toString();
    }

    public static String buildString3(int capacity, String a, String b) {
        return new StringBuilder(capacity).append(a).append(b).toString();
    }

    public static String buildString5(int capacity, String a, int b, String c, int d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d).toString();
    }

    public static String concat(String str, int value) {
        return str + value;
    }

    public static String concat(String str, Object value) {
        return str + value;
    }

    public static String concatThree(String a, Object value, String c) {
        return a + value + c;
    }

    /**
     * Appends to the caller's builder rather than a copy, so it keeps both pieces afterwards.
     */
    public static String appendPair(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendStrings(StringBuilder sb, String s1, String s2) {
        sb.append(s1);
        sb.append(s2);
        return sb.toString();
    }

    public static String appendParserPosition(XmlPullParser parser, StringBuilder sb, String value) {
        sb.append(parser.getPositionDescription());
        sb.append(value);
        return sb.toString();
    }

    public static StringBuilder newStringBuilder(int capacity, String a, String b, String value, String d) {
        return new StringBuilder(capacity).append(a).append(b).append(value).append(d);
    }

    /**
     * A null e throws NullPointerException after value and label are already in sb.
     */
    public static String appendEnumEntry(StringBuilder sb, int value, String label, Enum e, char suffix) {
        sb.append(value);
        sb.append(label);
        sb.append(e.name());
        sb.append(suffix);
        return sb.toString();
    }

    public static String concatPair(String a, String b) {
        return a + b;
    }

    public static String concatTriple(String a, String b, String c) {
        return a + b + c;
    }

    public static StringBuilder startBuilder(String label) {
        return new StringBuilder().append(label);
    }

    /**
     * With suffix '@' this matches the shape of Object's default toString; nothing is returned, so
     * read the text from sb.
     */
    public static void appendObjectIdentity(Class clazz, StringBuilder sb, char suffix, Object obj, String ending) {
        sb.append(clazz.getName());
        sb.append(suffix);
        sb.append(Integer.toHexString(System.identityHashCode(obj)));
        sb.append(ending);
    }

    public static void addPair(String name, String value, ArrayList out) {
        out.add(new CityItem(name, value));
    }

    public static StringBuilder concatToBuilder(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    /**
     * Argument order is msg, extra, tag, unlike the tag-first order of Log.v.
     */
    public static void logVerbose(String msg, Object extra, String tag) {
        Log.v(tag, msg + extra);
    }
}
