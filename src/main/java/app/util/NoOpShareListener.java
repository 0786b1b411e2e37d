/*
 * Implements UMShareListener with empty bodies, for callers that must pass a listener but need no
 * reaction to a share starting, succeeding, failing or being cancelled.
 */
package app.util;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public final class NoOpShareListener implements UMShareListener {

  @Override
  public void onStart(SHARE_MEDIA share_media) {

  }

  @Override
  public void onResult(SHARE_MEDIA share_media) {

  }

  @Override
  public void onError(SHARE_MEDIA share_media, Throwable throwable) {

  }

  @Override
  public void onCancel(SHARE_MEDIA share_media) {

  }
}
