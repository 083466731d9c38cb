package com.veldeno.desafioenade.logic.contracts;

import android.view.ViewGroup;

import quabeza.base.interfaces.BaseView;

public interface HomeContract {
    interface View extends BaseView {
        void beginDelayedTransition(ViewGroup layout);

        /**
         * Opens the question, given as JSON, to be answered.
         */
        void ChangeActivity(String json, boolean sentByBuddy);
    }
}
