/*
 * Lists the user's daily questions. Every onResume asks DailyQuestionsFragmentPresenter to fetch
 * them from the server, and the presenter answers through showQuestions, which builds a fresh
 * Adapter_questionaction over the list with this fragment as its view. The presenter reaches the
 * host activity through getActivityView to show error dialogs. The fragment must therefore sit in
 * an activity that implements HomeContract.View.
 */
package com.veldeno.desafioenade.app.ui.views.home;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.veldeno.desafioenade.R;
import com.veldeno.desafioenade.app.ui.adapters.Adapter_questionaction;
import com.veldeno.desafioenade.common.proxies.QuizQuestion;
import com.veldeno.desafioenade.logic.contracts.DailyQuestionsFragmentContract;
import com.veldeno.desafioenade.logic.contracts.HomeContract;
import com.veldeno.desafioenade.logic.presenters.DailyQuestionsFragmentPresenter;

import java.util.ArrayList;

/**
 * The user's questions of the day, loaded from the server each time the screen comes back.
 */
public class DailyQuestionsFragment extends Fragment implements DailyQuestionsFragmentContract.View {
    private DailyQuestionsFragmentContract.Presenter _presenter;
    private ListView list_questions;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dailyquestions, container, false);
        list_questions = view.findViewById(R.id.list_questions);
        // onCreateView runs before onResume, so loadQuestions never meets a null presenter.
        _presenter = new DailyQuestionsFragmentPresenter(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        _presenter.loadQuestions(PreferenceManager.getDefaultSharedPreferences(getActivity()), getString(R.string.pref_user_id));
    }

    @Override
    public HomeContract.View getActivityView() {
        // The cast is made on each call; a host activity without HomeContract.View fails here with
        // a ClassCastException.
        return (HomeContract.View) getActivity();
    }

    @Override
    public void showQuestions(ArrayList<QuizQuestion> questions) {
        list_questions.setAdapter(new Adapter_questionaction(getActivity(), questions, this));
    }

    @Override
    public void refreshListView() {
        ((BaseAdapter) list_questions.getAdapter()).notifyDataSetChanged();
    }
}
