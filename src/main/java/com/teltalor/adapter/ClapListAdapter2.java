/*
 * Binds a list of ActivityRegistration entries to rows that show an avatar, a display name, an
 * access icon and an optional phone number. getView inflates clap_list_item only when no row is
 * recycled, keeps its widgets in a ClapViewHolder stored as the view tag, then rebinds every field
 * for the current position. Each bind attaches a DialClickListener to the phone text and a
 * ProfileClickListener4 to the row layout. Both listeners hold the entry and use this adapter's
 * context to start activities.
 */
package com.teltalor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.dao.DataManager;
import com.teltalor.model.ActivityRegistration;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ClapListAdapter2 extends BaseAdapter {
	Context context;
	private LayoutInflater inflater;
	private List<ActivityRegistration> users;
	private DataManager dataManager = DataManager.getInstance();
	private ImageLoader imageLoader;
	/**
	 * When false, the phone text is hidden on every row, though its dial listener is still
	 * attached.
	 */
	private boolean showPhone;

	public ClapListAdapter2(Context context, List<ActivityRegistration> users,
			boolean showPhone) {
		this.users = users;
		this.context = context;
		this.showPhone = showPhone;
		inflater = LayoutInflater.from(context);
		imageLoader = ImageLoader.getInstance();
	}

	/**
	 * @return 成员数量
	 */
	@Override
	public int getCount() {
		return users.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ClapViewHolder holder;

		if (view == null) {
			view = inflater.inflate(R.layout.clap_list_item, null);
			holder = new ClapViewHolder(this);
			holder.dipIcon = (ImageView) view.findViewById(R.id.dip);
			holder.avatar = (ImageView) view.findViewById(R.id.userAvatar);

			holder.userName = (TextView) view.findViewById(R.id.userName);
			holder.mobile = (TextView) view.findViewById(R.id.txt_mobile);
			holder.clapLayout = (LinearLayout) view.findViewById(R.id.clapPeople);
			view.setTag(holder);
		} else {
			holder = (ClapViewHolder) view.getTag();
		}

		final ActivityRegistration user = users.get(position);
		imageLoader.displayImage(
				ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_AVATAR, user
						.getUser().getAvatar()), holder.avatar,
				ImageUrls
						.getDisplayOptions(ImageType.TYPE_IMAGE_AVATAR_ROUND));

		// An access type of 1 or more shows the dip icon; 0 or a negative value hides it, which
		// also resets a recycled row.
		if (user.getUser().getAccessType() >= 1) {
			holder.dipIcon.setVisibility(View.VISIBLE);
		} else {
			holder.dipIcon.setVisibility(View.GONE);
		}
		// A non-empty friend name from DataManager is shown in place of the user's own name; the
		// user id is narrowed to int for that lookup.
		if (TextUtils.isEmpty(dataManager.getFriendName((int) user.getUserId())))
			holder.userName.setText(user.getUser().getName());
		else
			holder.userName.setText(dataManager.getFriendName((int) user.getUserId()));

		holder.mobile.setText(user.getPhoneNum());



		if (showPhone) {
			holder.mobile.setVisibility(View.VISIBLE);
		} else {
			holder.mobile.setVisibility(View.GONE);
		}
		holder.mobile.setOnClickListener(new DialClickListener(this, user));

		holder.clapLayout.setOnClickListener(new ProfileClickListener4(this, user));
		return view;
	}

}
