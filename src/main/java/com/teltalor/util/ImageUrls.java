package com.teltalor.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.teltalor.R;
import com.teltalor.api.ApiRequests;
import com.teltalor.dao.DataManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Locale;

public class ImageUrls {

    /**
     * All three are static and stay null until init reaches the point that sets them; cacheRoot is
     * left unset when its directory can't be made, saveRoot when SportSpace can't be made.
     */
    private static File cacheRoot;
    private static File saveRoot;
    private static DataManager dataManager;

    public static void init(Context context) {
        // Set before any early return, so the screen width lookups in getImageUrl have a
        // DataManager even if the directory steps fail.
        dataManager = DataManager.getInstance();
        File systemExternalStorage = Environment.getExternalStorageDirectory();
        File teltalorExternalAndroidStorage = new File(new File(systemExternalStorage, "Android"), "data");
        File root = new File(teltalorExternalAndroidStorage, context.getPackageName());
        // The .nomedia marker, the Android convention that keeps the media scanner out of a
        // folder, is only written when the directory is first created; failing to write it is
        // logged and ignored.
        if (!root.exists()) {
            if (!root.mkdirs()) {
                Log.w("FileUtils", "Unable to create external cache directory");
                return;
            }
            try {
                (new File(root, ".nomedia")).createNewFile();
            } catch (IOException ignored) {
                Log.i("FileUtils", "Can't create \".nomedia\" file in application external cache directory");
            }
        }
        cacheRoot = root;
        // The save folder sits at the top of external storage and gets no .nomedia file.
        File teltalorDirectory = new File(systemExternalStorage, "SportSpace");
        if (!teltalorDirectory.exists() && !teltalorDirectory.mkdirs()) {
            Log.w("FileUtils", "Unable to create external save directory");
        } else {
            saveRoot = teltalorDirectory;
        }
    }

    public static File getCacheRoot() {
        return cacheRoot;
    }

    public static File getSaveRoot() {
        return saveRoot;
    }

    /**
     * Creates the type's cache folder on first use, with .nomedia, and returns a File for the
     * given name without creating the file; null if the folder can't be made.
     */
    public static File getImageFile(ImageType imageType, String filename) {
        File imageFolder = new File(getCacheRoot(), ImagePaths.getFolder(imageType));
        if (!imageFolder.exists()) {
            if (!imageFolder.mkdirs()) {
                Log.w("FileUtils", "Unable to create external cache directory");
                return null;
            }
            try {
                (new File(imageFolder, ".nomedia")).createNewFile();
            } catch (IOException ignored) {
                Log.i("FileUtils", "Can't create \".nomedia\" file in application external images directory");
            }
        }
        return new File(imageFolder, filename);
    }
    
    public static String getRelativePath(ImageType imageType, String filename) {
        return ImagePaths.getPath(imageType, filename);
    }

    public static File getImageFile(ImageType imageType) {
        // Id 0 tells the other overload to use the current user's id.
        return getImageFile(imageType, 0);
    }

    public static File getImageFile(ImageType imageType, int id) {
        File imageFolder = new File(getCacheRoot(), ImagePaths.getFolder(imageType));
        if (!imageFolder.exists()) {
            if (!imageFolder.mkdirs()) {
                Log.w("FileUtils", "Unable to create external cache directory");
                return null;
            }
            try {
                (new File(imageFolder, ".nomedia")).createNewFile();
            } catch (IOException ignored) {
                Log.i("FileUtils", "Can't create \".nomedia\" file in application external images directory");
            }
        }
        // With 0 replaced by the user id, id-based names hash user id plus time; a new name is
        // made on every call.
        if (id == 0)
            id = DataManager.getInstance().getUserId();
        // getPath builds on getFolder, so the file lands in the folder just ensured above.
        return new File(getCacheRoot(), ImagePaths.getPath(imageType, id));
    }

