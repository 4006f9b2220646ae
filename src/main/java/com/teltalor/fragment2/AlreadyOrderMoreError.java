package com.teltalor.fragment2;

import com.a.a.ac;
import com.a.a.w;

/**
 * Error callback for load-more; pageIndex stays as it was, so a retry asks for the same page.
 */
class AlreadyOrderMoreError implements w {
    final AlreadyOrderFragment owner;

    AlreadyOrderMoreError(AlreadyOrderFragment alreadyorderfragment) {
        owner = alreadyorderfragment;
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
            owner.showToast("\u8BA2\u5355\u52A0\u8F7D\u5931\u8D25");
            return;
        }
    }
}
