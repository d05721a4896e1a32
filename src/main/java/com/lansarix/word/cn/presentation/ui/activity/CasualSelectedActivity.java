/*
 * Shows a three-column grid of word-search categories, lets the player choose easy, medium or hard
 * and a hide setting, and starts a game round for the tapped category. Three parallel arrays built
 * in initData give each cell its icon, background and title, and dbTimeList supplies the stored
 * times for the chosen difficulty. A tap goes from MyViewHolder to HomeAdapter.onItemClick, which
 * asks the presenter for a new round with the current settings. showNewlyCreatedGameRound then
 * opens GamePlayActivity with the round id, the category position and the degree.
 */
package com.lansarix.word.cn.presentation.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansarix.word.cn.R;
import com.lansarix.word.cn.WordSearchApp;
import com.lansarix.word.cn.data.sqlite.DbManagerUtil;
import com.lansarix.word.cn.domain.model.DbTime;
import com.lansarix.word.cn.domain.model.GameRound;
import com.lansarix.word.cn.presentation.presenters.MainMenuPresenter;
import com.lansarix.word.cn.presentation.ui.adapter.MyItemClickListener;
import com.lansarix.word.cn.presentation.views.MainMenuView;
import com.lansarix.word.cn.presentation.views.MyDividerItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CasualSelectedActivity extends FullscreenActivity implements MainMenuView {

    @BindView(R.id.iv_chellenge_back)
    ImageView iv_chellenge_back;
    @BindView(R.id.easy)
    RelativeLayout tv_easy;
    @BindView(R.id.medium)
    RelativeLayout tv_medium;
    @BindView(R.id.hard)
    RelativeLayout tv_hard;
    private HomeAdapter mAdapter;
    private int casualType;
    private boolean isFromCasul;
    @BindView(R.id.tv_hide_switch)
    TextView tv_hide_switch;
    @BindView(R.id.sc_close_backgroup)
    RelativeLayout mHideSwitch;
    /**
     * Off by default. The switch listener flips it, and every new-round request passes its current
     * value.
     */
    private boolean hide = false;
    /**
     * dim, wordSize and wordsNumber always change together with degree in onClick. These defaults
     * match the easy case that onCreate marks as selected.
     */
    private int dim = 8;
    private int wordSize = 7;
    private int wordsNumber=12;

    ///////////////////////////////////////////////////////////////////////////
    // Injections
    ///////////////////////////////////////////////////////////////////////////

    @Inject
    MainMenuPresenter mPresenter;
    /**
     * type_a stays null, and type_b holds the tapped category's 1-based number as text. Both are
     * set just before each new-round request.
     */
    private String type_a;
    private String type_b;
    private RecyclerView mRecyclerView;
    /**
     * myData, myColor and chellengeClass are parallel: index i in each describes grid cell i. All
     * three must keep the same length (49 now), because onBindViewHolder indexes all of them by
     * position while getItemCount counts only myData.
     */
    private int[] myData;
    private int[] myColor;
    private ArrayList<String> chellengeClass;
    private List<DbTime> dbTimeList;
    /**
     * Difficulty key used both to query stored times and as the degree extra for the game screen.
     * It is set to easy, medium or hard.
     */
    private String degree="easy";
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_casual);
        // Binding and injection come first because setView, the switch listener and the click
        // handlers need the bound views and the injected presenter.
        ButterKnife.bind(this);
        ((WordSearchApp) getApplication()).getAppComponent().inject(this);
        // initData runs before the adapter is created and attached, since the adapter reads
        // myData.length for its count and reads all three arrays when binding.
        initData();
        mRecyclerView = findViewById(R.id.id_recyclerview);
        //设置布局管理器
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager
            .VERTICAL, false));
        //设置adapter
        mAdapter = new HomeAdapter(this, 3, 60, 75);
        mRecyclerView.setAdapter(mAdapter);
        //设置分割线
        mRecyclerView.addItemDecoration(new MyDividerItem(60, 75));
        mPresenter.setView(this);
        // Marks easy as selected to match the easy defaults of dim, degree, wordSize and
        // wordsNumber.
        tv_easy.setSelected(true);
        mHideSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When hide turns on, the label shows ON with the normal background. When it turns
                // off, the label shows OFF with the pressed background.
                if(hide){
                    hide = false;
                    tv_hide_switch.setText("OFF");
                    mHideSwitch.setBackground(getDrawable(R.drawable.casual_item_hide_bg_press));
                }else{
                    hide = true;
                    tv_hide_switch.setText("ON");
                    mHideSwitch.setBackground(getDrawable(R.drawable.casual_item_hide_bg));
                }
            }
        });
    }

    private void initData() {
        myData = new int[]{R.mipmap.animal, R.mipmap.art, R.mipmap.astronomy,
            R.mipmap.bird, R.mipmap.body, R.mipmap.brands, R.mipmap.buildings, R.mipmap.business,
            R.mipmap.capital, R.mipmap.catdog, R.mipmap.characters, R.mipmap.clothing,
            R.mipmap.color, R.mipmap.computer, R.mipmap.cooking, R.mipmap.country,
            R.mipmap.doctor, R.mipmap.drinks, R.mipmap.element, R.mipmap.emotions,
            R.mipmap.fall, R.mipmap.farm, R.mipmap.festivals, R.mipmap.flower,
            R.mipmap.food, R.mipmap.geography, R.mipmap
            .halloween, R.mipmap.history, R.mipmap.hobbies, R.mipmap.house,
            R.mipmap.jobs, R.mipmap.math, R.mipmap.military, R.mipmap.movies,
            R.mipmap.music, R.mipmap.names, R.mipmap.office, R.mipmap.personality,
            R.mipmap.plant, R.mipmap.school, R.mipmap.science, R.mipmap.social,
            R.mipmap.sports, R.mipmap.spring, R.mipmap.summer, R.mipmap.transport,
            R.mipmap.tvshows, R.mipmap.veg_fruits, R.mipmap.winter};
        // Backgrounds repeat in groups of three, one group per grid row of three columns, cycling
        // 1, 2, 3. For example, positions 3 to 5 use the second background and positions 9 to 11
        // the first again.
        myColor = new int[]{R.drawable.casual_item_bg_1_shuibo, R.drawable.casual_item_bg_1_shuibo, R.drawable.casual_item_bg_1_shuibo,
            R.drawable.casual_item_bg_2_shuibo, R.drawable.casual_item_bg_2_shuibo, R.drawable.casual_item_bg_2_shuibo,
            R.drawable.casual_item_bg_3_shuibo, R.drawable.casual_item_bg_3_shuibo, R.drawable.casual_item_bg_3_shuibo,
            R.drawable.casual_item_bg_1_shuibo, R.drawable.casual_item_bg_1_shuibo, R.drawable.casual_item_bg_1_shuibo,
            R.drawable.casual_item_bg_2_shuibo, R.drawable.casual_item_bg_2_shuibo, R.drawable.casual_item_bg_2_shuibo,
            R.drawable.casual_item_bg_3_shuibo, R.drawable.casual_item_bg_3_shuibo, R.drawable.casual_item_bg_3_shuibo,
            R.drawable.casual_item_bg_1_shuibo, R.drawable.casual_item_bg_1_shuibo, R.drawable.casual_item_bg_1_shuibo,
            R.drawable.casual_item_bg_2_shuibo, R.drawable.casual_item_bg_2_shuibo, R.drawable.casual_item_bg_2_shuibo,
            R.drawable.casual_item_bg_3_shuibo, R.drawable.casual_item_bg_3_shuibo, R.drawable.casual_item_bg_3_shuibo,
            R.drawable.casual_item_bg_1_shuibo, R.drawable.casual_item_bg_1_shuibo, R.drawable.casual_item_bg_1_shuibo,
            R.drawable.casual_item_bg_2_shuibo, R.drawable.casual_item_bg_2_shuibo, R.drawable.casual_item_bg_2_shuibo,
            R.drawable.casual_item_bg_3_shuibo, R.drawable.casual_item_bg_3_shuibo, R.drawable.casual_item_bg_3_shuibo,
            R.drawable.casual_item_bg_1_shuibo, R.drawable.casual_item_bg_1_shuibo, R.drawable.casual_item_bg_1_shuibo,
            R.drawable.casual_item_bg_2_shuibo, R.drawable.casual_item_bg_2_shuibo, R.drawable.casual_item_bg_2_shuibo,
            R.drawable.casual_item_bg_3_shuibo, R.drawable.casual_item_bg_3_shuibo, R.drawable.casual_item_bg_3_shuibo,
            R.drawable.casual_item_bg_1_shuibo, R.drawable.casual_item_bg_1_shuibo, R.drawable.casual_item_bg_1_shuibo,
            R.drawable.casual_item_bg_2_shuibo};
        // Titles must stay in the same order as the icons in myData, since the title at index i is
        // drawn on the cell showing icon i.
        chellengeClass = new ArrayList<String>();
        chellengeClass.add("Animal");
        chellengeClass.add("Art");
        chellengeClass.add("Astronomy");
        chellengeClass.add("Bird");
        chellengeClass.add("Body");
        chellengeClass.add("Brands");
        chellengeClass.add("Buildings");
        chellengeClass.add("Business");
        chellengeClass.add("Capital");
        chellengeClass.add("Catdog");
        chellengeClass.add("Characters");
        chellengeClass.add("Clothing");
        chellengeClass.add("Color");
        chellengeClass.add("Computer");
        chellengeClass.add("Cooking");
        chellengeClass.add("Country");
        chellengeClass.add("Doctor");
        chellengeClass.add("Drinks");
        chellengeClass.add("Element");
        chellengeClass.add("Emotions");
        chellengeClass.add("Fall");
        chellengeClass.add("Farm");
        chellengeClass.add("Festivals");
        chellengeClass.add("Flower");
        chellengeClass.add("Food");
        chellengeClass.add("Geography");
        chellengeClass.add("Halloween");
        chellengeClass.add("History");
        chellengeClass.add("Hobbies");
        chellengeClass.add("House");
        chellengeClass.add("Jobs");
        chellengeClass.add("Math");
        chellengeClass.add("Military");
        chellengeClass.add("Movies");
        chellengeClass.add("Music");
        chellengeClass.add("Names");
        chellengeClass.add("Office");
        chellengeClass.add("Personality");
        chellengeClass.add("Plant");
        chellengeClass.add("School");
        chellengeClass.add("Science");
        chellengeClass.add("Social");
        chellengeClass.add("Sports");
        chellengeClass.add("Spring");
        chellengeClass.add("Summer");
        chellengeClass.add("Transportation");
        chellengeClass.add("TVshows");
        chellengeClass.add("Veg-fruits");
        chellengeClass.add("Winter");
        // Only loads the times. The adapter does not exist yet, so nothing needs redrawing here.
        dbTimeList = DbManagerUtil.getDbTimeList(this,degree);


    }
    /**
     * Reloads the stored times for the current degree and redraws every cell, since any cell's
     * time may differ between degrees. It needs mAdapter, so it works only after onCreate has
     * created it.
     */
    public void refreshTime(){
        dbTimeList = DbManagerUtil.getDbTimeList(this,degree);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes back to the front, so times stored while it was hidden
        // show up. The first call after onCreate repeats the query initData already made.
        mPresenter.loadData();
        refreshTime();
    }

    @Override
    public void setNewGameLoading(boolean enable) {

    }

    ///////////////////////////////////////////////////////////////////////////
    // MainMenuView interface
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void showGameInfoList(List<GameRound.Info> infoList) {

    }

    @Override
    public void showNewlyCreatedGameRound(GameRound gameRound) {
        // Opens the round the presenter has just created, by its id.
        showGameRound(gameRound.getInfo().getId());
    }

    @Override
    public void showGameRound(int gid) {
        Intent intent = new Intent(CasualSelectedActivity.this, GamePlayActivity.class);
        intent.putExtra(GamePlayActivity.EXTRA_GAME_ROUND_ID, gid);
        // These extras mark the round as casual and carry the 0-based category position and the
        // difficulty key to the game screen.
        intent.putExtra("isCasual",true);
        intent.putExtra("casualType",casualType);
        intent.putExtra("degree",degree);
        startActivity(intent);
        // Applies the slide animations to this transition, so it must follow startActivity.
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    @Override
    public void clearInfoList() {

    }

    @Override
    public void deleteInfo(GameRound.Info deletedInfo) {

    }

    @OnClick({R.id.iv_chellenge_back, R.id.easy, R.id.medium, R.id.hard})
    public void onClick(View view) {
        // Each difficulty case updates the selection, sets one size preset and degree, then
        // reloads the times. Easy gives 8, 7 and 12, medium 10, 9 and 15, and hard 12, 11 and 18
        // for dim, wordSize and wordsNumber.
        switch (view.getId()) {
            case R.id.iv_chellenge_back:
                finish();
                break;
            case R.id.easy:
                tv_medium.setBackgroundColor(getResources().getColor(R.color.casual_item_normal));
                tv_hard.setBackgroundColor(getResources().getColor(R.color.casual_item_normal));
                tv_easy.setSelected(true);
                tv_hard.setSelected(false);
                tv_medium.setSelected(false);
                dim = 8;
                degree = "easy";
                wordSize = 7;
                wordsNumber = 12;
                //改变状态
                refreshTime();
                break;
            case R.id.medium:
                tv_medium.setBackgroundColor(getResources().getColor(R.color.casual_item_press));
                tv_hard.setBackgroundColor(getResources().getColor(R.color.casual_item_normal));
                tv_easy.setSelected(false);
                tv_hard.setSelected(false);
                tv_medium.setSelected(true);
                dim = 10;
                degree = "medium";
                wordSize = 9;
                wordsNumber = 15;
                //改变状态
                refreshTime();
                break;
            case R.id.hard:
                tv_hard.setBackgroundColor(getResources().getColor(R.color.casual_item_press));
                tv_medium.setBackgroundColor(getResources().getColor(R.color.casual_item_normal));
                tv_easy.setSelected(false);
                tv_hard.setSelected(true);
                tv_medium.setSelected(false);
                dim = 12;
                degree = "hard";
                wordSize = 11;
                wordsNumber = 18;
                //改变状态
                refreshTime();
                break;
        }
    }

    //适配器
    class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.MyViewHolder> implements
        MyItemClickListener {

        private final LayoutInflater mInflater;
        private FullscreenActivity activity;
        private int spanCount;
        private int leftRight;
        private int topBottom;

        public HomeAdapter(FullscreenActivity activity, int spanCount, int
            leftRight, int topBottom) {
            this.activity = activity;
            this.spanCount = spanCount;
            this.leftRight = leftRight;
            this.topBottom = topBottom;
            mInflater = LayoutInflater.from(activity);
        }

        @Override
        public HomeAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each holder gets the adapter itself as its click listener, which routes taps to
            // onItemClick.
            return new MyViewHolder(LayoutInflater.from(CasualSelectedActivity
                .this).inflate(R.layout.item_casual, parent,
                false), this);
        }

        @Override
        public void onBindViewHolder(HomeAdapter.MyViewHolder holder, int position) {
            // When several stored times share a type, the last match wins. A cell with no stored
            // time shows none, also when its holder showed another cell's time before.
            holder.tv_schedule.setText("");
            if (dbTimeList != null) {
                if (dbTimeList.size() > 0) {
                    for (int i = 0; i < dbTimeList.size(); i++) {
                        // Stored types are 1-based, so cell 0 matches type 1 and cell 48 matches
                        // type 49.
                        if (dbTimeList.get(i).getType() == (position + 1)) {
                            holder.tv_schedule.setText(dbTimeList.get(i).getTime());
                        }
                    }
                }
            }
            holder.iv_chellenge_class.setBackgroundResource(myData[position]);
            holder.myLayout.setBackgroundResource(myColor[position]);
             holder.type.setText(chellengeClass.get(position));
        }

        @Override
        public int getItemCount() {
            return myData.length;
        }

        @Override
        public void onCancelLongClick() {
        }




        @Override
        public void onItemClick(View v, int position) {
                // casualType keeps the 0-based position for the game screen, while the presenter
                // receives the 1-based type as a string. Tapping the fourth cell gives casualType
                // 3 and type_b "4".
                casualType = position;
                type_a = null;
                type_b = String.valueOf((position + 1));
                // dim goes in as both of the first two arguments. The values sent are those of the
                // most recent difficulty and hide choices.
                mPresenter.newGameRound(dim,dim,type_a, type_b,hide,wordSize,wordsNumber);
        }

        class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

             TextView tv_schedule;
             ImageView iv_chellenge_class;
             TextView type;
            RelativeLayout myLayout;
            private MyItemClickListener listener;

            public MyViewHolder(View view, MyItemClickListener listener) {
                super(view);
                this.listener = listener;
                tv_schedule = view.findViewById(R.id.schedule);
                iv_chellenge_class = view.findViewById(R.id.iv_chellenge_class);
                type = view.findViewById(R.id.type);
                myLayout = view.findViewById(R.id.mylayout);
                // Taps on the background layout and on the icon are handled the same way. The two
                // text views get no listener here.
                myLayout.setOnClickListener(this);
                iv_chellenge_class.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.mylayout:
                        if (listener != null) {
                            // Passes the holder's current position in the grid, so a recycled
                            // holder reports the cell it shows now.
                            listener.onItemClick(v, getPosition());
                        }
                        break;
                    case R.id.iv_chellenge_class:
                        if (listener != null) {
                            listener.onItemClick(v, getPosition());
                        }
                        break;
                }
            }

        }
    }
}
