/*
 * Main menu screen: two buttons open the challenge and casual screens, a spinner picks a square
 * size for a quick round, and a list shows saved rounds. The presenter is injected in onCreate and
 * given this activity as its view last. Every reload, delete, clear or new round goes through the
 * presenter, and it answers through the MainMenuView methods below, which refill the adapter or
 * start GamePlayActivity with a round id. Saved rounds are requested again in every onResume.
 */
package com.lansarix.word.cn.presentation.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lansarix.word.cn.R;
import com.lansarix.word.cn.WordSearchApp;
import com.lansarix.word.cn.commons.DurationFormatter;
import com.lansarix.word.cn.commons.Util;
import com.lansarix.word.cn.domain.model.GameRound;
import com.lansarix.word.cn.presentation.presenters.MainMenuPresenter;
import com.lansarix.word.cn.presentation.views.MainMenuView;

import java.util.List;

import javax.inject.Inject;

/**
 * Launcher: opens the challenge and casual screens, starts a quick round of the size picked in the
 * spinner, and lists the saved rounds (tap to play on, long press to delete).
 */
public class MainMenuActivity extends FullscreenActivity implements MainMenuView {

    ListView mListView;
    Spinner mGameTempSpinner;
    View mNewGameProgress;
    View mNewGameContent;
    View mLayoutSavedGame;
    /**
     * Square sizes offered for a quick round. onCreate labels entry i in the spinner and
     * onNewGameClick reads entry i at the selected position, so both rely on this order, and the
     * array must be non-null when onCreate runs.
     */
    int[] mGameRoundDimVals;

    @Inject
    MainMenuPresenter mPresenter;

    private ArrayAdapter<GameRound.Info> mAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);
        // Binding and injection must both happen before any use of mPresenter or the view fields
        // below.
        ButterKnife.bind(this);
        ((WordSearchApp) getApplication()).getAppComponent().inject(this);

        findViewById(R.id.challenge_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainMenuActivity.this, ChangeSelectedActivity.class));
            }
        });
        findViewById(R.id.casual_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainMenuActivity.this, CasualSelectedActivity.class));
            }
        });

        // Each size n becomes the label "n x n"; for example, 8 gives "8 x 8".
        String[] sizes = new String[mGameRoundDimVals.length];
        for (int i = 0; i < sizes.length; i++) {
            sizes[i] = mGameRoundDimVals[i] + " x " + mGameRoundDimVals[i];
        }
        ArrayAdapter<String> sizeAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, sizes);
        sizeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mGameTempSpinner.setAdapter(sizeAdapter);

        mAdapter = new ArrayAdapter<GameRound.Info>(this, R.layout.item_game_round) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses the recycled row when the list offers one, instead of inflating a new row
                // each time.
                View row = convertView != null ? convertView
                        : getLayoutInflater().inflate(R.layout.item_game_round, parent, false);
                GameRound.Info info = getItem(position);
                ((TextView) row.findViewById(R.id.round_name)).setText(info.getName());
                ((TextView) row.findViewById(R.id.round_size))
                        .setText(info.getGridRowCount() + " x " + info.getGridColCount());
                ((TextView) row.findViewById(R.id.round_duration))
                        .setText(DurationFormatter.fromInteger(info.getDuration()));
                return row;
            }
        };
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A saved round is resumed by its id; the game screen opens directly, without a
                // presenter call.
                showGameRound(mAdapter.getItem(position).getId());
            }
        });
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The row stays until the presenter calls deleteInfo back. Returning true consumes
                // the long press, so the tap listener does not also open the round.
                mPresenter.deleteGameRound(mAdapter.getItem(position));
                return true;
            }
        });

        // Called last, after mAdapter exists, because the view callbacks write into it.
        mPresenter.setView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the front, not only after onCreate, so the saved list is fetched
        // again each time.
        mPresenter.loadData();
    }

    /**
     * A square round of the picked size on a random casual category, with the casual presets'
     * word size (size - 1) and word count (size * 3 / 2).
     */
    public void onNewGameClick() {
        // For example, size 10 asks for 9-letter words and 15 of them; size 9 gives 8 and 13,
        // because 9 * 3 / 2 truncates. The category is getRandomInt() % 49 + 1, which lies between
        // 1 and 49 when getRandomInt is non-negative.
        int size = mGameRoundDimVals[mGameTempSpinner.getSelectedItemPosition()];
        String type_b = String.valueOf(Util.getRandomInt() % 49 + 1);
        mPresenter.newGameRound(size, size, null, type_b, false, size - 1, size * 3 / 2);
    }

    public void onClearClick() {
        mPresenter.clearGameRounds();
    }

    public void onSettingsClick() {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    ///////////////////////////////////////////////////////////////////////////
    // MainMenuView interface
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void showGameInfoList(List<GameRound.Info> infos) {
        // Replaces the whole list rather than merging, then shows or hides the saved-games
        // section.
        mAdapter.clear();
        mAdapter.addAll(infos);
        showSavedGames();
    }

    @Override
    public void clearInfoList() {
        mAdapter.clear();
        showSavedGames();
    }

    @Override
    public void deleteInfo(GameRound.Info info) {
        mAdapter.remove(info);
        showSavedGames();
    }

    @Override
    public void setNewGameLoading(boolean isLoading) {
        // The progress view and the new-game controls are never visible at the same time.
        mNewGameProgress.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        mNewGameContent.setVisibility(isLoading ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showNewlyCreatedGameRound(GameRound gameRound) {
        // A freshly built round opens the same way as a saved one, by its id.
        showGameRound(gameRound.getInfo().getId());
    }

    @Override
    public void showGameRound(int gameRoundId) {
        Intent intent = new Intent(this, GamePlayActivity.class);
        intent.putExtra(GamePlayActivity.EXTRA_GAME_ROUND_ID, gameRoundId);
        startActivity(intent);
    }

    private void showSavedGames() {
        // The saved-games section is hidden whenever the adapter holds no rounds, after any load,
        // delete or clear.
        mLayoutSavedGame.setVisibility(mAdapter.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
