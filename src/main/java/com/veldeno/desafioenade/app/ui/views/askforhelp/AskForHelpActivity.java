/*
 * Collects a buddy's key and, when the button is pressed, hands it to AskForHelpPresenter. Along
 * with the key it passes the question key from the launching intent and the preferences entry name
 * of the user id. The presenter looks up the stored id and the interactor forwards the question on
 * the server. On success the presenter calls back into ProceedToHomeActivity; any failure comes
 * back as a message dialog shown by the presenter.
 */
package com.veldeno.desafioenade.app.ui.views.askforhelp;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;

import com.veldeno.desafioenade.R;
import com.veldeno.desafioenade.logic.contracts.AskForHelpContract;
import com.veldeno.desafioenade.logic.presenters.AskForHelpPresenter;

import quabeza.base.ui.views.base.BaseActivity;

/**
 * Forwards the question of the "answerKey" extra to a buddy, known by their user key.
 */
public class AskForHelpActivity extends BaseActivity implements AskForHelpContract.View {
    private AskForHelpContract.Presenter _presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_askforhelp);
        SetTitleAndToolbar(R.string.title_ask_for_help);
        EnableUpNavigation();

        // The presenter is created before the click listener is set, so a click always finds a
        // presenter.
        _presenter = new AskForHelpPresenter(this);
        final EditText edit_text_buddy = findViewById(R.id.edit_text_buddy);
        findViewById(R.id.button_ask_for_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _presenter.askForHelp(PreferenceManager.getDefaultSharedPreferences(AskForHelpActivity.this), getString(R.string.pref_user_id),
                        getIntent().getStringExtra("answerKey"), edit_text_buddy.getText().toString());
            }
        });
    }

    @Override
    public void ProceedToHomeActivity() {
        // HomeActivity loads the questions again when it comes back.
        ShowToast(R.string.text_help_sent);
        SwitchToPreviousActivity();
    }
}
