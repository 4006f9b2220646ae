/*
 * Supplies the rows of a sticky-header list of feeds on the topic details screen, in one of two
 * modes picked by a radio group shown as the list's single sticky header. In list mode each feed
 * gets its own row, bound with avatar, name, time, up to six image tiles, text, clap state and
 * action listeners. In grid mode one row holds a GridView fed by a TopicGridAdapter over the same
 * feed list. The adapter registers itself as the radio group's listener, so onCheckedChanged
 * changes viewMode and calls notifyDataSetChanged, and getCount, getItemViewType, getView and
 * getHeaderView all read viewMode to decide what to build. Listener objects created in getView
 * keep the adapter and a feed; the image listeners call back into showDetail to open
 * ShowPhotoFragment at an image index.
 */
package com.teltalor.adapter;

import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltalor.DzApplication;
import com.teltalor.R;
import com.teltalor.activity.square.TopicsDetailsActivity;
import com.teltalor.api.ApiRequests;
import com.teltalor.dao.DataManager;
import com.teltalor.fragment.ShowPhotoFragment;
import com.teltalor.manager.SocialShareManager;
import com.teltalor.model.Feed;
import com.teltalor.model.Image;
import com.teltalor.model.User;
import com.teltalor.util.DateUtils;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.teltalor.view.AspectRatioImageView;
import com.teltalor.view.SquareImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Date;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.XStickyListHeadersListView;

/**
 * Serves both as the ListView adapter and as the source of the sticky header, and as the header's
 * RadioGroup listener.
 */
public class TopicListAdapter extends BaseAdapter implements RadioGroup.OnCheckedChangeListener, StickyListHeadersAdapter{

	/**
	 * ListView keeps one recycling pool per type, so this must equal the number of distinct values
	 * getItemViewType can return (0, 1 and 2).
	 */
	private static final int VIEW_TYPE_COUNT = 3;
	private static final int VIEW_TYPE_LIST = 0;// type1 - 数量列表
	private static final int VIEW_TYPE_GRID = 1;// type2 - 方格分布
	/**
	 * Type for row 0 in list mode, which inflates broadcast_item_first instead of broadcast_item.
	 */
	private static final int VIEW_TYPE_LIST_FIRST = 2;
	/**
	 * Only VIEW_TYPE_LIST or VIEW_TYPE_GRID are ever assigned here, by onCheckedChanged; it starts
	 * in list mode.
	 */
	private int viewMode = VIEW_TYPE_LIST;
	/**
	 * The caller's list is kept by reference, so rows reflect changes made to it once
	 * notifyDataSetChanged runs.
	 */
	private ArrayList<Feed> topics;
	private XStickyListHeadersListView stickyList;
	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	private DataManager localDao;
	SocialShareManager dataManager;
	/**
	 * Package-private so listener classes in this package can start activities from it, as
	 * ProfileClickListener3 does.
	 */
	TopicsDetailsActivity activity;

	public TopicListAdapter(TopicsDetailsActivity topicsDetailsActivity,ArrayList<Feed> broadcasts, XStickyListHeadersListView stickyList)
	{
		super();
		activity=topicsDetailsActivity;
		// Inflates with the activity's context, so row layouts get the activity's theme.
		inflater=LayoutInflater.from(topicsDetailsActivity);
		this.topics = broadcasts;
		imageLoader = ImageLoader.getInstance();
		localDao = DataManager.getInstance();
		this.stickyList = stickyList;
		dataManager = SocialShareManager.getInstance();
	}

	@Override
	public void notifyDataSetChanged()
	{
		super.notifyDataSetChanged();
	}

	/**
	 * List mode returns topics.size() but never less than 1, so an empty list still yields one
	 * placeholder row; grid mode keeps the starting 1 for the single row that hosts the GridView.
	 * Examples: 0 feeds gives 1, 5 feeds gives 5, grid mode gives 1.
	 */
	@Override
	public int getCount()
	{
		int count = 1;
		switch (viewMode)
		{
		case VIEW_TYPE_LIST:
		{
			count=topics.size()==0? 1 : topics.size();
			break;
		}
		case VIEW_TYPE_GRID:
		{
			break;
		}
		}
		return count;
	}

