/*
 * Sends the typed user name and password to RegisterPresenter when the register button is pressed.
 * The presenter runs the request through RegisterInteractor. When the server returns a user id, it
 * calls ProceedToLoginActivity, which confirms with a toast and leaves this screen. A taken name
 * or an unreachable server ends in a message dialog instead.
 */
package com.veldeno.desafioenade.app.ui.views.register;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.veldeno.desafioenade.R;
import com.veldeno.desafioenade.logic.contracts.RegisterContract;
import com.veldeno.desafioenade.logic.presenters.RegisterPresenter;

import quabeza.base.ui.views.base.BaseActivity;

/**
 * Makes a new account on the server, then goes back to login.
 */
public class RegisterActivity extends BaseActivity implements RegisterContract.View {
    private RegisterContract.Presenter _presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        SetTitleAndToolbar(R.string.title_register);
        EnableUpNavigation();

        _presenter = new RegisterPresenter(this);
        final EditText edit_text_username = findViewById(R.id.edit_text_username);
        final EditText edit_text_password = findViewById(R.id.edit_text_password);
        findViewById(R.id.button_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both fields are read at click time and passed exactly as typed, with no trimming
                // and no check for empty text.
                _presenter.register(edit_text_username.getText().toString(), edit_text_password.getText().toString());
            }
        });
    }

    @Override
    public void ProceedToLoginActivity() {
        ShowToast(R.string.text_register_successful);
        SwitchToPreviousActivity();
    }
}
