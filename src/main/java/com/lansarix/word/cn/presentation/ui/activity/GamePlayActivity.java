/*
 * Hosts one game round: it reads the round id and result context from the intent, binds the board
 * and word list, and lets GamePlayPresenter load the round and push grid, words, counts and
 * duration back through the GamePlayView methods. Board selections go to the presenter as answers,
 * and wordAnswered colours the found word, plays a sound and shows its translation. The hint
 * button spends a diamond through a server request whose reply arrives in onCompleted; with none
 * left the pay panel appears, and a purchase runs as a two-request chain before the panel closes.
 */
package com.lansarix.word.cn.presentation.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansarix.word.cn.Constants;
import com.lansarix.word.cn.R;
import com.lansarix.word.cn.WordSearchApp;
import com.lansarix.word.cn.commons.DurationFormatter;
import com.lansarix.word.cn.config.Preferences;
import com.lansarix.word.cn.config.SoundManager;
import com.lansarix.word.cn.data.sqlite.DbManagerUtil;
import com.lansarix.word.cn.domain.model.DbWord;
import com.lansarix.word.cn.domain.model.GameRound;
import com.lansarix.word.cn.net.ReqParamsJSONUtils;
import com.lansarix.word.cn.net.RtResultCallbackListener;
import com.lansarix.word.cn.net.bean.CheckPayBean;
import com.lansarix.word.cn.net.bean.RepayBean;
import com.lansarix.word.cn.net.bean.UseDiamondBean;
import com.lansarix.word.cn.presentation.custom.LetterBoard;
import com.lansarix.word.cn.presentation.custom.layout.FlowLayout;
import com.lansarix.word.cn.presentation.model.UsedWordViewModel;
import com.lansarix.word.cn.presentation.presenters.GamePlayPresenter;
import com.lansarix.word.cn.presentation.views.GamePlayView;
import com.lansarix.word.cn.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Plays one round: the letter board, the word list, the duration, and the hint that costs a
 * diamond (with the panel to buy more when none is left).
 */
public class GamePlayActivity extends FullscreenActivity implements GamePlayView, RtResultCallbackListener<Object> {

    /**
     * FinishActivity reads the round id under this same key, so both must stay in step.
     */
    public static final String EXTRA_GAME_ROUND_ID =
            "com.paperplanes.wordsearchsim.presentation.ui.activity.GamePlayActivity";

    /**
     * The flag sent with each server request comes back in onCompleted and onErr and tells which
     * reply type arrived.
     */
    private static final int FLAG_USE_DIAMOND = 1;
    private static final int FLAG_RE_PAY = 2;
    private static final int FLAG_CHECK_PAY = 3;
    /**
     * Product id sent with the buy request, and the number of diamonds one hint spends.
     */
    private static final int PRODUCT_DIAMONDS = 1;
    private static final int DIAMOND_FOR_HINT = 1;

    @Inject
    Preferences mPref;
    @Inject
    GamePlayPresenter mPresenter;
    @Inject
    SoundManager mSoundManager;