	@Override
	public int getViewTypeCount()
	{
		return VIEW_TYPE_COUNT;
	}

	@Override
	public int getItemViewType(int position)
	{
		// Every row takes the current mode as its type, with row 0 in list mode kept apart for its
		// own layout, so a recycled view is never bound in the wrong layout. Values must lie in
		// 0..VIEW_TYPE_COUNT-1.
		return viewMode == VIEW_TYPE_LIST && position == 0 ? VIEW_TYPE_LIST_FIRST : viewMode;
	}

	/**
	 * Rows are bound straight from topics by position; no item object or stable id is exposed
	 * through these two methods.
	 */
	@Override
	public Object getItem(int position)
	{
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	/**
	 * Works in two phases: when no recycled view is given it inflates the layout for this row's
	 * type and caches its child views in a TopicViewHolder stored as the view's tag, then it binds
	 * data by the same type. A recycled view always comes from the pool of the same type, so its
	 * holder matches the layout.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		TopicViewHolder holder = null;
		final Feed topic;
		if(convertView==null) {
			// The holder keeps a reference to this adapter alongside the view fields filled in
			// below.
			holder = new TopicViewHolder(this);
			switch (getItemViewType(position))
			{

			case VIEW_TYPE_LIST_FIRST:
			case VIEW_TYPE_LIST:
			{
				// Only row 0 reaches here as VIEW_TYPE_LIST_FIRST, and its own type keeps this
				// first-row layout from being recycled into other positions. Both layouts must
				// contain every id looked up below, since binding uses these fields without null
				// checks.
				if(position==0) {
					convertView = inflater.inflate(R.layout.broadcast_item_first, null);
				}else {
					convertView = inflater.inflate(R.layout.broadcast_item, null);
				}



				holder.textView2 = (TextView) convertView.findViewById(R.id.share);
				holder.clapperSummary = (TextView) convertView.findViewById(R.id.clapAndComment);
				holder.clapLayout = (LinearLayout) convertView.findViewById(R.id.clap);
				holder.imageView5 = (ImageView) convertView.findViewById(R.id.dip);
				holder.clappedText = (TextView) convertView.findViewById(R.id.clap_text);
				holder.clapIcon = (ImageView) convertView.findViewById(R.id.clap_image);
				holder.linearLayout4 = (LinearLayout) convertView.findViewById(R.id.comment);
				holder.imageView4 = (ImageView) convertView.findViewById(R.id.userAvatar);
				holder.textView3 = (TextView) convertView.findViewById(R.id.userName);
				holder.textView6 = (TextView) convertView.findViewById(R.id.time);
				holder.relativeLayout2 = (RelativeLayout) convertView.findViewById(R.id.parent);
				holder.contentText = (TextView) convertView.findViewById(R.id.content);
				holder.textView1 = (TextView) convertView.findViewById(R.id.whole_text);
				holder.linearLayout8 = (LinearLayout) convertView.findViewById(R.id.textContentLayout);
				holder.linearLayout5 = (LinearLayout) convertView.findViewById(R.id.activityShow);
				holder.textView4 = (TextView) convertView.findViewById(R.id.activityName);
				holder.textView5 = (TextView) convertView.findViewById(R.id.activityStatus);
				holder.linearLayout6 = (LinearLayout) convertView.findViewById(R.id.parent2);
				holder.linearLayout7 = (LinearLayout) convertView.findViewById(R.id.parent3);
				holder.linearLayout1 = (LinearLayout) convertView.findViewById(R.id.parent4);
				holder.linearLayout2 = (LinearLayout) convertView.findViewById(R.id.parent5);
				holder.linearLayout3 = (LinearLayout) convertView.findViewById(R.id.parent6);
				holder.imageView6 = (ImageView) convertView.findViewById(R.id.parent2_image2);
				holder.imageView1 = (ImageView) convertView.findViewById(R.id.parent4_image2);
				holder.imageView2 = (ImageView) convertView.findViewById(R.id.parent4_image4);
				holder.imageView3 = (ImageView) convertView.findViewById(R.id.parent5_image2);
				holder.coverImage = (AspectRatioImageView) convertView.findViewById(R.id.parent1_image1);
				holder.squareImage14 = (SquareImageView) convertView.findViewById(R.id.parent2_image1);
				holder.squareImage15 = (SquareImageView) convertView.findViewById(R.id.parent3_image1);
				holder.squareImage16 = (SquareImageView) convertView.findViewById(R.id.parent3_image2);
				holder.squareImage1 = (SquareImageView) convertView.findViewById(R.id.parent3_image3);
				holder.squareImage2 = (SquareImageView) convertView.findViewById(R.id.parent4_image1);
				holder.squareImage3 = (SquareImageView) convertView.findViewById(R.id.parent4_image3);
				holder.squareImage4 = (SquareImageView) convertView.findViewById(R.id.parent5_image1);
				holder.squareImage5 = (SquareImageView) convertView.findViewById(R.id.parent5_image3);
				holder.squareImage6 = (SquareImageView) convertView.findViewById(R.id.parent5_image4);
				holder.squareImage7 = (SquareImageView) convertView.findViewById(R.id.parent5_image5);
				holder.squareImage8 = (SquareImageView) convertView.findViewById(R.id.parent6_image1);
				holder.squareImage9 = (SquareImageView) convertView.findViewById(R.id.parent6_image2);
				holder.squareImage10 = (SquareImageView) convertView.findViewById(R.id.parent6_image3);
				holder.squareImage11 = (SquareImageView) convertView.findViewById(R.id.parent6_image4);
				holder.squareImage12 = (SquareImageView) convertView.findViewById(R.id.parent6_image5);
				holder.squareImage13 = (SquareImageView) convertView.findViewById(R.id.parent6_image6);
				holder.relativeLayout1= (RelativeLayout) convertView.findViewById(R.id.for_the_icon);

				break;
			}

			// Only imageGrid is filled for the grid layout; the other holder fields stay null, and
			// grid binding touches only imageGrid.
			case VIEW_TYPE_GRID:
			{
				convertView = inflater.inflate(R.layout.topic_list_item_grid, null);
				holder.imageGrid = (GridView) convertView.findViewById(R.id.gridView);
				break;
			}

			// Not reached with the current type values; it would yield an empty view, since the
			// binding switch below has no case for it.
			default:
				convertView = new View(activity);
			}
			// Storing the holder lets recycled views skip all the findViewById lookups on later
			// binds.
			convertView.setTag(holder);
		} else {
			holder = (TopicViewHolder) convertView.getTag();
		}

		switch (getItemViewType(position))
		{
		case VIEW_TYPE_LIST_FIRST:
		case VIEW_TYPE_LIST:
		{
			// The placeholder row that getCount reports for an empty list: its content is hidden
			// and binding stops before topics.get(0), which would throw on an empty list.
			if (topics.size() == 0) {
				holder.relativeLayout2.setVisibility(View.GONE);
				break;
			}else {
				holder.relativeLayout2.setVisibility(View.VISIBLE);
			}

			// Safe index here because, with a non-empty list, getCount returns exactly
			// topics.size().
			topic = topics.get(position);
			final User user = topic.getUser();

			final ArrayList<Image> images=topic.getImages();




			if (user != null)
			{
				imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_AVATAR, user.getAvatar()), holder.imageView4, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_AVATAR));

				// A user type of 1 or more shows the badge view; lower values hide it, so a
				// recycled row never keeps another row's badge.
				if(user.getType()>=1) {
					holder.imageView5.setVisibility(View.VISIBLE);
				}else {
					holder.imageView5.setVisibility(View.GONE);
				}

				// 优先显示好友备注名
				if (TextUtils.isEmpty(localDao.getFriendName(user.getId())))
				{
					holder.textView3.setText(user.getName());
				}
				else
				{
					holder.textView3.setText(localDao.getFriendName(user.getId()));
				}
				// Listeners are rebuilt on every bind so they capture this row's user, replacing
				// those left by a recycled row.
				holder.imageView4.setOnClickListener(new ProfileClickListener3(this, user));

				holder.textView3.setOnClickListener(new PersonalInfoClickListener5(this, user));
			}
			// Hands this row's holder and topic to ExpandTextLayoutListener2, registered on
			// textView1's view tree observer so it is called on layout passes.
			holder.textView1.getViewTreeObserver().addOnGlobalLayoutListener(new ExpandTextLayoutListener2(this, holder, topic));
			Date time = topic.getTime();
			holder.textView6.setText(DateUtils.format("MM-dd HH:mm", time));

			// Counts 1 to 6 each show exactly one of six layouts and hide the other five; a larger
			// count hides the whole image area. The number passed to each listener is that image's
			// index in images.
			if(images!=null&&images.size()>0) {

				// This container holds all six image layouts; it is shown first and hidden again
				// in the default case below when there are more than six images.
				holder.relativeLayout1.setVisibility(View.VISIBLE);

				switch(images.size()) {
					case 1:
						holder.coverImage.setVisibility(View.VISIBLE);
					holder.linearLayout6.setVisibility(View.GONE);
					holder.linearLayout7.setVisibility(View.GONE);
					holder.linearLayout1.setVisibility(View.GONE);
					holder.linearLayout2.setVisibility(View.GONE);
					holder.linearLayout3.setVisibility(View.GONE);
					// Every tile in these cases loads the small-size image URL but uses the
					// TYPE_IMAGE_SHOW display options.
					imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL, images.get(0).getName()),holder.coverImage,ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
					// 单张图片按原比例显示，比例最大为1.5
					float aspectRatio=(float) images.get(0).getHeight()/images.get(0).getWidth();
					// The ratio is height over width. A 600-wide, 800-high image gives 1.33 and is
					// used as is; 400 wide by 1000 high gives 2.5 and is capped at 1.5. A zero
					// width gives Infinity or NaN, both of which fail the test and fall to 1.5.
					if(aspectRatio<1.5){
						holder.coverImage.setAspectRatioEnabled(true);
						holder.coverImage.setAspectRatio(aspectRatio);
					}else{
						holder.coverImage.setAspectRatioEnabled(true);
						holder.coverImage.setAspectRatio((float)1.5);
					}
					holder.coverImage.setOnClickListener(new OptionZeroClickListener(this, topic));
					break;

					case  2:
						holder.coverImage.setVisibility(View.GONE);
						holder.linearLayout6.setVisibility(View.VISIBLE);
						holder.linearLayout7.setVisibility(View.GONE);
						holder.linearLayout1.setVisibility(View.GONE);
						holder.linearLayout2.setVisibility(View.GONE);
						holder.linearLayout3.setVisibility(View.GONE);
						imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL, images.get(0).getName()),holder.squareImage14,ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
						imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL, images.get(1).getName()),holder.imageView6,ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
						holder.squareImage14.setOnClickListener(new OptionZeroAltClickListener(this, topic));
						holder.imageView6.setOnClickListener(new OptionOneClickListener(this, topic));
						break;

					case 3:
						holder.coverImage.setVisibility(View.GONE);
						holder.linearLayout6.setVisibility(View.GONE);
						holder.linearLayout7.setVisibility(View.VISIBLE);
						holder.linearLayout1.setVisibility(View.GONE);
						holder.linearLayout2.setVisibility(View.GONE);
						holder.linearLayout3.setVisibility(View.GONE);
						imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL, images.get(0).getName()),holder.squareImage15,ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
						imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL, images.get(1).getName()),holder.squareImage16,ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
						imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL, images.get(2).getName()),holder.squareImage1,ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
						holder.squareImage15.setOnClickListener(new OptionZeroBClickListener(this, topic));
						holder.squareImage16.setOnClickListener(new OptionOneAltClickListener(this, topic));
						holder.squareImage1.setOnClickListener(new OptionTwoClickListener(this, topic));
						break;

					case 4:
						holder.coverImage.setVisibility(View.GONE);
						holder.linearLayout6.setVisibility(View.GONE);
						holder.linearLayout7.setVisibility(View.GONE);
						holder.linearLayout1.setVisibility(View.VISIBLE);
						holder.linearLayout2.setVisibility(View.GONE);
						holder.linearLayout3.setVisibility(View.GONE);
						imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL, images.get(0).getName()),holder.squareImage2,ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
						imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL, images.get(1).getName()),holder.imageView1,ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
						imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL, images.get(2).getName()),holder.squareImage3,ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
						imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL, images.get(3).getName()),holder.imageView2,ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
						// Each of these four listener classes fixes its own index, so the tiles
						// open the photo viewer at images 0 to 3 through showDetail.
						holder.squareImage2.setOnClickListener(new ImageClickListener0(this, topic));
						holder.imageView1.setOnClickListener(new ImageClickListener1(this, topic));
						holder.squareImage3.setOnClickListener(new ImageClickListener2(this, topic));
						holder.imageView2.setOnClickListener(new ImageClickListener3(this, topic));
						break;

					case 5:
						holder.coverImage.setVisibility(View.GONE);
						holder.linearLayout6.setVisibility(View.GONE);
						holder.linearLayout7.setVisibility(View.GONE);
						holder.linearLayout1.setVisibility(View.GONE);
						holder.linearLayout2.setVisibility(View.VISIBLE);
						holder.linearLayout3.setVisibility(View.GONE);
						imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL, images.get(0).getName()),holder.squareImage4,ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
						imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL, images.get(1).getName()),holder.imageView3,ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
						imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL, images.get(2).getName()),holder.squareImage5,ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
						imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL, images.get(3).getName()),holder.squareImage6,ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
						imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL, images.get(4).getName()),holder.squareImage7,ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
						holder.squareImage4.setOnClickListener(new OptionZeroCClickListener(this, topic));
						holder.imageView3.setOnClickListener(new OptionOneBClickListener(this, topic));
						holder.squareImage5.setOnClickListener(new OptionTwoAltClickListener(this, topic));
						holder.squareImage6.setOnClickListener(new OptionThreeClickListener(this, topic));
						holder.squareImage7.setOnClickListener(new OptionFourClickListener(this, topic));
						break;

					case 6:
						holder.coverImage.setVisibility(View.GONE);
						holder.linearLayout6.setVisibility(View.GONE);
						holder.linearLayout7.setVisibility(View.GONE);
						holder.linearLayout1.setVisibility(View.GONE);
						holder.linearLayout2.setVisibility(View.GONE);
						holder.linearLayout3.setVisibility(View.VISIBLE);
						imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL, images.get(0).getName()),holder.squareImage8,ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
						imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL, images.get(1).getName()),holder.squareImage9,ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
						imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL, images.get(2).getName()),holder.squareImage10,ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
						imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL, images.get(3).getName()),holder.squareImage11,ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
						imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL, images.get(4).getName()),holder.squareImage12,ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
						imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW_SMALL, images.get(5).getName()),holder.squareImage13,ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
						holder.squareImage8.setOnClickListener(new OptionZeroDClickListener(this, topic));
						holder.squareImage9.setOnClickListener(new OptionOneCClickListener(this, topic));
						holder.squareImage10.setOnClickListener(new OptionTwoBClickListener(this, topic));
						holder.squareImage11.setOnClickListener(new OptionThreeAltClickListener(this, topic));
						holder.squareImage12.setOnClickListener(new OptionFourAltClickListener(this, topic));
						holder.squareImage13.setOnClickListener(new OptionFiveClickListener(this, topic));
						break;

					default:
						holder.relativeLayout1.setVisibility(View.GONE);
						break;
				}


			}else {
				// A null or empty image list hides the whole image area.
				holder.relativeLayout1.setVisibility(View.GONE);
			}

			//设置文字内容
			if (!TextUtils.isEmpty(topic.getContent())){
				// TextUtils.isEmpty is true for both null and "", so either one hides the text
				// block.
				holder.linearLayout8.setVisibility(View.VISIBLE);
				holder.contentText.setText(topic.getContent());
			} else {
				holder.linearLayout8.setVisibility(View.GONE);
			}

			// The summary is hidden only when both counts are zero; otherwise it reads, for 3
			// claps and 0 comments, "3人喝彩，0条评论".
			if (topic.getClapNum() == 0 && topic.getCommentNum() == 0){
				holder.clapperSummary.setVisibility(View.GONE);
			} else {
				holder.clapperSummary.setVisibility(View.VISIBLE);
				holder.clapperSummary.setText(topic.getClapNum()+"人喝彩，"+topic.getCommentNum()+"条评论");
			}

			// A clapped value of exactly 1 shows the white "喝彩了" label on the filled background
			// and hides the icon; any other value shows the icon on the outlined background. Both
			// branches set every view's state, as rows are recycled.
			if (topic.getClapped()==1){
				holder.clappedText.setText("喝彩了");
				holder.clappedText.setTextColor(Color.parseColor("#ffffff"));
				holder.clapIcon.setVisibility(View.GONE);
				holder.clappedText.setVisibility(View.VISIBLE);
				holder.clapLayout.setBackgroundResource(R.drawable.background_round_be7f07);
			} else {
				holder.clappedText.setVisibility(View.GONE);
				holder.clapIcon.setVisibility(View.VISIBLE);
				holder.clapIcon.setBackgroundResource(R.drawable.icon_clap);
				holder.clapLayout.setBackgroundResource(R.drawable.background_round_white_line_dp);
			}
			// The clap button's listener receives the holder as well as the topic, so it can reach
			// this row's views.
			holder.clapLayout.setOnClickListener(new ShowDetailClickListener(this, topic, holder));
			holder.linearLayout4.setOnClickListener(new AutoCommentClickListener(this, topic));
			holder.clapperSummary.setOnClickListener(new ShowCommentClickListener2(this, topic));
			holder.relativeLayout2.setOnClickListener(new ShowCommentAltClickListener(this, topic));
			// Feeds by the logged-in user get the delete action, all others, including feeds with
			// no user, get the report action; both use the same show_more icon.
			if (user != null && user.getId() == localDao.getUserId()) {//如果这一条Feed是该用户的
				holder.textView2.setBackgroundResource(R.drawable.show_more);//设置图标
				holder.textView2.setOnClickListener(new DeleteTopicClickListener(this, topic));//设置监听器
			} else {//这一条Feed不是该用户的
				holder.textView2.setBackgroundResource(R.drawable.show_more);//设置图标
				holder.textView2.setOnClickListener(new ReportTopicClickListener(this, topic));//设置监听器
			}

			break;
		}case VIEW_TYPE_GRID:
		{
			// A new TopicGridAdapter over the same topics list is created on every bind of the
			// grid row.
			TopicGridAdapter adapter = new TopicGridAdapter(activity, topics);
			holder.imageGrid.setAdapter(adapter);
			break;
		}}
		
		return convertView;
	}

	/**
	 * getHeaderView calls check on the group, which can fire this callback; the guards make that a
	 * no-op when the mode is unchanged, so it does not set off another notifyDataSetChanged.
	 * Unknown ids are ignored.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId)
	{
		switch (checkedId)
		{
		case R.id.list:
		{
			if (viewMode != VIEW_TYPE_LIST)
			{
				viewMode = VIEW_TYPE_LIST;
				notifyDataSetChanged();
			}
			break;
		}
		case R.id.grid:
		{
			if (viewMode != VIEW_TYPE_GRID)
			{
				viewMode = VIEW_TYPE_GRID;
				notifyDataSetChanged();
			}
			break;
		}}
	}

	/**
	 * Replaces the whole content area with a ShowPhotoFragment for the feed, where position is the
	 * index into the feed's images, and adds the change to the back stack so Back returns to the
	 * list.
	 */
	void showDetail(Feed feed,int position) {
		ShowPhotoFragment topicDetailFragment = ShowPhotoFragment.newInstance(feed, position);
		activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, topicDetailFragment).addToBackStack((String) null).commit();
	}

