/*
 * Shows a QR-code card for either a group or the current user and can save it as an image.
 * onCreate reads the optional jid extra, binds every view in fetchData, then fills the views in
 * loadCard. fetchData must run first because loadCard writes to the views it finds. With a jid the
 * card shows the group described by the intent extras. Without one it shows the logged-in user
 * from dao and takes jid from that user. The jid and name chosen there feed both the bitmap from
 * a_2.a and the save action in onClick.
 */
package com.teltalor.activity.mine;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.dao.user.User;
import com.teltalor.gallery.ImageUtil;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.teltalor.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zxing.c.a_2;

public class QRCodeCardActivity extends BaseActivity implements
		View.OnClickListener {

	private Button saveButton;
	private ImageView qrCodeView;
	private ImageView avatarView;
	private ImageView groupAvatarView;
	private ImageView vipIcon;
	private ImageView groupVipIcon;
	private TextView nameView;
	private TextView titleView;
	private TextView codeView;
	private TextView tipView;
	/**
	 * Null when the intent has no jid extra; loadCard then replaces it with the user's value.
	 */
	private String jid;
	private String name;
	private FrameLayout groupLayout;
	private View avatarLayout;

	private ImageLoader imageLoader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qrcode_card);
		jid = getIntent().getStringExtra("jid");
		fetchData();
		loadCard();
	}

	private void fetchData() {
		titleView = (TextView) findViewById(R.id.title_text);
		nameView = (TextView) findViewById(R.id.name);
		codeView = (TextView) findViewById(R.id.code);
		tipView = (TextView) findViewById(R.id.tv);
		avatarView = (ImageView) findViewById(R.id.headImage);
		groupAvatarView = (ImageView) findViewById(R.id.groupImage);
		avatarLayout = findViewById(R.id.headImage_layout);
		groupLayout = (FrameLayout) findViewById(R.id.group_layout);
		vipIcon = (ImageView) findViewById(R.id.dip);
		imageLoader = ImageLoader.getInstance();
		groupVipIcon = (ImageView) findViewById(R.id.gdip);
		saveButton = (Button) findViewById(R.id.save);
		saveButton.setOnClickListener(this);
		qrCodeView = (ImageView) findViewById(R.id.qrcodeIv);
		findViewById(R.id.img_back).setOnClickListener(this);
		findViewById(R.id.img_back).setVisibility(View.VISIBLE);
	}

	private void loadCard() {
		// A null jid selects the personal card; any non-null jid is handled as a group.
		if (jid != null) {
			// a jid passed in must belong to a group
			if (!jid.endsWith("groups.teamapp.example")) {
				// Any other jid ends the screen with a data-error toast before any group view is
				// filled.
				showToast("数据错误");
				finish();
				return;
			}
			groupLayout.setVisibility(View.VISIBLE);
			// An int extra type of 1 shows the group badge. A missing extra defaults to 0 and
			// hides it.
			if (getIntent().getIntExtra("type",0)==1) {
				groupVipIcon.setVisibility(View.VISIBLE);
			}else{
				groupVipIcon.setVisibility(View.GONE);
			}
			titleView.setText("团队二维码");
			codeView.setText("团队号："+ jid.substring(0, 5));
			tipView.setText("扫一扫上面的二维码，加入我的团队。");
			avatarLayout.setVisibility(View.GONE);
			groupAvatarView.setVisibility(View.VISIBLE);
			name = getIntent().getStringExtra("name");
			nameView.setText(name);
			// With no avatar extra, the default icon is chosen by the sportId extra, which is 0
			// when absent.
			if (TextUtils.isEmpty(getIntent().getStringExtra("avatar"))) {
				groupAvatarView.setImageResource(StringUtils.getGroupDefaultIcon(getIntent().getIntExtra("sportId", 0)));
			}else {
				imageLoader.displayImage(ImageUrls
						.getImageUrl(ImageType.TYPE_IMAGE_GROUPAVATAR,
								getIntent().getStringExtra("avatar")),
						groupAvatarView,
						ImageUrls
						.getDisplayOptions(ImageType.TYPE_IMAGE_GROUPAVATAR_ROUND));
			}
		} else {
			User user = dao.getUser();
			groupLayout.setVisibility(View.GONE);
			avatarLayout.setVisibility(View.VISIBLE);
			// The user's zipCode value becomes jid for both the QR image and the save action.
			jid = user.getZipCode();
			name = user.getEmail();
			nameView.setText(name);
			tipView.setText("扫一扫上面的二维码，加我为族友。");
			codeView.setText("动族号：" + user.getNickname());
			titleView.setText("二维码名片");
			imageLoader.displayImage(ImageUrls.getImageUrl(
					ImageType.TYPE_IMAGE_AVATAR, user.getAvatarUrl()),
					avatarView, ImageUrls
					.getDisplayOptions(ImageType.TYPE_IMAGE_AVATAR_ROUND));
			// A gender value of 1 or more shows vipIcon; 0 or less hides it.
			if (user.getGender() >= 1) {
				vipIcon.setVisibility(View.VISIBLE);
			} else {
				vipIcon.setVisibility(View.GONE);
			}
		}
		// If a_2.a throws WriterException, qrCodeView stays empty and the rest of the card is still shown.
		try {
			Bitmap bitmap = a_2.a(jid, 350);
			qrCodeView.setImageBitmap(bitmap);
		} catch (WriterException e) {
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		case R.id.save:
			try {
				// Uses the jid and name set by loadCard; a null path and a thrown WriterException both end in
				// the same failure toast.
				String path = ImageUtil
						.saveQrCode(this, jid, name);
				// A non-null result is the location returned by ImageUtil.saveQrCode, and it is
				// shown in the toast.
				if (path != null) {
					showToast("已保存到" + path);
				} else {
					showToast("保存失败");
				}
			} catch (WriterException e) {
				showToast("保存失败");
			}
			break;
		}
	}
}
