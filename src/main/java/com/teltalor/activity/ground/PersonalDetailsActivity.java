/*
 * Shows a user's profile header with actions to chat, add or remove the friend, edit a note name
 * (备注) and view the avatar full-screen. The user comes from the intent: a non-zero "userId" extra
 * is used directly. Otherwise a "jid" extra is resolved through getFriendsByJid, and with neither
 * a toast is shown. loadFromIntent runs on creation and again on onNewIntent. loadSelfProfile
 * builds the note-name popup and requests the profile, handing this activity to the callback
 * objects. fetchData builds the header from userInfo, so userInfo must be set before it is called.
 */
package com.teltalor.activity.ground;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.activity.chat.ChatActivity;
import com.teltalor.adapter.PersonalDetailsAdapter;
import com.teltalor.api.ApiRequests;
import com.teltalor.chat.media.PhotoViewerFragment;
import com.teltalor.model.Feed;
import com.teltalor.model.Group;
import com.teltalor.model.Sport;
import com.teltalor.model.User;
import com.teltalor.model.UserProfile;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.teltalor.view.CircleImageView;
import com.teltalor.view.popup.NoteNameEditPopup;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.XStickyListHeadersListView;

public class PersonalDetailsActivity extends BaseActivity implements View.OnClickListener {
    TextView titleView;
    private TextView chatButton;
    LinearLayout reduceButton;
    TextView plusButton;
    View headerView;
    XStickyListHeadersListView listView;
    ArrayList<Feed> activityList = new ArrayList<>();
    ArrayList<Group> friendList = new ArrayList<>();
    PersonalDetailsAdapter detailsAdapter;

    boolean expanded = false;
    //用户的userId
    int userId;
    /**
     * Copied from the "flag" extra, 0 when absent.
     */
    private int flag;
    /**
     * Carries the popup's position, dialog, text and target TextView; the dialog only exists after
     * loadSelfProfile, which the action click relies on.
     */
    private PersonalDetailsViewHolder notePopup;
    private TextView noteNameView;
    private ArrayList<User> photoList = new ArrayList<>();
    ArrayList<Sport> tagList = new ArrayList<>();
    TextView noteButton;
    UserProfile userInfo;

