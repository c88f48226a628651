/*
 * A floating action button menu. A main button opens five labeled mini buttons over a
 * semi-transparent scrim and closes them again. The constructor inflates the layout, builds each
 * item with createMenuItem and gives it its own CloseMenuClickListener. As a result, tapping any
 * item, the main button or the scrim calls toggleMenu. Other code attaches item actions by setting
 * each listener's delegate. toggleMenu flips isOpen and animates the scrim, the button and the
 * items in a staggered sequence.
 */
package com.google.android.apps.drx.android.mainactivity;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.libraries.quantum.fab.FloatingActionButton;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;

public class DrxMainActivityFabMenu extends FrameLayout {

  /**
   * Sets the order of the staggered item animation. createMenuItem assigns these ids, so each one
   * must belong to an inflated item, or the findViewById call in toggleMenu returns null.
   */
  private static final ImmutableList<Integer> menuItemIds =
      ImmutableList.of(R.id.l, R.id.L, R.id.u, R.id.Q, R.id.U);
  /**
   * Package-visible so that code in this package can set a delegate for each item's action.
   */
  final CloseMenuClickListener favoriteQueriesItemListener = new CloseMenuClickListener(this);
  final CloseMenuClickListener networkSnapshotItemListener = new CloseMenuClickListener(this);
  final CloseMenuClickListener tutorialItemListener = new CloseMenuClickListener(this);
  final CloseMenuClickListener leaderboardItemListener = new CloseMenuClickListener(this);
  final CloseMenuClickListener savedFilterItemListener = new CloseMenuClickListener(this);
  private final ViewGroup itemContainer;
  private final View favoriteQueriesItem;
  private final View networkSnapshotItem;
  private final View tutorialItem;
  private final View leaderboardItem;
  private final View savedFilterItem;
  private final View scrimView;
  // Starts open so that the toggle at the end of the constructor closes the menu.
  private boolean isOpen = true;

