/*
 * Shows the current user's profile and lets each row open its own editor. The avatar uses a photo
 * picker, the nickname and slogan use EditPopupWindow, sex and birthday use dialogs, the region
 * uses a CityPicker and sports open MineSportActivity. onCreate finds views, binds clicks, shows a
 * cancelable loading dialog, then fills the views from dao.getUser() and from server requests. The
 * sport grid is filled whenever an IntList event arrives on EventBus. Package-private fields such
 * as regionText, userInfo, regionPicker and loadingDialog are the state the callbacks in this
 * package receive through the activity.
 */
package com.teltalor.activity.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltalor.DzApplication;
import com.teltalor.R;
import com.teltalor.activity.BaseActivity;
import com.teltalor.adapter.SportIconAdapter;
import com.teltalor.activity.sport.MineSportActivity;
import com.teltalor.event.IntList;
import com.teltalor.gallery.PickPhotoDialog;
import com.teltalor.model.Region;
import com.teltalor.model.Sport;
import com.teltalor.api.ApiRequests;
import com.teltalor.util.DateUtils;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.teltalor.view.CircleImageView;
import com.teltalor.view.dialog.BirthdayPickerDialog;
import com.teltalor.view.dialog.LoadingDialogFactory;
import com.teltalor.view.popup.CityPicker;
import com.teltalor.view.popup.CityPickerFactory;
import com.teltalor.view.popup.EditPopupWindow;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Profile editing screen. Local fields come from dao.getUser(), while the region name and
 * sports are requested from the server.
 */
