/*
 * Stand-in for the short name under which the app calls pinyin4j's HanyuPinyinOutputFormat: no
 * registry serves this name, so it hands on to net.sourceforge.pinyin4j.
 */
package c.a.a.a;

import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;

public class b_2 {
    public final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    /** Sets the letter case. */
    public void a(c_2 caseType) {
        format.setCaseType(caseType.caseType);
    }

    /** Sets how tones are written. */
    public void a(d_2 toneType) {
        format.setToneType(toneType.toneType);
    }
}
