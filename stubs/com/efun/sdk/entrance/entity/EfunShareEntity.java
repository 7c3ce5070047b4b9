/* Stand-in for the Efun SDK, which no registry serves: only what the channel calls. */
package com.efun.sdk.entrance.entity;

import android.graphics.Bitmap;

import com.efun.os.sdk.callback.FbFeedCallback;

/** Keeps each value that it is set. */
public class EfunShareEntity {

    public FbFeedCallback.FbFeedListener efunCallBack;
    public String shareLinkUrl;
    public String shareDescrition;
    public String shareLinkName;
    public boolean localPicture;
    public String shareType;
    public Bitmap[] localPictureBitmaps;
    public String shareLocalPictureUrl;

    public void setEfunCallBack(FbFeedCallback.FbFeedListener efunCallBack) {
        this.efunCallBack = efunCallBack;
    }

    public void setShareLinkUrl(String shareLinkUrl) {
        this.shareLinkUrl = shareLinkUrl;
    }

    public void setShareDescrition(String shareDescrition) {
        this.shareDescrition = shareDescrition;
    }

    public void setShareLinkName(String shareLinkName) {
        this.shareLinkName = shareLinkName;
    }

    public void setLocalPicture(boolean localPicture) {
        this.localPicture = localPicture;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public void setLocalPictureBitmaps(Bitmap[] localPictureBitmaps) {
        this.localPictureBitmaps = localPictureBitmaps;
    }

    public void setShareLocalPictureUrl(String shareLocalPictureUrl) {
        this.shareLocalPictureUrl = shareLocalPictureUrl;
    }
}
