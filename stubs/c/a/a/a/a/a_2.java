/*
 * Stand-in for the short name under which the app catches pinyin4j's
 * BadHanyuPinyinOutputFormatCombination: no registry serves this name.
 */
package c.a.a.a.a;

import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class a_2 extends BadHanyuPinyinOutputFormatCombination {
    public a_2(String message) {
        super(message);
    }
}
