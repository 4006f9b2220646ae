/*
 * Shows a grid of picked image paths, followed by one add-picture cell while fewer than maxCount
 * are picked. Both kinds of cell share the upload_image_item layout and an UploadViewHolder stored
 * as the view tag. An image cell first shows the album placeholder, then posts an ImageLoadTask to
 * a Handler that later decodes the thumbnail into the holder's ImageView.
 */
package com.teltalor.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.teltalor.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public class UploadImageAdapter extends BaseAdapter {
	private Context context;
	 private List<String> imagePaths;
	 private int maxCount;
	  private final LayoutInflater inflater;
	  private final ImageLoader imageLoader;
	  private final DisplayImageOptions displayOptions;
	  private Handler handler=new Handler();

	  public UploadImageAdapter(Context context,List<String> paths,int count) {
	    this.context=context;
		inflater = LayoutInflater.from(context);
		imagePaths=paths;
		maxCount=count;
	    imageLoader = ImageLoader.getInstance();

	    displayOptions = new DisplayImageOptions.Builder()
	      .showImageOnLoading(R.drawable.grid_album).showImageOnFail(R.drawable.grid_album).showImageForEmptyUri(R.drawable.grid_album)
	      .cacheInMemory(true).cacheOnDisk(false).imageScaleType(ImageScaleType.IN_SAMPLE_INT).considerExifParams(true)
	      .build();
	  }

	/**
	 * With maxCount 9, three paths give 4 cells and nine paths give 9, so the add cell disappears
	 * at the limit.
	 */
	@Override
	public int getCount() {
		// one extra cell for the "add" button until the limit is reached
		return (imagePaths.size() == maxCount) ? maxCount:imagePaths.size()+1;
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
	public int getViewTypeCount() {
		
		return 2;
	}
	@Override
	public int getItemViewType(int position) {
		
		// Positions before the end of the path list are image cells (type 0); the one after them
		// is the add cell (type 1). This lets the list recycle each kind of cell only into its own
		// kind.
		return (position <imagePaths.size()) ? 0:1;
		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		UploadViewHolder holder;
	    if (view == null) {
	      holder = new UploadViewHolder(this);
	      view = inflater.inflate(R.layout.upload_image_item, null);
	      holder.image = (ImageView) view.findViewById(R.id.image);
	      view.setTag(holder);
	    }
	    else {
	      holder = (UploadViewHolder) view.getTag();
	    }


		switch (getItemViewType(position)) {
		case 0:
			String path=imagePaths.get(position);
			// The path check skips re-decoding when a recycled holder already shows this path.
			// Tasks run in posting order, so after a quick rebind the later path's thumbnail is
			// the one left shown.
			if(!path.equals(holder.path)){
				holder.path=path;
			    holder.image.setImageResource(R.drawable.grid_album);
			    handler.post(new ImageLoadTask(this,  holder, path));
			}
			break;
		case 1:
			holder.image.setImageResource(R.drawable.add_pic);
			break;


		default:
			break;
		}
	    return view;	
				}
}
