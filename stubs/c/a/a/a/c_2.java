/*
 * Stand-in for the short name under which the app calls pinyin4j's HanyuPinyinCaseType: no
 * registry serves this name. b is lower case.
 */
package c.a.a.a;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;

public final class c_2 {
    public static final c_2 b = new c_2(HanyuPinyinCaseType.LOWERCASE);

    final HanyuPinyinCaseType caseType;

    private c_2(HanyuPinyinCaseType caseType) {
        this.caseType = caseType;
    }
}
