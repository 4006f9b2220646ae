/*
 * Stand-in for the short name under which the app calls pinyin4j's HanyuPinyinToneType: no
 * registry serves this name. b writes no tone (the app sorts and indexes by the bare letters).
 */
package c.a.a.a;

import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

public final class d_2 {
    public static final d_2 b = new d_2(HanyuPinyinToneType.WITHOUT_TONE);

    final HanyuPinyinToneType toneType;

    private d_2(HanyuPinyinToneType toneType) {
        this.toneType = toneType;
    }
}
