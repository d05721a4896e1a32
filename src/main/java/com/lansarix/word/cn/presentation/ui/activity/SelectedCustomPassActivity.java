/*
 * Grade screen. The grade number comes from the "Pass" extra and the passes done from the
 * "percent" extra, and the grade's name is looked up in EventTypeMap by that number. Each onResume
 * rereads the done count from the stored progress row for the grade, keeps the last known value
 * when there is none, and redraws the labels and the bar. The start button asks the shared
 * presenter for a round of that grade; only the round callbacks of MainMenuView do anything here,
 * opening the game with the grade attached.
 */
package com.lansarix.word.cn.presentation.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lansarix.word.cn.R;
import com.lansarix.word.cn.WordSearchApp;
import com.lansarix.word.cn.data.sqlite.DbManagerUtil;
import com.lansarix.word.cn.domain.data.mapper.EventTypeMap;
import com.lansarix.word.cn.domain.model.DbProcess;
import com.lansarix.word.cn.domain.model.GameRound;
import com.lansarix.word.cn.presentation.presenters.MainMenuPresenter;
import com.lansarix.word.cn.presentation.views.MainMenuView;

import java.util.List;

import javax.inject.Inject;

/**
 * Study of one grade: its progress out of 50 passes and a button that starts the next pass.
 */
public class SelectedCustomPassActivity extends FullscreenActivity implements MainMenuView {

    ImageView iv_chellenge_back;
    ProgressBar progressBar;
    TextView tv_current_pass;
    TextView tv_current_progress;

    @Inject
    MainMenuPresenter mPresenter;

    /**
     * The 1-based grade, and the passes done in it.
     */
    private int mPass;
    private int mDone;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_custom_pass);
        ButterKnife.bind(this);
        ((WordSearchApp) getApplication()).getAppComponent().inject(this);
        mPass = getIntent().getIntExtra("Pass", 1);
        // Despite the key name, the value is used as a count of passes done, not as a percentage.
        mDone = getIntent().getIntExtra("percent", 0);
        ((TextView) findViewById(R.id.tv_grade_name))
                .setText(EventTypeMap.processTypeMap.get(String.valueOf(mPass)));
        findViewById(R.id.start_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Grade rounds use an 8 x 8 grid and 12 words of 7 letters, with the grade as the
                // first type and no category.
                mPresenter.newGameRound(8, 8, String.valueOf(mPass), null, false, 7, 12);
            }
        });
        mPresenter.setView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // FinishActivity may have counted a pass while this screen was behind it.
        DbProcess process = DbManagerUtil.getDbProcess(
                EventTypeMap.processTypeMap.get(String.valueOf(mPass)), this);
        // With no stored row, the value from the extra (or from the previous resume) is kept.
        if (process != null) {
            mDone = process.getCurrent_procress();
        }
        // The label is capped at 50: with 12 done it reads "Pass 13", and with 50 done it still
        // reads "Pass 50". The count label shows the raw value, for example "12/50".
        tv_current_pass.setText("Pass " + Math.min(mDone + 1, 50));
        tv_current_progress.setText(mDone + "/50");
        progressBar.setProgress(mDone);
    }

    /**
     * Only the back arrow is handled; other views passed here are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_chellenge_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * This screen has no saved-round list and no loading state, so these callbacks are left empty.
     */
    @Override
    public void showGameInfoList(List<GameRound.Info> infos) {

    }

    @Override
    public void clearInfoList() {

    }

    @Override
    public void deleteInfo(GameRound.Info info) {

    }

    @Override
    public void setNewGameLoading(boolean isLoading) {

    }

    @Override
    public void showNewlyCreatedGameRound(GameRound gameRound) {
        showGameRound(gameRound.getInfo().getId());
    }

    @Override
    public void showGameRound(int gameRoundId) {
        Intent intent = new Intent(this, GamePlayActivity.class);
        intent.putExtra(GamePlayActivity.EXTRA_GAME_ROUND_ID, gameRoundId);
        // The grade number goes along with the round id, so the game screen receives which grade
        // the round belongs to.
        intent.putExtra("Pass", mPass);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }
}
