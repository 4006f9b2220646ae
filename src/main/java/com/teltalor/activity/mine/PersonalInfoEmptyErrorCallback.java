package com.teltalor.activity.mine;

/**
 * 个人资料请求失败时不做处理
 */
class PersonalInfoEmptyErrorCallback implements com.a.a.w {
    
    /**
     * Errors are dropped: no toast is shown and no state changes.
     */
    PersonalInfoEmptyErrorCallback(MinePersonalInfoActivity activity) {
        this.activity = activity;
    }
    
    /**
     * @param error 网络错误
     */
    @Override
    public void a(com.a.a.ac error) {
    
    }
    
    final MinePersonalInfoActivity activity;
}