    List<Integer> memberIds;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_details_activity);

        listView = (XStickyListHeadersListView) findViewById(R.id.listView);
        titleView = (TextView) findViewById(R.id.title_text);
        chatButton = (TextView) findViewById(R.id.chat);
        reduceButton = (LinearLayout) findViewById(R.id.reduce);
        plusButton = (TextView) findViewById(R.id.plus);
        // Created before loadFromIntent because loadSelfProfile writes the user id and a new
        // dialog into it.
        notePopup = new PersonalDetailsViewHolder(this);
        loadFromIntent();

        chatButton.setOnClickListener(this);
        plusButton.setOnClickListener(this);
        reduceButton.setOnClickListener(this);

        noteButton = (TextView) findViewById(R.id.action);
        noteButton.setText("备注");
        noteButton.setOnClickListener(this);

        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.img_back).setVisibility(View.VISIBLE);
    }

    final void fetchData(){
        // Inflated with no parent; each call builds a fresh header and replaces noteNameView with
        // that header's TextView.
        headerView = LayoutInflater.from(this).inflate(R.layout.personal_details_header, null);
        CircleImageView userHeadImage = (CircleImageView) headerView.findViewById(R.id.userHeadImage);
        userHeadImage.setOnClickListener(this);
        ImageView dip = (ImageView) headerView.findViewById(R.id.dip);
        ImageView sexImage = (ImageView) headerView.findViewById(R.id.sexImage);
        TextView peopleId = (TextView) headerView.findViewById(R.id.peopleId);
        LinearLayout noteName = (LinearLayout) headerView.findViewById(R.id.noteNameTV);
        noteNameView = (TextView) headerView.findViewById(R.id.noteName);

        //显示在headView中的内容
        ImageLoader.getInstance().displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_AVATAR, userInfo.getAvatar()), userHeadImage,
                ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_AVATAR));

        // Any type of 1 or more shows the dip badge, e.g. type 0 hides it and type 2 shows it.
        if(userInfo.getType()>=1){
            dip.setVisibility(View.VISIBLE);
        }else{
            dip.setVisibility(View.GONE);
        }

        // Gender 0 picks the girl drawable; every other value picks the boy drawable.
        if(userInfo.getGender() == 0){ // 女性
            sexImage.setBackgroundResource(R.drawable.mine_info_girl);
        }else{  // 男性
            sexImage.setBackgroundResource(R.drawable.mine_info_boy);
        }

        peopleId.setText(userInfo.getCode());

        // With an alias, the note row shows it; without one, noteNameView still gets the plain
        // name while the row is hidden, so the note popup opens prefilled with the name.
        if(!TextUtils.isEmpty(userInfo.getAlias())){
            noteName.setVisibility(View.VISIBLE);
            noteNameView.setText(userInfo.getAlias());
        }else{
            noteNameView.setText(userInfo.getName());
            noteName.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes getIntent in loadFromIntent read the new extras
        // instead of the ones from creation.
        setIntent(intent);
        loadFromIntent();
    }

    private void loadFromIntent(){
        Intent intent = getIntent();
        flag = intent.getIntExtra("flag", 0);
        userId = intent.getIntExtra("userId", 0);
        String jid = getIntent().getStringExtra("jid");
        // userId 0 means no id was passed; only then is the jid tried, and with both missing no
        // request is made.
        if (userId == 0) {
            if (TextUtils.isEmpty(jid)) {
                showToast("数据错误");
            } else {
                executeRequest(ApiRequests.getFriendsByJid(jid,
                        new PersonalDetailsUserLoadCallback(this),
                        new PersonalDetailsErrorCallback(this)
                ));
            }
        } else {
            loadSelfProfile();
        }
    }

    /**
     * Requests the profile of userId, the user the intent (or the jid lookup) names, and builds
     * the note-name popup for that user.
     */
    final void loadSelfProfile() {
        // The popup is keyed by the viewed user's id; a fresh dialog is built on each load, so a
        // new intent binds it to the new user.
        notePopup.position = userId;
        notePopup.dialog = new NoteNameEditPopup(this, notePopup);
        executeRequest(ApiRequests.getUserInfo(userId,
                new PersonalDetailsDataLoadCallback(this),
                new PersonalDetailsFinishCallback(this)
        ));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.action:
                // Prefills the popup from noteNameView (alias or name, as fetchData set it) and
                // passes that view along; this needs fetchData and loadSelfProfile to have run
                // first.
                notePopup.text =noteNameView.getText().toString();
                notePopup.textView = noteNameView;
                notePopup.dialog.showAtLocation((View) findViewById(R.id.pop),
                        Gravity.BOTTOM, 0, 0);
                notePopup.dialog.restoreName();
                break;
            case R.id.chat:
                //发起聊天
                startActivity(new Intent(this, ChatActivity.class).putExtra("userJid",userInfo.getJid())
                        .putExtra("name", TextUtils.isEmpty(userInfo.getAlias())?
                                userInfo.getName():userInfo.getAlias())
                        .putExtra("avatar", userInfo.getAvatar()));
                break;
            case R.id.plus:
                // Adding and removing both send the signed-in user's id from dao first and the
                // viewed userId second.
                executeRequest(ApiRequests.addFriend(dao.getUserId(), userId,
                        new PersonalDetailsAddSuccessCallback(this),
                        new PersonalDetailsAddErrorCallback(this)
                ));
                break;
            case R.id.reduce:
                executeRequest(ApiRequests.removeFriend(dao.getUserId(), userId,
                        new PersonalDetailsDeleteSuccessCallback(this),
                        new PersonalDetailsDeleteErrorCallback(this)
                ));
                break;
            case R.id.userHeadImage:
                // The avatar viewer is added over android.R.id.content and put on the back stack,
                // so Back removes the fragment rather than closing the screen.
                PhotoViewerFragment fragment = new PhotoViewerFragment();
                fragment.setPhoto(userInfo.getAvatar(), 2,0);
                getSupportFragmentManager().beginTransaction().add(android.R.id.content,fragment,"ChatPhotoFragment").addToBackStack(
                        (String) null ).commit();
                break;
        }
    }
}
