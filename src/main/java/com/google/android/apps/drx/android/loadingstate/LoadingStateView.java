package com.google.android.apps.drx.android.loadingstate;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

/**
 * Can be used to show a view in different states (loading, error etc.) to the user.
 *
 * A content view needs to be wrapped. The content view is shown in case of
 * {@link LoadingState}.LOADING_FINISHED.
 *
 * A retry listener can be set on the retry button that is shown in
 * {@link LoadingState}.ERROR_LOADING.
 */
public class LoadingStateView extends FrameLayout {

  /**
   * The states in which a view can be shown based on background loading.
   */
  public enum LoadingState {
    LOADING, ERROR_LOADING, LOADING_FINISHED, LOADING_FINISHED_AND_NO_DATA
  }

  public LoadingState state;
  private View loadingView;
  private View errorView;
  private View emptyView;
  private View contentView;

  /**
   * Creates a new loading state view and sets the content view.
   *
   * @param contentView view to show when loading has finished
   */
  public LoadingStateView(Context context, View contentView) {
    super(context);
    this.contentView = contentView;
    // Content is added first, so the state views stack above it. Only one child is visible at a
    // time.
    addView(this.contentView);
    LayoutInflater inflater = LayoutInflater.from(context);
    // attachToRoot is false so the addView calls below attach each view once. Attaching here too
    // would make addView throw.
    this.loadingView = inflater.inflate(R.layout.loadingLayout, this, false);
    this.errorView = inflater.inflate(R.layout.errorLayout, this, false);
    this.emptyView = inflater.inflate(R.layout.emptyLayout, this, false);
    addView(loadingView);
    addView(errorView);
    addView(emptyView);
    // A new view starts in LOADING, hiding content and announcing the loading message.
    setLoadingState(LoadingState.LOADING);
  }

  /**
   * Sets a listener for retry to be triggered.
   */
  public final void setRetryListener(OnClickListener listener) {
    // errorLayout must contain retryButton, or this throws NullPointerException.
    errorView.findViewById(R.id.retryButton).setOnClickListener(listener);
  }

  /**
   * Sets the {@link LoadingState} of this view. This causes the different views to be visible
   * depending on the value.
   *
   * @param state the new state
   */
  public final void setLoadingState(LoadingState state) {
    // A null state throws NullPointerException at the switch, after all four views are hidden.
    this.state = state;
    // Hide all views, then show the one for the state below.
    contentView.setVisibility(View.GONE);
    loadingView.setVisibility(View.GONE);
    errorView.setVisibility(View.GONE);
    emptyView.setVisibility(View.GONE);
    switch (state) {
      case LOADING:
        announce(getContext().getString(R.string.loadingMessage));
        loadingView.setVisibility(View.VISIBLE);
        break;
      case ERROR_LOADING:
        announce(getContext().getString(R.string.errorMessage));
        errorView.setVisibility(View.VISIBLE);
        break;
      // No announcement here, since the content itself becomes visible.
      case LOADING_FINISHED:
        contentView.setVisibility(View.VISIBLE);
        break;
      case LOADING_FINISHED_AND_NO_DATA:
        announce(getContext().getString(R.string.emptyMessage));
        emptyView.setVisibility(View.VISIBLE);
        break;
      default:
        throw new IllegalArgumentException("Unknown loading state: " + state);
    }
  }

  /**
   * For the accessibility modes, this notifies the AccessibilityManager of a loading state
   * change event.
   * @param message The message to inform the state
   */
  private void announce(String message) {
    AccessibilityManager manager =
        (AccessibilityManager)getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
    // Nothing is sent when accessibility is off.
    if (manager.isEnabled()) {
      // JELLY_BEAN and older send a focus event carrying the message, and newer versions send an
      // announcement.
      int eventType =
          Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN
          ? AccessibilityEvent.TYPE_VIEW_FOCUSED
          : AccessibilityEvent.TYPE_ANNOUNCEMENT;
      AccessibilityEvent event = AccessibilityEvent.obtain(eventType);
      event.getText().add(message);
      event.setSource(this);
      manager.sendAccessibilityEvent(event);
    }
  }
}
