/*
 * Connects LoginActivity's fields and click handlers to views under a source view. The constructor
 * looks up each required view, stores it in the matching activity field and forwards clicks on the
 * login button and register layout to the activity's handlers. unbind reverses this by clearing
 * the fields and listeners, and it may run only once per binding.
 */
package com.veldeno.desafioenade.app.ui.views.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldeno.desafioenade.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131230759;

  private View view2131230843;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no source given, the window's decor view is searched, so the content must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookup fails with this description in its message if the id is
    // absent from the source.
    view = Utils.findRequiredView(source, R.id.button_login, "field 'button_login' and method 'onButtonLoginClick'");
    target.button_login = Utils.castView(view, R.id.button_login, "field 'button_login'", Button.class);
    view2131230759 = view;
    // The debouncing listener ignores a repeated click that arrives before it has re-enabled
    // itself, so one tap yields one login attempt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonLoginClick(p0);
      }
    });
    target.edit_text_password = Utils.findRequiredViewAsType(source, R.id.edit_text_password, "field 'edit_text_password'", EditText.class);
    target.edit_text_username = Utils.findRequiredViewAsType(source, R.id.edit_text_username, "field 'edit_text_username'", EditText.class);
    target.root = Utils.findRequiredViewAsType(source, android.R.id.content, "field 'root'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.layout_register, "method 'onButtonRegisterClick'");
    view2131230843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonRegisterClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button_login = null;
    target.edit_text_password = null;
    target.edit_text_username = null;
    target.root = null;

    // Listeners are removed so that the views no longer call into the activity after unbinding.
    view2131230759.setOnClickListener(null);
    view2131230759 = null;
    view2131230843.setOnClickListener(null);
    view2131230843 = null;
  }
}
