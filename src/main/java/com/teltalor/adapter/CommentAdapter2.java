/*
 * Backs a list of comment and applause notifications. getView parses each Notify's JSON url into a
 * Notice, then fills a recycled row with the sender's name, a relative timestamp, the text chosen
 * by the notify type, the sender's avatar, and the related show's first image and text. A friend
 * name held by DataManager takes precedence over the name in the payload. Clicks on the avatar
 * open the sender's profile, and clicks on the row open the show's comment screen, through
 * listeners that read the package-visible context.
 */
package com.teltalor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.teltalor.R;
import com.teltalor.api.DateAdapter;
import com.teltalor.api.SqlDateAdapter;
import com.teltalor.api.TimeAdapter;
import com.teltalor.dao.DataManager;
import com.teltalor.dao.user.Notify;
import com.teltalor.message.MessageType;
import com.teltalor.model.Notice;
import com.teltalor.util.DateUtils;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.teltalor.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.List;

public class CommentAdapter2 extends BaseAdapter {
	Context context;
	private List<Notify> items;

	private DataManager userDataManager = DataManager.getInstance();

    private LayoutInflater inflater;
	
	public CommentAdapter2(Context context, List<Notify> items) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.items = items;
	}
	    
	@Override
	public int getCount() {
		// A null list counts as empty, so no rows are requested.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

    private static final Gson gson = new GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .registerTypeAdapter(java.util.Date.class, new DateAdapter())
            .registerTypeAdapter(java.sql.Date.class, new SqlDateAdapter("yyyy-MM-dd"))
            .registerTypeAdapter(Time.class, new TimeAdapter()).create();
	@Override
	public View getView(final int i, View view, ViewGroup viewGroup) {
		CommentViewHolder vh;
		if (view == null) {
			view = inflater.inflate(R.layout.message_comment_item, null);
			vh = new CommentViewHolder();
			vh.commentType = (TextView) view.findViewById(R.id.commentarytype);
			vh.time = (TextView) view.findViewById(R.id.time);
			vh.commentDetails = (TextView) view.findViewById(R.id.commentarydetails);
			vh.sayWhat = (TextView) view.findViewById(R.id.saywhat);
			vh.head = (CircleImageView) view.findViewById(R.id.imageViewHead);
			vh.showPicture = (ImageView) view.findViewById(R.id.show_picture);
			vh.touch = (RelativeLayout) view.findViewById(R.id.touch);
			vh.showDetails = (TextView) view.findViewById(R.id.show_details);
			vh.dip = (ImageView) view.findViewById(R.id.dip);
			view.setTag(vh);
		} else {
			vh = (CommentViewHolder) view.getTag();
		}
		Notify notify=this.items.get(i);

        // Uses the same @Expose-only Gson settings and date adapters as ActivityMessageAdapter.
        Notice cmt = gson.fromJson(notify.getUrl(), Notice.class);



        // The user id is narrowed to int to look up a friend name. An empty or null result falls
        // back to the name carried in the notice.
        if (TextUtils.isEmpty(userDataManager.getFriendName((int)cmt.getUser().getId()))) {
			vh.commentType.setText(cmt.getUser().getName());
		} else {
			vh.commentType.setText(userDataManager.getFriendName((int)cmt.getUser().getId()));
		}

		// The time format depends on the message's age. Today gives HH:mm; yesterday gives the 昨天
		// prefix plus HH:mm; other days this year give MM-dd HH:mm; earlier years give yyyy MM-dd
		// HH:mm. A missing time hides the view.
		if(cmt.getTime()!=null){
			vh.time.setVisibility(View.VISIBLE);
			if(DateUtils.isToday((getMessageTime(cmt)))) {
				// Inside this branch the time is non-null, so getMessageTime returns the notice's
				// own time rather than now.
				vh.time.setText(new SimpleDateFormat("HH:mm").format(getMessageTime(cmt)));
			}else{
				if(DateUtils.isYesterday((getMessageTime(cmt)))) {
					vh.time.setText("昨天 " + new SimpleDateFormat("HH:mm").format(getMessageTime(cmt)));
				}else{
					if(!DateUtils.isThisYear(getMessageTime(cmt))){
						vh.time.setText(new SimpleDateFormat("yyyy MM-dd HH:mm").format(getMessageTime(cmt)));
					}else{
						vh.time.setText(new SimpleDateFormat("MM-dd HH:mm").format(getMessageTime(cmt)));
					}
				}
			}
		}else {
			vh.time.setVisibility(View.GONE);
		}
		// Only the comment and clap types set the text. Any other type leaves commentDetails and
		// sayWhat as a recycled row left them.
		switch(MessageType.parse(notify.getType())){
			case comment:
				// The first four characters become the heading, followed by a full-width colon,
				// and the text from index 5 onward becomes the reply; index 4 is dropped. For
				// "abcd:hello" this shows "abcd：" and "hello". Content must be at least five
				// characters long, or substring throws.
				vh.commentDetails.setText(cmt.getContent().substring(0,4)+"：");
				vh.sayWhat.setText(cmt.getContent().substring(5));
                vh.sayWhat.setVisibility(View.VISIBLE);
				break;
			case clap:
				vh.commentDetails.setText("为你喝彩");
                vh.sayWhat.setVisibility(View.GONE);
				break;
		}
        // The avatar uses the avatar display options; the show picture below uses the loader's
        // default options.
        ImageLoader.getInstance().displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_AVATAR, cmt.getUser()
                .getAvatar()), vh.head, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_AVATAR));
        //图片
        ImageLoader imageLoader = ImageLoader.getInstance();
        // With a show, its text is displayed and only its first image is loaded. Without a show,
        // both the picture and the text are cleared so a recycled row shows nothing from before.
        if(cmt.getShow()!=null&&cmt.getShow().getImages().size()!=0) {
            vh.showPicture.setVisibility(View.VISIBLE);
            imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW, cmt.getShow().getImages().get(0).getName()), vh.showPicture);

            vh.showDetails.setText(cmt.getShow().getContent());
        }else if(cmt.getShow()!=null&&cmt.getShow().getImages().size()==0){
            vh.showPicture.setVisibility(View.GONE);
            vh.showDetails.setText(cmt.getShow().getContent());
        }else{
            vh.showPicture.setVisibility(View.GONE);
            vh.showDetails.setText("");
        }
        // Listeners are replaced on each bind so they carry this row's notice, not a recycled
        // row's.
        vh.head.setOnClickListener(new AvatarClickListener2(this, cmt));
        vh.touch.setOnClickListener(new ShowClickListener(this, cmt));
		return view;
	}

	/**
	 * Falls back to the current time when the notice carries none.
	 */
	private java.util.Date getMessageTime(Notice cmt) {
		if(cmt.getTime()==null){
		return DateUtils.now();
	}else{
		return	cmt.getTime();
	}
	}

}
