/*
 * Displays the logged-in user's basic profile read-only, with an edit button that opens
 * MinePersonalInfoActivity. A cancelable loading dialog is shown on create, and canceling it
 * closes the screen. Each resume requests the user's sport tags and refills the visible fields
 * from the locally stored user, fetching the region name from the server only when it is not
 * cached.
 */
package com.teltalor.activity.mine;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.api.ApiRequests;
import com.teltalor.dao.user.User;
import com.teltalor.model.Sport;
import com.teltalor.util.DateUtils;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.teltalor.view.dialog.LoadingDialogFactory;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MinePersonalInfoUneditActivity extends BaseActivity implements View.OnClickListener {

	private TextView nameText;

	private TextView birthdayText;
	TextView cityText;
	private TextView sloganText;
	private TextView userNumText;

	ArrayList<Sport> profileItems = new ArrayList<Sport>();
	List<Integer> selectedIds;
	Dialog loadingDialog;
	private ImageView headImage;
	private ImageView vipIcon;
	private ImageView sexIcon;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_personal_info_show);
 
		// Canceling this dialog, for example with the back key, finishes the screen rather than
		// leaving a half-loaded page.
		loadingDialog = LoadingDialogFactory.create(this, "信息加载中");
		loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				finish();
			}
		});
		loadingDialog.show();
		((TextView)findViewById(R.id.title_text)).setText("基本信息");
		TextView actionButton = (TextView) findViewById(R.id.action);
		actionButton.setText("编辑");
		actionButton.setVisibility(View.VISIBLE);
		actionButton.setOnClickListener(this);
		nameText = (TextView) findViewById(R.id.name);
		sexIcon = (ImageView)findViewById(R.id.sex);
		birthdayText = (TextView) findViewById(R.id.birthday);
		cityText = (TextView) findViewById(R.id.city);
		sloganText = (TextView) findViewById(R.id.slogan);
		userNumText = (TextView) findViewById(R.id.userNum);
		headImage = (ImageView) findViewById(R.id.headImage);
		vipIcon = (ImageView) findViewById(R.id.dip);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Both steps run on every resume, so changes made on the edit screen appear when the user
		// returns.
		loadProfile();
		fetchData();
	}

	private void fetchData() {
		nameText.setText(dao.getUser().getNickname());

		User user = dao.getUser();
		ImageLoader.getInstance().displayImage(
				ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_AVATAR, user.getAvatarUrl()),
				headImage, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_AVATAR));
		// The user's gender value decides the badge: 1 or more shows vipIcon, 0 or less hides it.
		if (user.getGender() >= 1) {
			vipIcon.setVisibility(View.VISIBLE);
		} else {
			vipIcon.setVisibility(View.GONE);
		}
		// Type 0 selects the girl icon; every other type falls back to the boy icon.
		if(dao.getUser().getType() == 0){
			sexIcon.setBackgroundResource(R.drawable.mine_info_girl);
		}else {
			sexIcon.setBackgroundResource(R.drawable.mine_info_boy);
		}
		birthdayText.setText(DateUtils.format("yyyy-MM-dd", dao.getUser().getBirthday()));
		// A cached profile supplies the city name directly. Without one, a region request is sent
		// only if a profile id exists; if neither exists, the city text is left as it was.
		if (dao.getUser().getProfile() != null) {
			cityText.setText(dao.getUser().getProfile().getName());
		} else if (dao.getUser().getProfileId() != null) {
			executeRequest(ApiRequests.getRegion(dao
					.getUser().getProfileId(),
					new UneditProfileLoadedCallback(this), new RegionLoadErrorCallback(
							this)));
		}
		// The slogan view displays the user's phone field as stored.
		sloganText.setText(dao.getUser().getPhone());
		userNumText.setText(dao.getUser().getUserNum());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.action:
			startActivity(new Intent(this, MinePersonalInfoActivity.class));
			break;
		}

	}

	private void loadProfile() {
		executeRequest(ApiRequests.getUserSports(dao.getUserId(),
				new SportTagsLoadedCallback(this), new SportTagsErrorCallback(this)));
	}
}
