/*
 * Orders LabelSet objects by their remark with String.compareTo, except that a remark of "#" sorts
 * after every other remark and two "#" remarks count as equal.
 */
package com.teltalor.util;

import com.teltalor.model.LabelSet;

import java.util.Comparator;

public class DataHelper implements Comparator<LabelSet> {
	 @Override
	    public int compare(LabelSet lhs, LabelSet rhs) {
	        if(lhs.getRemark().equals("#") && rhs.getRemark().equals("#"))
	            return 0;
	        else if(rhs.getRemark().equals("#"))
	            return -1;
	        else if(lhs.getRemark().equals("#"))
	            return 1;
	        else {
	            return lhs.getRemark().compareTo(rhs.getRemark());
	        }
	    }
}
