/*
 * Hands a VideoPlayer to a VideoField, which uses it without null checks once attached.
 */
package com.evrinex.evrinex.core.task.view.ui.details.unit.report.types;

import task.presenter.VideoPlayer;

public final class VideoFieldInjector {
  public static void inject(VideoField target, VideoPlayer videoPlayer) {
    target.videoPlayer = videoPlayer;
  }
}
