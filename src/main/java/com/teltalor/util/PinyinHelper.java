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
            c.a.a.a.b_2 toPinyinFormat = new c.a.a.a.b_2();
            toPinyinFormat.a(c.a.a.a.c_2.b);
            toPinyinFormat.a(c.a.a.a.d_2.b);
            char chineselity = para.charAt(i);
            String[] pinyins = null;
            try {
                pinyins = c.a.a.e.a(chineselity, toPinyinFormat);
            } catch (c.a.a.a.a.a_2 e1) {
                e1.printStackTrace();
            }
            // Only the first returned reading is used. Characters with no result are kept
            // unchanged, except spaces, which are dropped.
            if (pinyins != null) {
                sb.append(pinyins[0]);
            }
            else if (chineselity != ' ')
                sb.append(para.charAt(i));
        }
        // The output is trimmed and lowercased.
        return sb.toString().trim().toLowerCase();
    }
}
