package com.teltalor.util;

public class PinyinHelper {
    public static String toPinyin(String para){
        // Swap polyphonic first characters for ones with the intended reading
        if("重庆市".equals(para))
        	para = "宠庆市";
        else if("厦门市".equals(para))
            para ="下门市";
        else if("长沙市".equals(para))
            para = "场沙市";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < para.length(); i++) {
            net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat toPinyinFormat = new net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat();
            toPinyinFormat.setCaseType(net.sourceforge.pinyin4j.format.HanyuPinyinCaseType.LOWERCASE);
            toPinyinFormat.setToneType(net.sourceforge.pinyin4j.format.HanyuPinyinToneType.WITHOUT_TONE);
            char chineselity = para.charAt(i);
            String[] pinyins = null;
            try {
                pinyins = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(chineselity, toPinyinFormat);
            } catch (net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination e1) {
                e1.printStackTrace();
            }
            // Only the first returned reading is used. Characters with no result are kept
            // unchanged, except spaces, which are dropped. pinyin4j answers an empty array for those.
            if (pinyins != null && pinyins.length > 0) {
                sb.append(pinyins[0]);
            }
            else if (chineselity != ' ')
                sb.append(para.charAt(i));
        }
        // The output is trimmed and lowercased.
        return sb.toString().trim().toLowerCase();
    }
}
