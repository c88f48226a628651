/*
 * Form view inflated from a layout with two text fields. Each getter returns its field's current
 * text as a String at the moment it is called. Nothing is cached, trimmed or validated here.
 */
package com.google.android.apps.drx.android.mainactivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;

public class IcsSettingsView extends FrameLayout {

  private final EditText firstInput;
  private final EditText secondInput;

  public IcsSettingsView(Context context) {
    super(context);
    LayoutInflater.from(context).inflate(R.layout.g, this, true);
    this.firstInput = (EditText) findViewById(R.id.m);
    this.secondInput = (EditText) findViewById(R.id.n);
  }

  public final String getFirstInput() {
    return this.firstInput.getText().toString();
  }

  public final String getSecondInput() {
    return this.secondInput.getText().toString();
  }
}