    public static String getImageUrl(ImageType imageType, String origin, boolean checkFile) {
        String url = null;
        String prefix = null;
        if (TextUtils.isEmpty(origin)) {
        	url = null;
		} else if (origin.startsWith("http://")
				|| origin.startsWith("https://")) {
			url = origin;
			prefix = ApiRequests.getFileHost();		
			// Only URLs on the file host can map to the cache; any other URL is returned as given,
			// with no resize query.
			if (checkFile && url.startsWith(prefix)) {
				// The +1 skips the slash after the host: the host plus
				// "/media/images/avatar/a.jpg" maps to cacheRoot/media/images/avatar/a.jpg,
				// mirroring the server layout.
				File localFile = new File(getCacheRoot(), url.substring(prefix.length() + 1));
	        	if (localFile.exists()) {
	        		try {
	    				url = String.format(Locale.US, "file://%s", localFile.getCanonicalPath());
	    			} catch (IOException e) {
	    				// On failure url keeps the remote value.
	    				e.printStackTrace();
	    			}
	        	}
			}
		} else {
			url = origin;
			prefix = ApiRequests.getFileHost();
			// A relative path such as media/images/stadium/x.jpg is looked up as is under
			// cacheRoot and appended to the host.
			if (ImagePaths.getFolder(imageType) != null && url.startsWith(ImagePaths.getFolder(imageType))) {
				if (checkFile) {
					File localFile = new File(getCacheRoot(), url);
		        	if (localFile.exists()) {
		        		try {
		    				url = String.format(Locale.US, "file://%s", localFile.getCanonicalPath());
		    				// Returning here skips the resize query added below.
		    				return url;
		    			} catch (IOException e) {
		    				e.printStackTrace();
		    			}
		        	}
				}
				if(imageType.equals(ImageType.TYPE_IMAGE_STADIUM)
	    				||imageType.equals(ImageType.TYPE_IMAGE_EVENT_SMALL)){
	        		// Stadium and event thumbnails ask for screen width by half of it, e.g. width
	        		// 1080 gives ?imageView2/2/w/1080/h/540.
	        		url = String.format(Locale.US, "%s/%s?imageView2/2/w/%d/h/%d", prefix, url,dataManager.getScreenWidth(),dataManager.getScreenWidth()/2);
	    		}
				else if(imageType.equals(ImageType.TYPE_IMAGE_SHOW_SMALL)){
					// Multiplying before dividing keeps precision: width 1080 gives w 540 and h
					// 1080*3/8 = 405.
					url = String.format(Locale.US, "%s/%s?imageView2/2/w/%d/h/%d", prefix, url,dataManager.getScreenWidth()/2,dataManager.getScreenWidth()*3/8);
				}
				else if (imageType.equals(ImageType.TYPE_IMAGE_ACTIVITY_SMALL)) {
					// In this branch activity thumbnails are fixed at 100 by 100 and sport ones
					// below at 400 by 300.
					url = String.format(Locale.US, "%s/%s?imageView2/3/w/%d/h/%d", prefix, url,100,100);
				}
				else if (imageType.equals(ImageType.TYPE_IMAGE_SPORT_SMALL)) {
					url = String.format(Locale.US, "%s/%s?imageView2/3/w/%d/h/%d", prefix, url,400,300);
				}
				else{
					// All other types get the plain host URL with no query.
					url = String.format(Locale.US, "%s/%s", prefix, url);
				}
			} else {
				// A bare name is placed in the type's folder by ImagePaths.getPath for both the
				// cache lookup and the URL, so "x.jpg" for a stadium becomes
				// media/images/stadium/x.jpg.
				if (checkFile) {
					File localFile = new File(getCacheRoot(), ImagePaths.getPath(imageType, url));
		        	if (localFile.exists()) {
		        		try {
		    				url = String.format(Locale.US, "file://%s", localFile.getCanonicalPath());
		    				return url;
		    			} catch (IOException e) {
		    				e.printStackTrace();
		    			}
		        	}
				}
				if(imageType.equals(ImageType.TYPE_IMAGE_STADIUM)
	    				||imageType.equals(ImageType.TYPE_IMAGE_EVENT_SMALL)){
	        		url = String.format(Locale.US, "%s/%s?imageView2/2/w/%d/h/%d", prefix, ImagePaths.getPath(imageType, url),dataManager.getScreenWidth(),dataManager.getScreenWidth()/2);
	    		}
				else if(imageType.equals(ImageType.TYPE_IMAGE_SHOW_SMALL)){
					// Here the show thumbnail is square: width 1080 gives 540 by 540.
					url = String.format(Locale.US, "%s/%s?imageView2/2/w/%d/h/%d", prefix, ImagePaths.getPath(imageType, url),dataManager.getScreenWidth()/2,dataManager.getScreenWidth()/2);
				}
				else if (imageType.equals(ImageType.TYPE_IMAGE_ACTIVITY_SMALL)) {
					// Activity thumbnails use 400 by 300 in this branch.
					url = String.format(Locale.US, "%s/%s?imageView2/3/w/%d/h/%d", prefix, ImagePaths.getPath(imageType, url),400,300);
				}
				else if(imageType.equals(ImageType.TYPE_IMAGE_SHOW_MIDDLE)){
					// TYPE_IMAGE_SHOW_MIDDLE is handled only for bare names and sets just the
					// width, e.g. w/1080.
					url = String.format(Locale.US, "%s/%s?imageView2/3/w/%d", prefix, ImagePaths.getPath(imageType, url),dataManager.getScreenWidth());
				}
				else if (imageType.equals(ImageType.TYPE_IMAGE_SPORT_SMALL)) {
					url = String.format(Locale.US, "%s/%s?imageView2/3/w/%d/h/%d", prefix, ImagePaths.getPath(imageType, url),400,300);
				}
				else {
					// No Locale is passed; with only %s conversions the output does not depend on
					// it.
					url = String.format("%s/%s", prefix,ImagePaths.getPath(imageType, url));
				}
			}
		}
    	return url;
    }
    public static String getImageUrl(ImageType imageType, String origin) {
    	// checkFile defaults to true, so an existing cached copy is preferred over the network.
    	return getImageUrl(imageType, origin,true);
    }

