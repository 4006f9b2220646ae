/*
 * Builds the add-friend screen from the add_friend layout and routes four taps plus the keyboard's
 * search key through one listener. A search sends the trimmed keyword to ApiRequests.searchUsers
 * through submitRequest, with FriendSearchCallback and FriendErrorCallback taking the reply. The
 * two WEIXIN buttons set the shared UMSocialService's content to the invitation text and then post
 * it, so the content is set again before every post. The mobile button opens
 * AddFriendFromMobileActivity with type 0.
 */
package com.teltalor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.ground.AddFriendFromMobileActivity;
import com.teltalor.api.ApiRequests;
import com.umeng.socialize.bean.RequestType;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

/**
 * Finds a user by number or mobile and opens the profile, or invites friends from the phone's
 * contacts or through a WeChat share.
 */
public class AddFriendFragment extends BaseFragment
        implements View.OnClickListener, TextView.OnEditorActionListener {

    private EditText searchEdit;
    /**
     * Created in onViewCreated, so every tap that reaches onClick finds it set; both share buttons
     * reuse this one service.
     */
    private UMSocialService socialService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.add_friend, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        searchEdit = (EditText) view.findViewById(R.id.edit_search);
        searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEdit.setOnEditorActionListener(this);
        view.findViewById(R.id.txt_search).setOnClickListener(this);
        view.findViewById(R.id.mobile).setOnClickListener(this);
        view.findViewById(R.id.weixin).setOnClickListener(this);
        view.findViewById(R.id.weixin_circle).setOnClickListener(this);
        socialService = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Only the search action triggers a search, but the method returns true for every action,
        // so the editor's default handling never runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search();
        }
        return true;
    }

    /**
     * The button and the keyboard action both land here; the first user found opens.
     */
    public void search() {
        // Trimming makes input of only spaces count as empty: "  " shows the prompt and sends no
        // request.
        String keyword = searchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            showToast("请输入活力圈号或手机号");
        } else {
            submitRequest(ApiRequests.searchUsers(keyword, new FriendSearchCallback(this),
                    new FriendErrorCallback(this)));
        }
    }

    /**
     * The invitation names the user's number, as the SMS invitation does.
     */
    private String getInviteText() {
        // Requires daoManager.getUser() to return a user, or this throws; the first placeholder
        // takes that user's nickname.
        return String.format("我注册了一个运动社交APP：活力圈。可以加入运动团队，参与活动赛事，分享运动瞬间。我的活力圈号：%s，你也来加入吧：%s",
                daoManager.getUser().getNickname(), "www.sportapp.example");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_search:
                search();
                break;
            case R.id.mobile:
                startActivity(new Intent(getActivity(), AddFriendFromMobileActivity.class).putExtra("type", 0));
                break;
            case R.id.weixin:
                // Content is set right before each post because both buttons share one service,
                // which keeps whatever content was set last.
                socialService.setShareContent(getInviteText());
                socialService.postShare(getActivity(), SHARE_MEDIA.WEIXIN, new SharePostCallback(this));
                break;
            case R.id.weixin_circle:
                socialService.setShareContent(getInviteText());
                socialService.postShare(getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE, new SharePostListener(this));
                break;
            default:
                break;
        }
    }
}
