/*
 * Base for vertical link layouts that turn a model object of type T into LinkData through the
 * abstract createLinkData. The constructor sets vertical stacking and a bottom padding taken from
 * resources. LinkClickListener opens a URL through an ACTION_VIEW intent started from the link
 * view's context.
 */
package com.google.android.apps.drx.android.mainactivity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

public abstract class QueryToolLinkView<T> extends LinearLayout {
  abstract QueryToolLinkView$LinkData createLinkData(T t);

  public QueryToolLinkView(Context context) {
    super(context);
    setOrientation(LinearLayout.VERTICAL);
    // getDimension returns a float in pixels, so the cast truncates any fraction; for example,
    // 12.75 becomes 12.
    setPadding(0, 0, 0, (int)context.getResources().getDimension(R.dimen.linkBottomPadding));
  }

  static class LinkClickListener implements View.OnClickListener {
    private QueryToolLinkView linkView;
    private String url;

    LinkClickListener(final QueryToolLinkView linkView, final String url) {
      this.linkView = linkView;
      this.url = url;
    }

    @Override
    public void onClick(View view) {
      // The URL is parsed only when the click happens, and the intent is started from the link
      // view's own context.
      linkView.getContext().startActivity(
          new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
  }
}
