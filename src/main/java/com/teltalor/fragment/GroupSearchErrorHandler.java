package com.teltalor.fragment;

class GroupSearchErrorHandler implements com.a.a.w {
    final GroupSearchFragment owner;

    GroupSearchErrorHandler(GroupSearchFragment owner) {
        this.owner = owner;
    }

    /**
     * When error.a is set, 500 in its a field gets one toast and any other value a generic failure
     * toast. When error.a is null, a connection toast is shown.
     */
    @Override
    public void a(com.a.a.ac error) {
        com.a.a.m response;
        if ( (response = error.a) != null ) {
            switch (response.a) {
                case 500:
                    owner.showToast("服务器错误");
                    break;
                default:
                    owner.showToast("搜索失败");
                    break;
            }
        } else {
            owner.showToast("无法连接服务器");
        }
    }
}