    /**
     * Returns null for types without a case here, such as the small variants and audio.
     */
    public static com.nostra13.universalimageloader.core.DisplayImageOptions getDisplayOptions(ImageType imageType) {
        com.nostra13.universalimageloader.core.DisplayImageOptions options = null;
        if (imageType.equals(ImageType.TYPE_IMAGE_AVATAR)) {
            // Avatars are stretched to the view size and kept in memory and on disk; RGB_565 uses
            // two bytes per pixel instead of four and drops alpha.
            options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                    .resetViewBeforeLoading(true)
                    .imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY_STRETCHED)
                    .showImageOnLoading(R.drawable.avatar_default_circle)
                    .showImageOnFail(R.drawable.avatar_default_circle)
                    .showImageForEmptyUri(R.drawable.avatar_default_circle)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(true).build();
        } else if (imageType.equals(ImageType.TYPE_IMAGE_SHOW)) {
            // Show images are sampled down by an integer factor and cached only on disk, not in
            // memory.
            options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                    .resetViewBeforeLoading(true)
                    .imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.IN_SAMPLE_INT)
                    .showImageOnLoading(R.drawable.background_rectangle_black_grey)
                    .showImageOnFail(R.drawable.background_rectangle_black_grey)
                    .showImageForEmptyUri(R.drawable.background_rectangle_black_grey)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .cacheInMemory(false)
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .build();
        } else if (imageType.equals(ImageType.TYPE_IMAGE_GROUPAVATAR)) {
            options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                    .resetViewBeforeLoading(true)
                    .imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY_STRETCHED)
                    .showImageOnLoading(R.drawable.group_default)
                    .showImageOnFail(R.drawable.group_default)
                    .showImageForEmptyUri(R.drawable.group_default)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(true).build();
        }
        else if (imageType.equals(ImageType.TYPE_IMAGE_AVATAR_ROUND)) {
            // Rounded variants add a RoundedBitmapDisplayer with a corner radius of 4 dp converted
            // by StringUtils.dpToPx, or 5 dp for group avatars.
            options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                    .resetViewBeforeLoading(true)
                    .displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(StringUtils.dpToPx(4)))
                    .imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY_STRETCHED)
                    .showImageOnLoading(R.drawable.avatar_default_round)
                    .showImageOnFail(R.drawable.avatar_default_round)
                    .showImageForEmptyUri(R.drawable.avatar_default_round)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(true).build();
        } else if (imageType.equals(ImageType.TYPE_IMAGE_GROUPAVATAR_ROUND)) {
            options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                    .resetViewBeforeLoading(true)
                    .displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(StringUtils.dpToPx(5)))
                    .imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY_STRETCHED)
                    .showImageOnLoading(R.drawable.group_default)
                    .showImageOnFail(R.drawable.group_default)
                    .showImageForEmptyUri(R.drawable.group_default)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(true).build();
        }
        else if(imageType.equals(ImageType.TYPE_IMAGE_SHOW_ROUND)) {
            options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                    .resetViewBeforeLoading(true)
                    .displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(StringUtils.dpToPx(4)))
                    .imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.IN_SAMPLE_INT)
                    .showImageOnLoading(R.drawable.background_rectangle_black_grey)
                    .showImageOnFail(R.drawable.background_rectangle_black_grey)
                    .showImageForEmptyUri(R.drawable.background_rectangle_black_grey)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .cacheInMemory(false)
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .build();
        }
        return options;
    }

    public static void copyFile(File sourceFile, File destFile) throws IOException {
        FileInputStream inStream = new FileInputStream(sourceFile);
        FileChannel source = inStream.getChannel();

        // FileOutputStream without append truncates destFile, so an existing file is replaced.
        FileOutputStream outStream = new FileOutputStream(destFile);
        FileChannel destination = outStream.getChannel();

        // transferFrom writes from position 0 up to the source size taken at the time of the call.
        destination.transferFrom(source, 0, source.size());

        source.close();
        destination.close();
    }
}
