/*
 * Finishes a collapse animation of a SelectedAccountNavigationView. It hides the details and
 * avatar views, and the secondary view when the holder has one. It then refreshes the view, clears
 * its pending account and drops the stored animator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.gms.people.accountswitcherview.SelectedAccountNavigationView;

public final class CollapseEndListener extends AnimatorListenerAdapter {
  private SelectedAccountNavigationView view;

  public CollapseEndListener(SelectedAccountNavigationView view) {
    this.view = view;
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    SelectedAccountNavigationView.getHolder(view).detailsView.setVisibility(View.GONE);
    SelectedAccountNavigationView.getHolder(view).avatarView.setVisibility(View.GONE);
    if (SelectedAccountNavigationView.getHolder(view).secondaryView != null) {
      SelectedAccountNavigationView.getHolder(view).secondaryView.setVisibility(View.GONE);
    }
    SelectedAccountNavigationView.refresh(view);
    SelectedAccountNavigationView.clearPendingAccount(view);
    SelectedAccountNavigationView.setAnimator(view, null);
  }
}
