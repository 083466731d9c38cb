/*
 * Login screen. A login tap checks connectivity: when connected, it shows a loading state and
 * passes the typed username and password to the presenter; when offline, it clears loading and
 * offers a retry dialog. On success, ProceedToHomeActivity stores the result as the user id in the
 * default shared preferences and moves to the home screen, closing this one. The register link
 * opens registration and keeps this screen open.
 */
package com.veldeno.desafioenade.app.ui.views.login;

import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldeno.desafioenade.R;
import com.veldeno.desafioenade.app.ui.views.home.HomeActivity;
import com.veldeno.desafioenade.app.ui.views.register.RegisterActivity;
import com.veldeno.desafioenade.logic.contracts.LoginContract;
import com.veldeno.desafioenade.logic.presenters.LoginPresenter;
import com.veldeno.desafioenade.logic.utils.CheckConnectivityUtil;

import quabeza.base.enums.OnSwitchAction;
import quabeza.base.ui.views.base.BaseActivity;

public class LoginActivity
        extends BaseActivity
        implements LoginContract.View {
    // region presenter
    private LoginContract.Presenter _presenter;
    // endregion

    // region butterknife
    @BindView(R.id.button_login)
    Button button_login;
    @BindView(R.id.edit_text_password)
    EditText edit_text_password;
    @BindView(R.id.edit_text_username)
    EditText edit_text_username;
    @BindView(android.R.id.content)
    ViewGroup root;
    // endregion

    // region fields
    private View _viewOnButtonClick;
    // endregion

    // region callbacks
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SetContentAndBind(R.layout.activity_login);

        // The presenter is created after binding, so the bound views already exist when it can
        // call back.
        _presenter = new LoginPresenter(this);

        MarkForDisposal(_viewOnButtonClick);
    }
    // endregion

    // region butterknife handlers
    @OnClick(R.id.button_login)
    public void onButtonLoginClick(View view) {
        // Offline taps never reach the presenter.
        if (CheckConnectivityUtil.isConnected(this)) {
            setIsLoading(true);
            _presenter.TryToLogin(
                    edit_text_username.getText().toString(),
                    edit_text_password.getText().toString());
        }
        else {
            setIsLoading(false);
            // The tapped view is kept so that the retry dialog can repeat the same handler call.
            _viewOnButtonClick = view;
            showOptionTryAgain();
        }
    }

    @OnClick(R.id.layout_register)
    public void onButtonRegisterClick(View view) {
        SwitchActivity(RegisterActivity.class, OnSwitchAction.DONT_FINISH_CURRENT);
    }
    // endregion

    // region LoginContract.View members
    @Override
    public void ProceedToHomeActivity(String result) {
        // The login result is saved as the user id under the key named by pref_user_id; the
        // adapter's skip flow uses the same key name.
        _presenter.saveUserId(PreferenceManager.getDefaultSharedPreferences(this), result, getString(R.string.pref_user_id));
        ShowToast(R.string.text_welcome);
        SwitchActivity(HomeActivity.class, OnSwitchAction.FINISH_CURRENT);
    }

    @Override
    public void setIsLoading(boolean isLoading) {
        // Animates the button change; isLoading true disables the button and shows the loading
        // text, and false reverses both.
        beginDelayedTransition(root);
        button_login.setEnabled(!isLoading);
        button_login.setText(getString(isLoading ? R.string.text_loading : R.string.text_login));
    }
    // endregion

    private void showOptionTryAgain() {
        ShowConfirmationDialog(R.string.text_offline, R.string.text_offline_2, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Retrying runs the whole handler again, including the connectivity check, so
                // while still offline the dialog appears again.
                onButtonLoginClick(_viewOnButtonClick);
            }
        }, R.string.text_try_again_small);
    }
}