    @BindView(R.id.text_duration)
    TextView mTextDuration;
    @BindView(R.id.letter_board)
    LetterBoard mLetterBoard;
    @BindView(R.id.flow_layout)
    FlowLayout mFlowLayout;
    @BindView(R.id.text_sel_layout)
    View mTextSelLayout;
    @BindView(R.id.text_selection)
    TextView mTextSelection;
    @BindView(R.id.answered_text_count)
    TextView mAnsweredTextCount;
    @BindView(R.id.words_count)
    TextView mWordsCount;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.finished_text)
    TextView mFinishedText;
    @BindView(R.id.loading)
    View mLoading;
    @BindView(R.id.content_layout)
    View mContentLayout;
    @BindView(R.id.iv_serch)
    ImageView iv_serch;
    @BindView(R.id.iv_earser)
    ImageView iv_earser;
    @BindView(R.id.rl_pay_all)
    RelativeLayout rl_pay_all;
    @BindColor(R.color.gray)
    int mGrayColor;

    private int mGameRoundId;
    /**
     * Unlike the round id, these values are only forwarded to FinishActivity when the round ends.
     */
    private int mPass;
    private boolean mIsCasual;
    private int mCasualType;
    private String mDegree;
    /**
     * Starts empty, so a hint before the words arrive does nothing; replaced by the presenter's
     * list in showUsedWords.
     */
    private List<UsedWordViewModel> mUsedWords = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_play);
        // Views are bound and dependencies injected before any listener or presenter call below
        // uses them.
        ButterKnife.bind(this);
        ((WordSearchApp) getApplication()).getAppComponent().inject(this);

        Intent intent = getIntent();
        mGameRoundId = intent.getIntExtra(EXTRA_GAME_ROUND_ID, 0);
        mPass = intent.getIntExtra("Pass", 0);
        mIsCasual = intent.getBooleanExtra("isCasual", false);
        mCasualType = intent.getIntExtra("casualType", 0);
        mDegree = intent.getStringExtra("degree");

        mLetterBoard.setOnSelectionListener(new LetterBoard.OnSelectionListener() {
            @Override
            public void onSelectionChanged(String letters) {
                // A null selection means nothing is selected, so the preview is hidden and
                // cleared.
                mTextSelLayout.setVisibility(letters == null ? View.GONE : View.VISIBLE);
                mTextSelection.setText(letters == null ? "" : letters.toUpperCase());
            }

            @Override
            public void onSelectionEnd(String letters, GameRound.AnswerLine line) {
                mTextSelLayout.setVisibility(View.GONE);
                // Every finished selection is sent as an answer; the verdict returns through
                // wordAnswered.
                mPresenter.answerWord(letters, line);
            }
        });
        findViewById(R.id.btn_pay_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a purchase; a successful reply under FLAG_RE_PAY triggers the payment
                // check.
                ReqParamsJSONUtils.getInstance().rePay(FLAG_RE_PAY, GamePlayActivity.this,
                        PRODUCT_DIAMONDS, Constants.PAY_TYPE_ALIPAY);
            }
        });
        findViewById(R.id.btn_pay_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_pay_all.setVisibility(View.GONE);
            }
        });

        // The view is registered before loading, so the presenter's callbacks have somewhere to
        // go.
        mPresenter.setView(this);
        mPresenter.loadGameRound(mGameRoundId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume and pause follow the activity's foreground time, so the presenter sees each
        // visible period begin and end.
        mPresenter.resumeGame();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.pauseGame();
    }

    @OnClick({R.id.iv_close, R.id.iv_serch, R.id.iv_earser})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_serch:
                // The hint is shown only once the server reply to this request arrives and
                // confirms the spend.
                ReqParamsJSONUtils.getInstance().useDiamond(FLAG_USE_DIAMOND, this, DIAMOND_FOR_HINT);
                break;
            case R.id.iv_earser:
                // Passing -1, -1 gives the board a position outside any grid in place of a word's
                // start cell.
                mLetterBoard.setHint(-1, -1);
                break;
        }
    }

    @Override
    public void onCompleted(Object bean, int flag) {
        // The flag decides which bean type to cast to, so each request must be sent with its
        // matching flag.
        if (flag == FLAG_USE_DIAMOND) {
            UseDiamondBean diamond = (UseDiamondBean) bean;
            if (diamond.getStat() != Constants.CODE_SUCCESS) {
                ToastUtil.showToast(this, diamond.getMess());
            } else if (diamond.getUseStat() == 1) {
                Constants.setDiamondCount(diamond.getAllNumber(), true);
                showHint();
            } else {
                rl_pay_all.setVisibility(View.VISIBLE);
            }
        } else if (flag == FLAG_RE_PAY) {
            RepayBean order = (RepayBean) bean;
            if (order.getStat() == Constants.CODE_SUCCESS) {
                // Second step of a purchase: the order's trade number and prepay id are checked
                // before any diamonds are credited.
                ReqParamsJSONUtils.getInstance().checkPay(FLAG_CHECK_PAY, this,
                        order.getOutTradeNo(), order.getPrepayid(), Constants.PAY_TYPE_ALIPAY);
            } else {
                ToastUtil.showToast(this, order.getMess());
            }
        } else if (flag == FLAG_CHECK_PAY) {
            CheckPayBean pay = (CheckPayBean) bean;
            if (pay.getStat() == Constants.CODE_SUCCESS) {
                // The confirmed total replaces the stored count and the pay panel closes.
                Constants.setDiamondCount(pay.getAllNumber(), true);
                rl_pay_all.setVisibility(View.GONE);
            } else {
                ToastUtil.showToast(this, pay.getMess());
            }
        }
    }

    @Override
    public void onErr(int flag) {
        // Network failures get one generic message whatever the flag, and no state changes.
        ToastUtil.showToast(this, R.string.game_net_error);
    }

    private void showHint() {
        // Hints the first unanswered word in list order by its start cell; if all are answered
        // nothing is shown.
        for (UsedWordViewModel usedWord : mUsedWords) {
            if (!usedWord.isAnswered()) {
                mLetterBoard.setHint(usedWord.getStartRow(), usedWord.getStartCol());
                return;
            }
        }
    }

    @Override
    public void showLoading(boolean shouldShow) {
        mLoading.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        // Loading and content are always shown opposite each other.
        mContentLayout.setVisibility(shouldShow ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showDuration(int durationInSeconds) {
        mTextDuration.setText(DurationFormatter.fromInteger(durationInSeconds));
    }

    @Override
    public void showWordsCount(int count) {
        mWordsCount.setText(String.valueOf(count));
    }

    @Override
    public void showAnsweredWordsCount(int count) {
        mAnsweredTextCount.setText(String.valueOf(count));
    }

    @Override
    public void showFinishGame() {
        Intent intent = new Intent(this, FinishActivity.class);
        // Forwards the round id and the pass or casual context FinishActivity needs to record the
        // result.
        intent.putExtra(EXTRA_GAME_ROUND_ID, mGameRoundId);
        intent.putExtra("Pass", mPass);
        intent.putExtra("isCasual", mIsCasual);
        intent.putExtra("casualType", mCasualType);
        intent.putExtra("degree", mDegree);
        startActivity(intent);
        // This screen closes so going back skips the finished board.
        finish();
    }

    @Override
    public void showLetterGrid(char[][] letters) {
        mLetterBoard.setGrid(letters);
    }

    @Override
    public void showUsedWords(List<UsedWordViewModel> usedWords) {
        // Kept for showHint and wordAnswered, which look words up by answered state and id.
        mUsedWords = usedWords;
        GameRound round = mPresenter.getGameRound();
        // A hidden round hides the list; with no round yet the list stays visible.
        mFlowLayout.setVisibility(round != null && round.isHide() ? View.GONE : View.VISIBLE);
        mFlowLayout.removeAllViews();
        List<GameRound.AnswerLine> lines = new ArrayList<>();
        for (UsedWordViewModel usedWord : usedWords) {
            TextView text = new TextView(this);
            text.setPadding(12, 6, 12, 6);
            text.setText(usedWord.getString().toUpperCase());
            // The id tag lets wordAnswered find this label again with findViewWithTag.
            text.setTag(usedWord.getId());
            text.setTextColor(usedWord.isAnswered() ? mGrayColor : Color.BLACK);
            // Only words that carry an answer line contribute a line to the board.
            if (usedWord.getAnswerLine() != null) {
                lines.add(usedWord.getAnswerLine());
            }
            mFlowLayout.addView(text);
        }
        mLetterBoard.setAnswerLines(lines);
    }

    @Override
    public void wordAnswered(boolean correctWord, int usedWordId) {
        // The board is told the verdict before either branch, for right and wrong answers alike.
        mLetterBoard.confirmLine(correctWord);
        if (!correctWord) {
            mSoundManager.playWrong();
            return;
        }
        mSoundManager.playRight();
        TextView text = mFlowLayout.findViewWithTag(usedWordId);
        if (text != null) {
            text.setTextColor(mGrayColor);
        }
        // No break: every entry with this id shows a translation.
        for (UsedWordViewModel usedWord : mUsedWords) {
            if (usedWord.getId() == usedWordId) {
                showTranslation(usedWord.getString());
            }
        }
    }

    /**
     * Shows the found word's translation and marks the word used for the round's type.
     */
    private void showTranslation(String word) {
        GameRound round = mPresenter.getGameRound();
        DbWord dbWord;
        // A round with type_b looks the word up and marks it under that type; otherwise type_a is
        // used.
        if (round.getType_b() != null) {
            dbWord = DbManagerUtil.getDbWordTranslate(round.getType_b(), word, this);
            DbManagerUtil.upDate(round.getType_b(), word, this);
        } else {
            dbWord = DbManagerUtil.getDbWordTranslateNianji(round.getType_a(), word, this);
            DbManagerUtil.upDate_Type_a(round.getType_a(), word, this);
        }
        // With no stored entry the word still counts but no translation appears.
        if (dbWord != null) {
            ToastUtil.showToast(this, word + "  " + dbWord.getPhonetic() + "  " + dbWord.getTranslation());
        }
    }

    @Override
    public void setGameAsAlreadyFinished() {
        mFinishedText.setVisibility(View.VISIBLE);
        // The board is disabled so no further answers can be selected.
        mLetterBoard.setEnabled(false);
    }

    @Override
    public void doneLoadingContent() {
        showLoading(false);
    }
}
