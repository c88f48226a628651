package com.google.android.apps.drx.android.navigation;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.AdapterView;

import com.google.common.collect.ImmutableList;

class DrxNavigationDrawer$2 implements AdapterView.OnItemClickListener {
  private DrawerLayout drawerLayout;
  private ImmutableList entries;
  
  DrxNavigationDrawer$2(final DrxNavigationDrawer drawer, 
      final DrawerLayout drawerLayout, final ImmutableList entries) {
    this.drawerLayout = drawerLayout;
    this.entries = entries;
  }
  
  @Override
  public void onItemClick(final AdapterView<?> adapterView, final View view,
      final int position, final long n) {
    drawerLayout.closeDrawers();
    ((NavigationDrawerEntry)entries.get(position)).open();
  }

}