  public DrxMainActivityFabMenu(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    // With attachToRoot true, the layout's views go inside this FrameLayout, so the findViewById
    // calls below find them.
    LayoutInflater.from(context).inflate(R.layout.d, this, true);
    this.itemContainer = (ViewGroup) findViewById(R.id.T);
    this.scrimView = findViewById(R.id.J);
    ((FloatingActionButton) findViewById(R.id.G))
        .setColor(getResources().getColor(R.color.c));
    // Items are appended to itemContainer in this order, which is the reverse of menuItemIds.
    this.tutorialItem =
        createMenuItem(R.id.U, R.color.a, R.string.J, R.string.i, R.drawable.d);
    this.tutorialItem.setOnClickListener(this.tutorialItemListener);
    this.savedFilterItem =
        createMenuItem(R.id.Q, R.color.f, R.string.C, R.string.h, R.drawable.b);
    this.savedFilterItem.setOnClickListener(this.savedFilterItemListener);
    this.leaderboardItem =
        createMenuItem(R.id.u, R.color.g, R.string.u, R.string.f, R.drawable.e);
    this.leaderboardItem.setOnClickListener(this.leaderboardItemListener);
    this.networkSnapshotItem =
        createMenuItem(R.id.L, R.color.b, R.string.x, R.string.g, R.drawable.c);
    this.networkSnapshotItem.setOnClickListener(this.networkSnapshotItemListener);
    this.favoriteQueriesItem =
        createMenuItem(R.id.l, R.color.d, R.string.r, R.string.e, R.drawable.a);
    this.favoriteQueriesItem.setOnClickListener(this.favoriteQueriesItemListener);
    // The main button and the scrim both toggle the menu, so a tap outside the items also closes
    // it.
    findViewById(R.id.G).setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        DrxMainActivityFabMenu.this.toggleMenu(200);
      }
    });
    this.scrimView.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        DrxMainActivityFabMenu.this.toggleMenu(200);
      }
    });
    // A zero duration applies the closed look at once. The fills hold icons at scale 0 and labels
    // and scrim at alpha 0, and the items end up non-clickable.
    toggleMenu(0);
  }

  /**
   * Duration is in milliseconds and is shared across the items. Running animations are cleared
   * first, so quick repeated taps restart from the new state instead of stacking.
   */
  final void toggleMenu(long duration) {
    boolean open = true;
    if (this.isOpen) {
      open = false;
    }
    this.isOpen = open;
    // The scrim consumes taps only while the menu is open.
    this.scrimView.setClickable(open);
    this.scrimView.clearAnimation();
    // Fades between alpha 0 and 0.5; the fill flags hold that alpha before and after the run.
    Animation alphaAnimation = open ? new AlphaAnimation(0.0f, 0.5f) : new AlphaAnimation(0.5f, 0.0f);
    alphaAnimation.setDuration(duration);
    alphaAnimation.setFillAfter(true);
    alphaAnimation.setFillEnabled(true);
    alphaAnimation.setFillBefore(true);
    this.scrimView.startAnimation(alphaAnimation);
    // Menu items animate one after another, each for an equal share of the duration.
    long stepDuration = duration / menuItemIds.size();
    View fab = findViewById(R.id.G);
    fab.clearAnimation();
    // Rotates the button 45 degrees about its own center.
    Animation rotateAnimation = open ? new RotateAnimation(0.0f, 45.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f) : new RotateAnimation(45.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    rotateAnimation.setDuration(duration);
    rotateAnimation.setFillAfter(true);
    fab.startAnimation(rotateAnimation);
    // Opening runs through menuItemIds in order; closing runs the reversed list, so the last item
    // shown is the first to hide.
    Iterator<Integer> iterator = (open ? menuItemIds : menuItemIds.reverse()).iterator();
    int index = -1;
    while (iterator.hasNext()) {
      index++;
      View item = findViewById(iterator.next());
      View iconView = item.findViewById(R.id.i);
      View labelView = item.findViewById(R.id.k);
      // Hidden items stay in the layout at scale 0, so they are made non-clickable and
      // non-focusable to keep taps and focus off invisible buttons.
      item.setClickable(open);
      item.setFocusable(open);
      labelView.clearAnimation();
      iconView.clearAnimation();
      // The icon scales about its own center, from 0 to 1 on open and from 1 to 0 on close.
      Animation scaleAnimation = open ? new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f) : new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
      // With duration 200 and five ids, stepDuration is 40, so the items start at 0, 40, 80, 120
      // and 160 ms and finish at 200. With duration 0, every offset and length is 0.
      scaleAnimation.setStartOffset(index * stepDuration);
      scaleAnimation.setDuration(stepDuration);
      scaleAnimation.setFillAfter(true);
      // Fill-before holds the start value during the offset, so later items keep their old look
      // until their turn comes.
      scaleAnimation.setFillBefore(true);
      scaleAnimation.setFillEnabled(true);
      iconView.startAnimation(scaleAnimation);
      Animation labelAnimation = open ? new AlphaAnimation(0.0f, 1.0f) : new AlphaAnimation(1.0f, 0.0f);
      labelAnimation.setDuration(stepDuration);
      labelAnimation.setStartOffset(index * stepDuration);
      labelAnimation.setFillAfter(true);
      labelAnimation.setFillBefore(true);
      labelAnimation.setFillEnabled(true);
      labelView.startAnimation(labelAnimation);
    }
  }

  /**
   * Inflates one item with attachToRoot false, so the item itself is returned rather than the
   * container, and then adds it by hand. It gives the item the id toggleMenu looks up and styles
   * its mini button and label.
   */
  private View createMenuItem(@IdRes int id, @ColorRes int color, @StringRes int label,
      @StringRes int description, @DrawableRes int icon) {
    View item = LayoutInflater.from(getContext()).inflate(R.layout.e, this.itemContainer, false);
    this.itemContainer.addView(item);
    item.setId(id);
    FloatingActionButton floatingActionButton =
        (FloatingActionButton) item.findViewById(R.id.j);
    floatingActionButton.setImageResource(icon);
    floatingActionButton.setColor(getResources().getColor(color));
    floatingActionButton.setSize(FloatingActionButton.SIZE_MINI);
    ((TextView) item.findViewById(R.id.k))
        .setText(getResources().getString(label));
    floatingActionButton.setContentDescription(getContext().getString(description));
    return item;
  }
}
