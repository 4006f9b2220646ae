package com.teltalor.fragment2;

import com.a.a.ac;
import com.a.a.w;

/**
 * Error callback for OrderWaitingFragment; it picks one of three toasts and changes no list state.
 */
class StadiumInfoError implements w {
    final OrderWaitingFragment owner;

    StadiumInfoError(OrderWaitingFragment orderwaitingfragment) {
        owner = orderwaitingfragment;
    }

    @Override
    public void a(ac networkerror) {
        // networkerror.a is tested for null first because the 502 check reads networkerror.a.a.
        if (networkerror.a == null) {
            owner.showToast("\u65E0\u6CD5\u8FDE\u63A5\u81F3\u670D\u52A1\u5668");
            return;
        }
        if (networkerror.a.a == 502) {
            owner.showToast("\u670D\u52A1\u5668\u9519\u8BEF");
            return;
        } else {
            owner.showToast("\u8BE2\u573A\u4FE1\u606F\u83B7\u53D6\u5931\u8D25");
            return;
        }
    }
}
