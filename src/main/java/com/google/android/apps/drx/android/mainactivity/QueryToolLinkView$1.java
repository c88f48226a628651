package com.google.android.apps.drx.android.mainactivity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class QueryToolLinkView$1 implements View.OnClickListener {
  private QueryToolLinkView linkView;
  private String url;
  
  QueryToolLinkView$1(final QueryToolLinkView linkView, final String url) {
    this.linkView = linkView;
    this.url = url;
  }
  
  @Override
  public void onClick(View view) {
    linkView.getContext().startActivity(
        new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
  }
}
