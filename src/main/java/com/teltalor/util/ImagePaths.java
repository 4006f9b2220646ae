/*
 * Maps each ImageType to a relative folder under media/images or media/audio and builds relative
 * file paths inside it. getPath(type, int) joins getFolder, a fresh name from uniqueName and
 * getExtension; getPath(type, String) joins the folder with a name the caller already has. Small,
 * middle and article types have folders but no naming rule, so they only serve to locate existing
 * files.
 */
package com.teltalor.util;

import java.util.Locale;

class ImagePaths {

    final static String ROOT = "media";
    final static String FOLDER_IMAGE = "images";
    final static String FOLDER_AUDIO = "audio";

    /**
     * Feedback, show, message and audio put the id into the hashed name; for example id 7 at
     * 123456 ms hashes "7123456" and gives media/images/feedback/<hash>.jpg.
     */
    static String getPath(ImageType type, int id) {
        String path = null;
        String filename = null;
        switch (type) {
            case TYPE_IMAGE_AVATAR:
                // These types ignore id, so two calls in the same millisecond yield the same name.
                filename = uniqueName();
                break;
            case TYPE_IMAGE_GROUPAVATAR:
                filename = uniqueName();
                break;            
            case TYPE_IMAGE_ACTIVITY:
                filename = uniqueName();
                break;
            case TYPE_IMAGE_SPORT:
            	filename = uniqueName();
            	break;
            case TYPE_IMAGE_STADIUM:
                filename = uniqueName();
                break;
            case TYPE_IMAGE_COVER:
                filename = uniqueName();
                break;
            case TYPE_IMAGE_FEEDBACK:
                filename = uniqueName(id);
                break;
            case TYPE_IMAGE_SHOW:
                filename = uniqueName(id);
                break;
            case TYPE_IMAGE_MESSAGE:
                filename = uniqueName(id);
                break;
            case TYPE_AUDIO:
                filename = uniqueName(id);
                break;
            // Types without a naming rule, such as TYPE_IMAGE_ARTICLE or the small variants, get
            // null here.
            default:
                return null;
        }
        // Every type that reaches this line has both a folder and an extension in the methods
        // below.
        path = String.format(Locale.US, "%s/%s%s", getFolder(type), filename, getExtension(type));
        return path;
    }

    /**
     * Some types share a folder: the activity, sport and show size variants map onto the same
     * folder as the full image, so a thumbnail path and the full path resolve to the same place.
     * Unlisted types return null.
     */
    static String getFolder(ImageType type) {
        String folder = null;
        switch (type) {
            case TYPE_IMAGE_AVATAR:
                folder = ROOT + "/" + FOLDER_IMAGE + "/" + "avatar";
                break;
            case TYPE_IMAGE_GROUPAVATAR:
                folder = ROOT + "/" + FOLDER_IMAGE + "/" + "groupavatar";
                break;
            case TYPE_IMAGE_STADIUM:
            	folder = ROOT + "/" + FOLDER_IMAGE + "/" + "stadium";
                break;
            case TYPE_IMAGE_COVER:
            	folder = ROOT + "/" + FOLDER_IMAGE + "/" + "cover_image";
                break;
            case TYPE_IMAGE_FEEDBACK:
            	folder = ROOT + "/" + FOLDER_IMAGE + "/" + "feedback";
                break;
            case TYPE_IMAGE_SHOW:
            	folder = ROOT + "/" + FOLDER_IMAGE + "/" + "show";
                break;
            case TYPE_IMAGE_MESSAGE:
            	folder = ROOT + "/" + FOLDER_IMAGE + "/" + "message";
                break;
            case TYPE_AUDIO:
                folder = ROOT + "/" + FOLDER_AUDIO;
                break;
            case TYPE_IMAGE_ARTICLE:
            	folder = ROOT + "/" + FOLDER_IMAGE + "/" + "article";
            	break;
            case TYPE_IMAGE_ACTIVITY:
            case TYPE_IMAGE_ACTIVITY_SMALL:
            case TYPE_IMAGE_EVENT_SMALL:
                folder = ROOT + "/" + FOLDER_IMAGE + "/" + "activity";
                break; 
            case TYPE_IMAGE_SPORT:
            case TYPE_IMAGE_SPORT_SMALL:
            	folder = ROOT + "/" + FOLDER_IMAGE + "/" + "sport";
            	break;
            case TYPE_IMAGE_SHOW_SMALL:
            case TYPE_IMAGE_SHOW_MIDDLE:
            	folder = ROOT + "/" + FOLDER_IMAGE + "/" + "show";
                break;
            default:
                break;
        }
        return folder;
    }

    /**
     * Audio gets .spx, the image types that getPath names get .jpg, and all others get null.
     */
    private static String getExtension(ImageType type) {
        String extension;
        switch (type) {
            case TYPE_AUDIO:
                extension = ".spx";
                break;
            case TYPE_IMAGE_AVATAR:
            case TYPE_IMAGE_GROUPAVATAR:
            case TYPE_IMAGE_STADIUM:
            case TYPE_IMAGE_COVER:
            case TYPE_IMAGE_FEEDBACK:
            case TYPE_IMAGE_MESSAGE:
            case TYPE_IMAGE_SHOW:
            case TYPE_IMAGE_ACTIVITY:
            case TYPE_IMAGE_SPORT:
                extension = ".jpg";
                break;
            default:
                extension = null;
                break;
        }
        return extension;
    }

    private static String uniqueName() {
        // Locale.US keeps the digits ASCII whatever the device locale, so the same time always
        // gives the same hashed text.
        String timestamp = String.format(Locale.US, "%d", System.currentTimeMillis());
        return StringUtils.md5(timestamp);
    }

    private static String uniqueName(int id) {
        String timestamp = String.format(Locale.US, "%d%d", id, System.currentTimeMillis());
        return StringUtils.md5(timestamp);
    }
    
    /**
     * No extension is added, so fileName must already carry one.
     */
    static String getPath(ImageType type, String fileName) {
        return String.format(Locale.US, "%s/%s", getFolder(type), fileName);
    }
}
