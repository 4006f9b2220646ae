/*
 * Stand-in for the short name under which the app calls pinyin4j's PinyinHelper: no registry
 * serves this name, so it hands on to net.sourceforge.pinyin4j.
 */
package c.a.a;

import c.a.a.a.b_2;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class e {
    /** The Hanyu Pinyin readings of one character, or null when it is not a Chinese character. */
    public static String[] a(char ch, b_2 format) throws c.a.a.a.a.a_2 {
        try {
            // The served version answers an empty array where the app's answered null
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(ch, format.format);
            return readings == null || readings.length == 0 ? null : readings;
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            throw new c.a.a.a.a.a_2(e.getMessage());
        }
    }
}
