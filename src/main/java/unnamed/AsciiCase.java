package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible
public final class AsciiCase
{
    public static String upcaseLetters(final String s) {
        for (int length = s.length(), i = 0; i < length; ++i) {
            if (isLowerAscii(s.charAt(i))) {
                final char[] array = s.toCharArray();
                while (i < length) {
                    final char c = array[i];
                    if (isLowerAscii(c)) {
                        array[i] = (char)(c ^ ' ');
                    }
                    ++i;
                }
                return String.valueOf(array);
            }
        }
        return s;
    }
    
    public static String downcaseLetters(final String s) {
        for (int length = s.length(), i = 0; i < length; ++i) {
            if (isUpperAscii(s.charAt(i))) {
                final char[] array = s.toCharArray();
                while (i < length) {
                    final char c = array[i];
                    if (isUpperAscii(c)) {
                        array[i] = (char)(c ^ ' ');
                    }
                    ++i;
                }
                return String.valueOf(array);
            }
        }
        return s;
    }
    
    public static char upcaseChar(char c) {
        if (isLowerAscii(c)) {
            c ^= ' ';
        }
        return c;
    }
    
    public static boolean isLowerAscii(final char c) {
        return c >= 'a' && c <= 'z';
    }
    
    public static boolean isUpperAscii(final char c) {
        return c >= 'A' && c <= 'Z';
    }
}
