/*
 * Shows a user's public profile: name (alias first), avatar, certification, area, gender, age,
 * code, slogan and a grid built from the user's sports. The user is taken from a non-zero "userId"
 * extra, or else looked up by the "jid" extra. This runs on creation and on every new intent.
 * loadProfile builds the note-name popup and requests the profile through callback objects that
 * receive this activity. fetchData, refreshDetails, loadPhotos and the Alias event handler all
 * read userInfo, so they need it set first. The activity registers with EventBus so that Alias
 * events rename the shown user.
 */
package com.teltalor.activity.ground;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.adapter.PhotoGridAdapter;
import com.teltalor.api.ApiRequests;
import com.teltalor.chat.media.PhotoViewerFragment;
import com.teltalor.event.Alias;
import com.teltalor.model.Sport;
import com.teltalor.model.User;
import com.teltalor.model.UserProfile;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.teltalor.view.CircleImageView;
import com.teltalor.view.popup.NoteNameEditPopup;
import com.nostra13.universalimageloader.core.ImageLoader;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PersonalInfoActivity extends BaseActivity implements View.OnClickListener{
    private ScrollView scrollView;
    private TextView nameView;
    private CircleImageView avatarView;
    private LinearLayout confirmLayout;
    private TextView confirmView;
    private TextView peopleIdView;
    private ImageView sexView;
    private TextView signatureView;
    private TextView areaView;
    LinearLayout yourButton;
    LinearLayout activityTouchLayout;
    private TextView ageView;
    private TextView activityCountView;
    private ArrayList<User> friends = new ArrayList<>();
    private ArrayList<Sport> photoItems = new ArrayList<>();
    private ArrayList<User> groups = new ArrayList<>();
    private List<Integer> photoIds;
    private PersonalInfoViewHolder sharePopup;
    //用户的userId
    int userId;
    int flag;

    UserProfile userInfo;
    /**
     * Starts false on creation.
     */
    boolean loaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_info);
        // Registration is what lets onEventMainThread(Alias) receive alias changes on the main
        // thread.
        EventBus.getDefault().register(this);

        initViews();
        // The popup holder must exist before loadFromIntent, since loadProfile writes the user id
        // and a dialog into it.
        sharePopup = new PersonalInfoViewHolder(this);

        avatarView.setOnClickListener(this);
        findViewById(R.id.img_back).setOnClickListener(this);

        // Starts the page scrolled to the top.
        scrollView.smoothScrollTo(0, 0);
        loadFromIntent();
    }

    private void initViews(){
        scrollView = (ScrollView) findViewById(R.id.dd);
        nameView = (TextView) findViewById(R.id.userName);
        avatarView = (CircleImageView) findViewById(R.id.userHeadImage);
        confirmLayout = (LinearLayout) findViewById(R.id.confirm_layout);
        confirmView = (TextView) findViewById(R.id.confirm);
        peopleIdView = (TextView) findViewById(R.id.peopleId);
        sexView = (ImageView) findViewById(R.id.sexImage);
        signatureView = (TextView) findViewById(R.id.personalSig);
        areaView = (TextView) findViewById(R.id.area);
        yourButton = (LinearLayout) findViewById(R.id.yourButton);
        ageView = (TextView) findViewById(R.id.age);
        activityCountView = (TextView) findViewById(R.id.activity_num);
        activityTouchLayout = (LinearLayout) findViewById(R.id.activity_touch);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent lets loadFromIntent read its extras; without it the old user
        // would be reloaded.
        setIntent(intent);
        loadFromIntent();
    }

    private void loadFromIntent(){
        Intent intent = getIntent();
        flag = intent.getIntExtra("flag", 0);
        userId = intent.getIntExtra("userId", 0);
        String jid = getIntent().getStringExtra("jid");
        // A userId of 0 falls back to the jid lookup; with no jid either, only the "数据错误" toast is
        // shown.
        if (userId == 0) {
            if (TextUtils.isEmpty(jid)) {
                showToast("数据错误");
            } else {
                executeRequest(ApiRequests.getFriendsByJid(jid,
                        new PersonalInfoUserLoadCallback(this),
                        new PersonalInfoErrorCallback(this)
                ));
            }
        } else {
            loadProfile();
        }
    }

    final void loadProfile(){
        // The note popup is keyed by userId and rebuilt on every load, so it always targets the
        // user currently shown.
        sharePopup.position = userId;
        //编辑备注
        sharePopup.dialog = new NoteNameEditPopup(this, sharePopup);
        executeRequest(ApiRequests.getUserInfo(userId,
                new PersonalInfoDataCallback(this),
                new PersonalInfoIgnoreErrorCallback(this)
        ));
    }

    public void fetchData(){
        // Prefers a non-empty alias over the real name.
        if(!TextUtils.isEmpty(userInfo.getAlias())){
            nameView.setText(userInfo.getAlias());
        }else{
            nameView.setText(userInfo.getName());
        }
    }
    public void refreshDetails(){
        // Writes the plain name, so whichever of fetchData and refreshDetails runs last decides
        // whether alias or name is shown.
        nameView.setText(userInfo.getName());
        ImageLoader.getInstance().displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_AVATAR, userInfo.getAvatar()), avatarView,
                ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_AVATAR));
        // A certified value of 0 hides the certification row; any other value shows it with
        // getCertifyInfo.
        if(userInfo.getCertified() == 0){
            confirmLayout.setVisibility(View.GONE);
        }else{
            confirmLayout.setVisibility(View.VISIBLE);
            confirmView.setText(userInfo.getCertifyInfo());
        }

        //如果是通讯录里的用户
        if(flag == 1){
            //头像变化
            if(userInfo.getAvatar()!=null&&!userInfo.getAvatar().equals(dao.getFriend(userId).getAvatar())){
                // For flag 1, the local friend record takes a non-null avatar that differs and a
                // name that differs; dao.getFriend(userId) is called each time and must return a
                // record for this user.
                dao.getFriend(userId).setAvatar(userInfo.getAvatar());
            }
            //名字变化
            if(!dao.getFriend(userId).getName().equals(userInfo.getName())){
                dao.getFriend(userId).setName(userInfo.getName());
            }
        }
        areaView.setText(userInfo.getRegionName());

        if(userInfo.getGender() == 0){ // 女性
            sexView.setBackgroundResource(R.drawable.mine_info_girl);
        }else{  // 男性
            sexView.setBackgroundResource(R.drawable.mine_info_boy);
        }

        ageView.setText(userInfo.getAge());

        // The code is turned into text with String.valueOf before display.
        peopleIdView.setText(String.valueOf(userInfo.getCode()));
        // A null or empty slogan shows the default shy-user text instead.
        if(userInfo.getSlogan()==null||userInfo.getSlogan().equals("")){
            signatureView.setText("TA还有点羞涩，什么都没说！");
        }else{
            signatureView.setText(userInfo.getSlogan());
        }

    }
    /**
     * Replaces photoItems with the user's sports and maps them in order to their ids, e.g. sports
     * with ids 5 and 9 give [5, 9]. Each call builds a new PhotoGridAdapter over that list.
     */
    public void loadPhotos(){
        photoItems.clear();
        photoItems.addAll(userInfo.getSports());
        GridView gridView = (GridView)findViewById(R.id.gridView);
        photoIds = new ArrayList<>();
        for(int i=0;i<photoItems.size();i++){
            photoIds.add(i, photoItems.get(i).getId());
        }
        PhotoGridAdapter adapter = new PhotoGridAdapter(this,photoIds);
        gridView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.userHeadImage:
                PhotoViewerFragment fragment = new PhotoViewerFragment();
                // The avatar viewer is added over android.R.id.content on the back stack, so Back
                // pops the fragment first.
                fragment.setPhoto(userInfo.getAvatar(), 2,0);
                getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "ChatPhotoFragment").addToBackStack(
                        (String) null).commit();
                break;
            case R.id.activity_touch:
                // Opens the activities screen under the "user_id" extra, using the loaded
                // profile's id cast to int.
                startActivity(new Intent(this, UserActivityActivity.class).putExtra("user_id",
                        (int) userInfo.getId()));
                break;
            case R.id.plus:
                // Follows and unfollows send the signed-in user's id from dao, then the viewed
                // userId.
                executeRequest(ApiRequests.addFriend(dao.getUserId(), userId,
                        new PersonalInfoFollowSuccessCallback(this),
                        new PersonalInfoFollowErrorCallback(this)
                ));
                break;
            case R.id.reduce:
                executeRequest(ApiRequests.removeFriend(dao.getUserId(), userId,
                        new PersonalInfoUnfollowSuccessCallback(this),
                        new PersonalInfoUnfollowErrorCallback(this)
                ));
                break;
            case R.id.action:
                // The popup starts from the alias, which may be empty, and is given nameView as
                // its target view.
                sharePopup.text = userInfo.getAlias();
                sharePopup.textView = nameView;
                sharePopup.dialog.showAtLocation((View) findViewById(R.id.pop),
                        Gravity.BOTTOM, 0, 0);
                sharePopup.dialog.restoreName();
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }
    public void onEventMainThread(Alias event){
        // A non-empty alias replaces the shown name; an empty one reverts to the real name, which
        // needs userInfo loaded.
        if(!TextUtils.isEmpty(event.getAlias())){
            nameView.setText(event.getAlias());
        }else{
            nameView.setText(userInfo.getName());
        }
    }


}
