/*
 * Puts a fixed prefix and suffix around a string unless it already begins and ends with a double
 * quote.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

/**
 * 字符串首尾未被双引号括起时为其添加前后缀
 */
public class QuoteHelper 
{
    /**
     * 根据需要在首尾添加前后缀
     * @param original 原始字符串
     * @return 为空时返回""；首尾不都是双引号时，返回添加前后缀后的新字符串；否则返回原字符串
     */
    @NonNull
    public static String quoteIfNeeded(@NonNull String original) 
    {
        // Empty input returns "" with no affix added.
        if (TextUtils.isEmpty(original)) return "";
        
        int maxIndex = original.length() - 1;
        // After the empty check maxIndex is at least 0, so this reduces to the quote test; a lone
        // quote character counts as quoted, because index 0 is both first and last.
        if (maxIndex >= 0 
                && (original.charAt(0) != '"' || original.charAt(maxIndex) != '"')) 
        {
            // For example "abc" becomes affix + abc + affix.
            return StringDecryptor.decrypt("Ew==") + original + StringDecryptor.decrypt("Ew==");
        }

        return original;
    }
}