	/**
	 * Since getHeaderId is the same for every row, this one header is the radio group that
	 * switches modes. The listener is set only when the group is inflated; a recycled group keeps
	 * it, and its checked button is synced to viewMode on each call.
	 */
	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent)
	{
		RadioGroup radioGroup;
		if (convertView == null)
		{
			radioGroup = (RadioGroup) inflater.inflate(R.layout.topic_list_item_tab, parent, false);
			radioGroup.setOnCheckedChangeListener(this);
			convertView = radioGroup;
		}

		else
		{
			radioGroup = (RadioGroup) convertView;
		}

		switch (viewMode)
		{
		case VIEW_TYPE_LIST:
		{
			radioGroup.check(R.id.list);
			break;
		}
		case VIEW_TYPE_GRID:
		{
			radioGroup.check(R.id.grid);
			break;
		}
		// viewMode never holds another value, so this only mirrors the list case.
		default:
		{
			radioGroup.check(R.id.list);
			break;
		}}
		
		return convertView;
	}

	/**
	 * Returning the same id for every position puts all rows under one header section, which the
	 * sticky list pins at the top.
	 */
	@Override
	public long getHeaderId(int position)
	{
		return 0;
	}

	/**
	 * Hands a getShowClaps request for this feed to DzApplication.addRequest; the result reaches
	 * ClapListCallback, which also gets the feed and holder, or ClapFailureListener.
	 */
	void showClaps(final Feed feed,final TopicViewHolder holder) {
		DzApplication.addRequest(ApiRequests.getShowClaps(feed.getId(), new ClapListCallback(this, feed, holder), new ClapFailureListener(this)));
	}


	final void cancelClap(final Feed feed,final TopicViewHolder holder) {
		// This sends ApiRequests.clapShow. Unlike showClaps and unclap, the error listener here also
		// receives the feed and holder.
		DzApplication.addRequest(ApiRequests.clapShow(feed.getId(), new ClapSuccessCallback(this, feed, holder), new ClapErrorListener(this, feed, holder)));
	}


	/**
	 * Hands a getUnclapsRequest for this feed to DzApplication.addRequest; the success callback
	 * gets the feed and holder, while the failure listener gets only the adapter.
	 */
	final void unclap(final Feed feed,final TopicViewHolder holder) {
		DzApplication.addRequest(ApiRequests.getUnclapsRequest(feed.getId(), new UnclapSuccessCallback(this, feed, holder), new UnclapFailureListener(this)));
	}

	/**
	 * Builds a confirmation dialog from remove_show whose title warns that deleting also removes
	 * the comments. The position is passed on to the confirm listener, which receives the dialog
	 * as well.
	 */
	public void showDeleteDialog(int position){
		final Dialog mDialog = new Dialog(activity, R.style.dialog);
		LayoutInflater inflater=LayoutInflater.from(activity);
		View view = inflater.inflate(R.layout.remove_show, null);

		((TextView)view.findViewById(R.id.title)).setText("删除后将一并删除评论信息。\n确定要删除吗？");

		// The confirm and cancel buttons each receive the dialog, so either can close it.
		view.findViewById(R.id.clean).setOnClickListener(new DeleteTopicConfirmListener(this, position, mDialog));
		view.findViewById(R.id.cancel).setOnClickListener(new DismissDialogClickListener(this, mDialog));

		// 对话框宽度为屏幕宽度的80%
		mDialog.setContentView(view, new LinearLayout.LayoutParams((int) (localDao.getScreenWidth() * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT));
		// Shown only after setContentView; the 80% width is truncated to int, so a screen width of
		// 1080 gives 864 and 1079 gives 863.
		mDialog.show();
	}


}