public class MinePersonalInfoActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout headImageLayout;
    private RelativeLayout nickNameLayout;
    private RelativeLayout regionLayout;
    private RelativeLayout sexLayout;
    private RelativeLayout birthdayLayout;
    private LinearLayout sloganLayout;


    CircleImageView headImage;
    private TextView nickNameText;
    private TextView birthdayText;
    TextView regionText;
    private TextView sloganText;
    ImageView sexImage;

    RelativeLayout sportTypeLayout;

    Region userInfo;

    CityPicker regionPicker;
    Dialog loadingDialog;
    Dialog sexDialog;

    ImageLoader imageLoader;
    GridView gridView;
    List<Integer> regionIds;
    ArrayList<Sport> photoList = new ArrayList<Sport>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_personal_info_edit);
        // Registered before any request is made, so onEventMainThread can receive IntList events
        // from the start.
        de.greenrobot.event.EventBus.getDefault().register(this);

        // fetchData only looks up views. It must run before bindListeners,
        // CityPickerFactory.create and populateViews, which all use the fields it sets.
        fetchData();
        bindListeners();

        // Shown before populateViews starts its requests; cancelling it goes to
        // PersonalInfoCancelListener.
        loadingDialog = LoadingDialogFactory.create(this, "信息加载中");
        loadingDialog.setOnCancelListener(new PersonalInfoCancelListener(this));
        loadingDialog.show();

        ((TextView) findViewById(R.id.title_text)).setText("我的资料");
        userInfo = new Region(0, 0, "");

        imageLoader = ImageLoader.getInstance();

        // regionText was set by fetchData above, so the picker is built with the real view.
        regionPicker = CityPickerFactory.create(this, regionText, 2);

        // Runs last because it uses imageLoader, which is assigned just above.
        populateViews();
    }


    private void fetchData() {
        headImageLayout = (RelativeLayout) findViewById(R.id.headImageR);
        nickNameLayout = (RelativeLayout) findViewById(R.id.nickNameR);
        regionLayout = (RelativeLayout) findViewById(R.id.regionR);
        sportTypeLayout = (RelativeLayout) findViewById(R.id.sportTypeR);
        sexLayout = (RelativeLayout) findViewById(R.id.sexR);
        birthdayLayout = (RelativeLayout) findViewById(R.id.birthdayR);
        sloganLayout = (LinearLayout) findViewById(R.id.sloganR);
        headImage = (CircleImageView) findViewById(R.id.headImage);
        sexImage = (ImageView) findViewById(R.id.sexImage);
        gridView = (GridView) findViewById(R.id.gridView);

        nickNameText = (TextView) findViewById(R.id.nickName);
        birthdayText = (TextView) findViewById(R.id.birthday);
        regionText = (TextView) findViewById(R.id.region);

        sloganText = (TextView) findViewById(R.id.slogan);
    }


    private void bindListeners() {
        headImageLayout.setOnClickListener(this);
        nickNameLayout.setOnClickListener(this);
        regionLayout.setOnClickListener(this);
        sportTypeLayout.setOnClickListener(this);
        sexLayout.setOnClickListener(this);
        birthdayLayout.setOnClickListener(this);
        sloganLayout.setOnClickListener(this);

        findViewById(R.id.img_back).setVisibility(View.VISIBLE);
        findViewById(R.id.img_back).setOnClickListener(this);
    }


    /**
     * Every field is read from dao.getUser(), so a null user would throw at the first call here.
     */
    private void populateViews() {
        fetchUserInfo();
        // The avatar URL is built from the user's avatar, and the avatar default image is passed
        // to the loader as well.
        imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_AVATAR,
                        dao.getUser().getAvatarUrl()),
                headImage,
                ImageUrls
                        .getDisplayOptions(ImageType.TYPE_IMAGE_AVATAR));

        nickNameText.setText(dao.getUser().getNickName());

        // Concatenating with an empty string gives setText a String even if format returns null.
        birthdayText.setText("" + DateUtils.format("yyyy-MM-dd", dao.getUser().getBirthday()));
        // The region name is not stored locally: the region id is sent to getRegion and the reply
        // goes to PersonalInfoTagSuccessCallback. This request goes through DzApplication.a, while
        // the others here use executeRequest.
        DzApplication.a(ApiRequests.getRegion(
                dao.getUser().getRegionId(),
                new PersonalInfoTagSuccessCallback(this),
                new PersonalInfoEmptyErrorCallback(this)
        ));

        // A null slogan leaves the text from the layout in place.
        if (dao.getUser().getSlogan() != null) {
            sloganText.setText(dao.getUser().getSlogan());
        }

        // Sex 0 selects the girl image; every other value selects the boy image.
        if (dao.getUser().getSex() == 0) {
            sexImage.setBackgroundResource(R.drawable.mine_info_girl);
        } else {
            sexImage.setBackgroundResource(R.drawable.mine_info_boy);
        }
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.headImageR:
                // The picked result goes to PersonalInfoAvatarPickCallback; the tag identifies
                // this dialog in the fragment manager.
                PickPhotoDialog.newInstance(1, 1, 450, 450, new PersonalInfoAvatarPickCallback(this)).show(getSupportFragmentManager(), "PickPhotoDialogFragment");
                break;
            case R.id.nickNameR:
                // The popup gets the TextView and its current text; the third argument is 0 for
                // the nickname here and 1 for the slogan below.
                EditPopupWindow nickNamePopupWindow = new EditPopupWindow(this,
                        nickNameText, 0, nickNameText.getText().toString(), 0);
                // Anchored to the R.id.main root and shown at the bottom centre.
                nickNamePopupWindow.showAtLocation((View) findViewById(R.id.main),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;

            case R.id.sexR:
                showSexDialog();
                break;

            case R.id.birthdayR:
                // The dialog is built from birthdayText alone, and tapping outside it closes it.
                BirthdayPickerDialog birthdayPickerDialog = new BirthdayPickerDialog(birthdayText);
                birthdayPickerDialog.setCanceledOnTouchOutside(true);
                birthdayPickerDialog.show();
                break;

            case R.id.regionR:
                showRegionPicker();

                break;

            case R.id.sportTypeR:
                startActivity(new Intent(MinePersonalInfoActivity.this, MineSportActivity.class));
                break;
            case R.id.sloganR:
                EditPopupWindow fanweiPopupWindow = new EditPopupWindow(this,
                        sloganText, 1, sloganText.getText().toString(), 0);
                fanweiPopupWindow.showAtLocation((View) findViewById(R.id.main),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            default:
                break;
        }
    }


    /**
     * selectedLevel is reset to 0 on every open. The list for parent id 1 is requested and the
     * picker is shown at once, so PersonalInfoTagListCallback gets its reply only after the picker
     * is already visible.
     */
    private void showRegionPicker() {
        regionPicker.selectedLevel = 0;

        executeRequest(ApiRequests.getRegionsByParent(
                1,
                new PersonalInfoTagListCallback(this),
                new PersonalInfoRegionErrorCallback(this)
        ));

        regionPicker.show();
        // popups must hold at least two entries after show(), or get(1) throws; that popup's
        // dismissal goes to PersonalInfoDismissListener.
        regionPicker.popups.get(1).setOnDismissListener(new PersonalInfoDismissListener(this));
    }

    /**
     * 选择性别
     */
    private void showSexDialog() {
        // This local dialog is passed to both gender listeners, so either one can act on this
        // instance.
        Dialog sexDialog = new Dialog(this, R.style.dialog);
        sexDialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(this).inflate(
                R.layout.set_sex_dialog, null);

        view.findViewById(R.id.boy).setOnClickListener(new SetBoyGenderClickListener(this, sexDialog));
        view.findViewById(R.id.girl).setOnClickListener(new SetGirlGenderClickListener(this, sexDialog));

        // -2 is LayoutParams.WRAP_CONTENT, used for both width and height.
        sexDialog.setContentView(view, new LinearLayout.LayoutParams(
                -2, -2));
        sexDialog.show();
    }


    /**
     * 加载用户信息
     */
    private void fetchUserInfo() {

        // Sports are requested for dao.getUserId(); the reply goes to
        // PersonalInfoRegionSuccessCallback and errors go to PersonalInfoSportTagErrorCallback.
        executeRequest(ApiRequests.getUserSports(dao.getUserId(), new PersonalInfoRegionSuccessCallback(this), new PersonalInfoSportTagErrorCallback(this)));

    }

    /**
     * EventBus calls this on the main thread for each IntList posted. Each call builds a new
     * SportIconAdapter from the values and replaces the grid's previous adapter.
     */
    public void onEventMainThread(IntList integerList) {

        SportIconAdapter adapter = new SportIconAdapter(this, integerList.getValues());
        gridView.setAdapter(adapter);

    }
}
