/*
 * Wraps an already inflated video banner whose root is a RelativeLayout, giving typed access to
 * the video view, its thumbnail, mute and play-pause icons, progress bar, title and gradient view.
 * bind looks up eight required descendants in a fixed order. At the first absent one, it leaves
 * the labelled block and throws with that id's resource name, so only a complete set reaches the
 * constructor. The inner rl_video_banner layout must be present but is not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.ralvavio.nbrownapp.ResourceIds;

public final class VideoBannerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivVideoBannerThumbnail;

  @NonNull
  public final AppCompatImageView ivVideoMute;

  @NonNull
  public final AppCompatImageView ivVideoPlayPause;

  @NonNull
  public final ProgressBar progressBarVideo;

  @NonNull
  public final TextView tvVideoBannerTitle;

  /**
   * Declared as plain View, so any view class carrying the gradient id passes the lookup without a
   * cast failure.
   */
  @NonNull
  public final View viVideoBannerGradient;

  @NonNull
  public final VideoView vvVideo;

  private VideoBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivVideoBannerThumbnail,
      @NonNull AppCompatImageView ivVideoMute, @NonNull AppCompatImageView ivVideoPlayPause,
      @NonNull ProgressBar progressBarVideo, @NonNull RelativeLayout rlVideoBanner,
      @NonNull TextView tvVideoBannerTitle, @NonNull View viVideoBannerGradient,
      @NonNull VideoView vvVideo) {
    this.rootView = rootView;
    this.ivVideoBannerThumbnail = ivVideoBannerThumbnail;
    this.ivVideoMute = ivVideoMute;
    this.ivVideoPlayPause = ivVideoPlayPause;
    this.progressBarVideo = progressBarVideo;
    this.tvVideoBannerTitle = tvVideoBannerTitle;
    this.viVideoBannerGradient = viVideoBannerGradient;
    this.vvVideo = vvVideo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoBannerBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; for example, a banner with every view but vv_video passes
    // the seven earlier lookups and then throws naming vv_video, the last check.
    missingId: {
      id = ResourceIds.iv_video_banner_thumbnail;
      // The generic result is cast on assignment, so an id pointing at a view of another class
      // throws ClassCastException rather than reaching the break.
      AppCompatImageView ivVideoBannerThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoBannerThumbnail == null) {
        break missingId;
      }

      id = ResourceIds.iv_video_mute;
      AppCompatImageView ivVideoMute = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoMute == null) {
        break missingId;
      }

      id = ResourceIds.iv_video_playpause;
      AppCompatImageView ivVideoPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlayPause == null) {
        break missingId;
      }

      id = ResourceIds.progressbar_video;
      ProgressBar progressBarVideo = ViewBindings.findChildViewById(rootView, id);
      if (progressBarVideo == null) {
        break missingId;
      }

      id = ResourceIds.rl_video_banner;
      // findChildViewById skips the root itself, so rl_video_banner must be a descendant; a root
      // carrying that id would not satisfy this check.
      RelativeLayout rlVideoBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoBanner == null) {
        break missingId;
      }

      id = ResourceIds.tv_video_banner_title;
      TextView tvVideoBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoBannerTitle == null) {
        break missingId;
      }

      id = ResourceIds.vi_video_banner_gradient;
      View viVideoBannerGradient = ViewBindings.findChildViewById(rootView, id);
      if (viVideoBannerGradient == null) {
        break missingId;
      }

      id = ResourceIds.vv_video;
      VideoView vvVideo = ViewBindings.findChildViewById(rootView, id);
      if (vvVideo == null) {
        break missingId;
      }

      // The cast of the root to RelativeLayout runs only after all eight lookups have passed.
      return new VideoBannerBinding((RelativeLayout) rootView, ivVideoBannerThumbnail,
          ivVideoMute, ivVideoPlayPause, progressBarVideo, rlVideoBanner, tvVideoBannerTitle,
          viVideoBannerGradient, vvVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
