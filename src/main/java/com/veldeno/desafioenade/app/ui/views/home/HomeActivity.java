package com.veldeno.desafioenade.app.ui.views.home;

import android.content.Intent;
import android.os.Bundle;

import com.veldeno.desafioenade.R;
import com.veldeno.desafioenade.app.ui.views.question.QuestionActivity;
import com.veldeno.desafioenade.logic.contracts.HomeContract;

import quabeza.base.enums.OnSwitchAction;
import quabeza.base.ui.views.base.BaseActivity;

/**
 * Home screen: holds DailyQuestionsFragment, whose rows open the question screens.
 */
public class HomeActivity extends BaseActivity implements HomeContract.View {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        SetTitleAndToolbar(R.string.title_home);
    }

    @Override
    public void ChangeActivity(String json, boolean sentByBuddy) {
        // QuestionActivity goes back to a new HomeActivity, which loads the questions again.
        Intent intent = new Intent(this, QuestionActivity.class);
        intent.putExtra("Question", json);
        intent.putExtra("SendedByBuddy", sentByBuddy);
        SwitchActivity(intent, OnSwitchAction.FINISH_CURRENT);
    }
}
