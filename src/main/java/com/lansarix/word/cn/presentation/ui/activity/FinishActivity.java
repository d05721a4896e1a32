/*
 * Displays the statistics of a finished round and writes its outcome to the local database once.
 * onCreate injects the presenter, reads the round id, registers the back and delete buttons, then
 * asks the presenter to load the round; the presenter answers through showGameStat, which fills
 * the three labels and, on first creation only, records either the casual time or grade progress
 * taken from the launching intent's extras.
 */
package com.lansarix.word.cn.presentation.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.lansarix.word.cn.R;
import com.lansarix.word.cn.WordSearchApp;
import com.lansarix.word.cn.commons.DurationFormatter;
import com.lansarix.word.cn.data.sqlite.DbManagerUtil;
import com.lansarix.word.cn.domain.data.mapper.EventTypeMap;
import com.lansarix.word.cn.domain.model.DbProcess;
import com.lansarix.word.cn.domain.model.DbTime;
import com.lansarix.word.cn.domain.model.GameRoundStat;
import com.lansarix.word.cn.presentation.presenters.GameOverPresenter;
import com.lansarix.word.cn.presentation.views.GameOverView;

import javax.inject.Inject;

/**
 * Shows a finished round's time, words and size, and records the result: a casual round's time for
 * its degree and category, or one more pass of a grade.
 */
public class FinishActivity extends FullscreenActivity implements GameOverView {

    @Inject
    GameOverPresenter mPresenter;

    private int mGameRoundId;
    /**
     * True until the result is recorded; false when the activity is re-created, since the first
     * instance recorded it already.
     */
    private boolean mRecord;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish);
        ((WordSearchApp) getApplication()).getAppComponent().inject(this);
        // The round id comes from the same extra key GamePlayActivity uses when it starts this
        // screen; 0 if absent.
        mGameRoundId = getIntent().getIntExtra(GamePlayActivity.EXTRA_GAME_ROUND_ID, 0);
        mRecord = savedInstanceState == null;

        findViewById(R.id.finish_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.finish_delete_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen closes right after asking the presenter to delete, with no result
                // awaited here.
                mPresenter.deleteGameRound(mGameRoundId);
                finish();
            }
        });

        // setView precedes loadData so the stats callback has a view to reach.
        mPresenter.setView(this);
        mPresenter.loadData(mGameRoundId);
    }

    @Override
    public void showGameStat(GameRoundStat gameRoundStat) {
        // The same formatted string is shown and stored, so the saved casual time keeps
        // DurationFormatter's format.
        String time = DurationFormatter.fromInteger(gameRoundStat.getDuration());
        ((TextView) findViewById(R.id.finish_duration)).setText("Time: " + time);
        ((TextView) findViewById(R.id.finish_words)).setText("Words: " + gameRoundStat.getUsedWordsCount());
        ((TextView) findViewById(R.id.finish_size))
                .setText("Size: " + gameRoundStat.getGridRowCount() + " x " + gameRoundStat.getGridColCount());
        // Cleared before recording so a repeated showGameStat call does not record the round
        // twice.
        if (mRecord) {
            mRecord = false;
            recordResult(time);
        }
    }

    private void recordResult(String time) {
        if (getIntent().getBooleanExtra("isCasual", false)) {
            DbTime dbTime = new DbTime();
            dbTime.setDegree(getIntent().getStringExtra("degree"));
            // The stored type is the intent's zero-based casualType plus one, e.g. casualType 2 is
            // saved as 3; the degree-and-type pair decides whether an existing row is updated or a
            // new one saved.
            dbTime.setType(getIntent().getIntExtra("casualType", 0) + 1);
            dbTime.setTime(time);
            if (DbManagerUtil.getDbtime(dbTime.getDegree(), dbTime.getType(), this) == null) {
                DbManagerUtil.saveTime(dbTime, this);
            } else {
                DbManagerUtil.upDateTime(dbTime, this);
            }
        }
        int pass = getIntent().getIntExtra("Pass", 0);
        if (pass > 0) {
            // The pass number, as a string, is mapped to a grade name that keys the progress row.
            String grade = EventTypeMap.processTypeMap.get(String.valueOf(pass));
            DbProcess process = DbManagerUtil.getDbProcess(grade, this);
            boolean isNew = process == null;
            if (isNew) {
                process = new DbProcess();
                process.set_ID(pass);
                process.setGrade(grade);
                process.set_count(50);
            }
            // Progress counts passes out of 50 and stops there: a row at 49 becomes 50 with
            // percent 100%, one at 24 becomes 25 with 50%, and one already at 50 stays 50.
            process.setCurrent_procress(Math.min(process.getCurrent_procress() + 1, 50));
            process.setPercent(process.getCurrent_procress() * 100 / 50 + "%");
            if (isNew) {
                DbManagerUtil.saveProcess(process, this);
            } else {
                DbManagerUtil.upDateProcess(process, this);
            }
        }
    }
}
