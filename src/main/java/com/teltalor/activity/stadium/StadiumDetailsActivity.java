/*
 * Shows one stadium's details in a mode taken from the "which" extra. Modes 3 and 9 fetch through
 * loadStadium and mode 6 through markReady; both send the same getStadium request with different
 * callback pairs, and those callbacks are given this activity. bindData fills the views from the
 * stadium field and then branches on mode. In mode 3 it offers phone or online booking depending
 * on the bookable value and wires the follow button. Mode 6 shows only the edit button, and mode 9
 * hides booking, phone and edit but keeps follow. isFollowed checks the locally stored favourites
 * against stadiumId, and follow/unfollow send the subscription requests.
 */
package com.teltalor.activity.stadium;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.api.ApiRequests;
import com.teltalor.dao.user.FavStadium;
import com.teltalor.model.Stadium;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.teltalor.view.dialog.LoadingDialogFactory;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class StadiumDetailsActivity extends BaseActivity {


	ImageView followButton;
	private RelativeLayout backgroundLayout;
	private TextView editButton;
	private TextView publishButton;
	private ImageView backgroundImage;
	private ImageLoader imageLoader;
	private TextView venueNameText;
	private TextView addressText;
	private TextView timeText;
	private TextView moreInfoText;
	private TextView telText;
	private TextView priceInfoText;
	private TextView groundInfoText;
	private ImageView telLine;
	private ImageView timeLine;
	private LinearLayout moreLinear1;
	private LinearLayout moreLinear2;
	private LinearLayout moreLinear3;
	private LinearLayout publishButLayout;
	LinearLayout groundTypeLayout;
	TextView type1Text;
	TextView type2Text;
	TextView type3Text;

	/**
	 * This is assigned only in modes 3 and 9, right after loadStadium is issued, and isFollowed
	 * compares favourites against it; in mode 6 it keeps its default of 0.
	 */
	int stadiumId;
	int venueId;
	/**
	 * This comes from the "which" extra and defaults to 3. onResume uses it to pick the request,
	 * and bindData uses it to pick which buttons to show.
	 */
	private int mode;
	String phone1;
	String phone2;
	Stadium stadium;
	Dialog loadingDialog;
	int followState;

	Toast toast2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stadium_details);
		imageLoader = ImageLoader.getInstance();
		loadingDialog = LoadingDialogFactory.create(this, "场馆信息加载中");
		loadingDialog.setOnCancelListener(new StadiumDetailsCancelListener(this));
		loadingDialog.show();
		telLine = (ImageView) findViewById(R.id.tel_line);
		timeLine = (ImageView) findViewById(R.id.time_line);
		followButton = (ImageView) findViewById(R.id.guanzhu);
		moreLinear1 = (LinearLayout) findViewById(R.id.more_linear1);
		moreLinear2 = (LinearLayout) findViewById(R.id.more_linear2);
		moreLinear3 = (LinearLayout) findViewById(R.id.more_linear3);
		editButton = (TextView) findViewById(R.id.edit);
		publishButton = (TextView) findViewById(R.id.publish_but);
		venueNameText = (TextView) findViewById(R.id.venueName);
		addressText = (TextView) findViewById(R.id.address);
		timeText = (TextView) findViewById(R.id.time);
		moreInfoText = (TextView) findViewById(R.id.more_info);
		telText = (TextView) findViewById(R.id.tel);
		backgroundImage = (ImageView) findViewById(R.id.backgroundImage);
		backgroundLayout = (RelativeLayout) findViewById(R.id.venueBackground);
		groundTypeLayout = (LinearLayout) findViewById(R.id.ground_type);
		type1Text = (TextView) findViewById(R.id.type1);
		type2Text = (TextView) findViewById(R.id.type2);
		type3Text = (TextView) findViewById(R.id.type3);
		priceInfoText = (TextView) findViewById(R.id.price_info);
		groundInfoText = (TextView) findViewById(R.id.ground_info);
		publishButLayout = (LinearLayout) findViewById(R.id.publish_but_);

		findViewById(R.id.img_back).setOnClickListener(new StadiumDetailsBackListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		Display display = getWindowManager().getDefaultDisplay();
		// The header height is half the display width, for example 1080 px wide gives 540 px. It
		// is recomputed on every resume.
		backgroundLayout.getLayoutParams().height = (int) (display.getWidth() * 0.5);

		// The extras bundle is used without a null check, so the activity must be started with
		// extras.
		Bundle bund = getIntent().getExtras();
		mode = bund.getInt("which", 3);
		// Modes other than 3, 6 and 9 issue no request at all.
		if (mode == 3 || mode == 9) {
			loadStadium(bund.getInt("stadium_id"));
			stadiumId = bund.getInt("stadium_id");
		} else if (mode == 6) {
			markReady(bund.getInt("stadium_id"));
		}


	}


	/**
	 * This is used for mode 6. It sends the same getStadium request as loadStadium, but with the
	 * StadiumDetails callback pair.
	 */
	private void markReady(int stadiumId) {
		executeRequest(ApiRequests.getStadium(stadiumId, new StadiumDetailsLoadCallback(this), new
				StadiumDetailsErrorCallback(this)));
	}

	private void loadStadium(int stadiumId) {
		executeRequest(ApiRequests.getStadium(stadiumId, new StadiumInfoLoadCallback(this), new
				StadiumInfoErrorListener(this)));
	}


	/**
	 * Each of the four optional texts is shown when non-empty and hidden otherwise. The hours text
	 * and its divider are only ever hidden here, never set back to visible.
	 */
	private void fetchData() {
		if (stadium.getHoursIntro() != null && !TextUtils.isEmpty(stadium.getHoursIntro())) {
			timeText.setText(stadium.getHoursIntro());
		} else {
			timeText.setVisibility(View.GONE);
			timeLine.setVisibility(View.GONE);
		}
		if (stadium.getIntro() != null && !TextUtils.isEmpty(stadium.getIntro())) {
			moreLinear3.setVisibility(View.VISIBLE);
			moreInfoText.setText(stadium.getIntro());
		} else {
			moreLinear3.setVisibility(View.GONE);
		}

		if (stadium.getPriceIntro() != null && !TextUtils.isEmpty(stadium.getPriceIntro())) {
			moreLinear2.setVisibility(View.VISIBLE);
			priceInfoText.setText(stadium.getPriceIntro());
		} else {
			moreLinear2.setVisibility(View.GONE);
		}

		if (stadium.getFieldIntro() != null && !TextUtils.isEmpty(stadium.getFieldIntro())) {
			moreLinear1.setVisibility(View.VISIBLE);
			groundInfoText.setText(stadium.getFieldIntro());
		} else {
			moreLinear1.setVisibility(View.GONE);
		}
	}

	/**
	 * The stadium field must be set before this runs. The loading dialog is dismissed at the end
	 * for every mode, including the default branch.
	 */
	final void bindData() {
		venueNameText.setText(stadium.getName());
		addressText.setText(stadium.getAddress());
		venueId = stadium.getSportId();
		fetchData();

		imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_STADIUM, stadium.getCoverImage()), backgroundImage);


		// A bookable value of 0 selects the phone flow, which shows the number and a phone-booking
		// button. Any other value selects online booking, which hides the phone row.
		int r = stadium.getBookable();
		// The button is made visible first so that mode 3 can keep it; modes 6 and 9 then hide it
		// again.
		publishButton.setVisibility(View.VISIBLE);
		switch (mode) {
			case 3:
				editButton.setVisibility(View.GONE);
				if (r == 0) {
					telText.setVisibility(View.VISIBLE);
					telLine.setVisibility(View.VISIBLE);
					telText.setText(stadium.getPhoneNum());
					publishButton.setText("电话预订");
					publishButton.setOnClickListener(new StadiumPhoneClickListener(this));
				} else {
					telText.setVisibility(View.GONE);
					telLine.setVisibility(View.GONE);

					publishButton.setText("在线预订");
					publishButton.setOnClickListener(new StadiumPublishDemandClickListener(this));
				}
				bindFollowClick();
				break;
			case 6:
				editButton.setVisibility(View.VISIBLE);
				publishButton.setVisibility(View.GONE);
				publishButLayout.setVisibility(View.GONE);
				editButton.setOnClickListener(new StadiumEditClickListener(this));
				followButton.setVisibility(View.INVISIBLE);
				if (r == 0) {
					telText.setVisibility(View.VISIBLE);
					telText.setText(stadium.getPhoneNum());
					telLine.setVisibility(View.VISIBLE);
				} else {
					telText.setVisibility(View.GONE);
					telLine.setVisibility(View.GONE);
				}
				break;
			case 9:
				editButton.setVisibility(View.GONE);
				publishButton.setVisibility(View.GONE);
				telText.setVisibility(View.GONE);
				telLine.setVisibility(View.GONE);
				bindFollowClick();
				break;
			default:
				break;
		}
		loadingDialog.dismiss();
	}

	/**
	 * Without login info, the result is false. Otherwise it returns true at the first favourite
	 * whose id equals stadiumId, and false on a null list or no match. For example, favourite ids
	 * 4 and 7 with stadiumId 7 return true at the second entry.
	 */
	final boolean isFollowed() {
		boolean focus;
		if (!dao.hasLoginInfo()) {
			focus = false;
		} else {
			List<FavStadium> favStadiums = dao.getFavStadiums();
			if (favStadiums != null) {
				for (FavStadium favVenue : favStadiums) {
					if (favVenue.getId() == stadiumId) {
						return true;
					}
				}
				focus = false;
			} else {
				focus = false;
			}
		}
		return focus;
	}

	/**
	 * Only modes 3 and 9 call this; mode 6 makes the follow button invisible and leaves it without
	 * a listener.
	 */
	private void bindFollowClick() {
		followButton.setOnClickListener(new StadiumDetailsFocusClickListener(this));
	}


	/**
	 * This method sends unsubscribeStadium with the StadiumFocus callbacks, while unfollow sends
	 * subscribeStadium with the StadiumUnfocus callbacks. Which of the two runs is decided by the
	 * focus click listener.
	 */
	final void follow(int stadiumId) {
		toast2 = null;
		executeRequest(ApiRequests.unsubscribeStadium(stadiumId, new StadiumFocusSuccessCallback(this), new
				StadiumFocusErrorCallback(this)));
	}

	final void unfollow(int stadiumId) {
		toast2 = null;
		executeRequest(ApiRequests.subscribeStadium(stadiumId, new StadiumUnfocusSuccessCallback(this), new
				StadiumUnfocusErrorCallback(this)));
	}

}
