/*
 * Shows nine study levels as a three-column grid. Each cell draws a background from myData, a
 * label from chellengeClass and, when a stored DbProcess row matches the level, that row's
 * percent. Tapping a cell opens a dialog: the study choice starts SelectedCustomPassActivity with
 * the 1-based level and its stored progress, while the test choice asks MainMenuPresenter for a
 * new game round, whose showNewlyCreatedGameRound callback opens GamePlayActivity. myPosition
 * carries the level from the dialog to that callback. onResume reloads the presenter data and the
 * progress rows, so percents refresh on return from either screen.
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
import com.lansarix.word.cn.domain.data.mapper.EventTypeMap;
import com.lansarix.word.cn.domain.model.DbProcess;
import com.lansarix.word.cn.domain.model.GameRound;
import com.lansarix.word.cn.presentation.presenters.MainMenuPresenter;
import com.lansarix.word.cn.presentation.ui.adapter.MyItemClickListener;
import com.lansarix.word.cn.presentation.views.MainMenuView;
import com.lansarix.word.cn.presentation.views.MyDialog;
import com.lansarix.word.cn.presentation.views.MyDividerItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ChangeSelectedActivity extends FullscreenActivity implements MainMenuView {

    private RecyclerView mRecyclerView;
    private HomeAdapter mAdapter;
    /**
     * Background drawables indexed by 0-based grid position; its length sets the cell count, so
     * chellengeClass must keep the same nine entries in the same order.
     */
    private int[] myData;
    private ArrayList<String> chellengeClass;
    /**
     * Progress rows read from DbManagerUtil; a null or empty list hides every percent label, and
     * each refresh replaces the list rather than updating it.
     */
    private ArrayList<DbProcess> processList;
    /**
     * Level and secondary type last passed to newGameRound; type_b is only ever set to null here.
     */
    private String type_a;
    private String type_b;
    /**
     * 1-based level of the last dialog opened, read later by showGameRound to fill the Pass extra.
     */
    private int myPosition;

    @BindView(R.id.iv_chellenge_back)
    ImageView iv_chellenge_back;
    @Inject
    MainMenuPresenter mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chellenge);
        ButterKnife.bind(this);
        ((WordSearchApp)getApplication()).getAppComponent().inject(this);
        initData();
        mRecyclerView=findViewById(R.id.id_recyclerview);
        // Three columns scrolling vertically, so the nine cells fill three rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this,3,GridLayoutManager.VERTICAL,false));
        mAdapter=new HomeAdapter(this, 3,60,75);
        mRecyclerView.setAdapter(mAdapter);
        // The spacing values 60 and 75 match those given to the adapter.
        mRecyclerView.addItemDecoration(new MyDividerItem(60,75));
        // The view is attached here so the presenter can call back once onResume triggers
        // loadData.
        mPresenter.setView(this);
    }

    private void initData() {
        myData=new int[]{R.drawable.home_item_chellenge_bg_1_shuibo, R.drawable.home_item_chellenge_bg_2_shuibo
                , R.drawable.home_item_chellenge_bg_3_shuibo, R.drawable.home_item_chellenge_bg_4_shuibo
                , R.drawable.home_item_chellenge_bg_5_shuibo, R.drawable.home_item_chellenge_bg_6_shuibo
                , R.drawable.home_item_chellenge_bg_7_shuibo, R.drawable.home_item_chellenge_bg_8_shuibo
                , R.drawable.home_item_chellenge_bg_9_shuibo};
        chellengeClass=new ArrayList<>();
        chellengeClass.add("小学");
        chellengeClass.add("初中");
        chellengeClass.add("高中");
        chellengeClass.add("四级");
        chellengeClass.add("六级");
        chellengeClass.add("考研");
        chellengeClass.add("雅思");
        chellengeClass.add("托福");
        chellengeClass.add("GRE");
        // Loaded before the adapter exists; onResume reloads it and redraws anyway.
        processList = (ArrayList<DbProcess>) DbManagerUtil.getProcessList(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Presenter data is reloaded before progress, both on first start and after returning from
        // a launched screen.
        mPresenter.loadData();
        refreshProgress();
    }

    /**
     * Re-reads all progress rows and rebinds every cell; mAdapter must already exist, which
     * onCreate ensures before onResume runs.
     */
    public void refreshProgress(){
        processList = (ArrayList<DbProcess>) DbManagerUtil.getProcessList(this);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Serves as both the adapter and the holders' click listener, turning a tapped cell into the
     * study-or-test dialog for that position.
     */
    class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.MyViewHolder> implements MyItemClickListener{
        private FullscreenActivity activity;
        private int spanCount;
        private final LayoutInflater mInflater;
        private int leftRight;
        private int topBottom;

        public HomeAdapter(FullscreenActivity activity, int spanCount, int leftRight, int topBottom) {
            this.activity=activity;
            this.spanCount=spanCount;
            this.leftRight=leftRight;
            this.topBottom=topBottom;
            this.mInflater=LayoutInflater.from(activity);
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(ChangeSelectedActivity.this).inflate(R.layout.item_chellenge,parent,false),this);
        }
        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // Records are matched by 1-based level as a string, e.g. position 0 looks up "1" in
            // processTypeMap. If several records match, the last one's percent is shown. A null or
            // empty list, or no matching record, hides the label.
            if (processList!=null&&processList.size()>0){
                // Hiding first matters because holders are recycled: without it, a cell could keep
                // another level's percent when no row matches.
                holder.tv_schedule.setVisibility(View.GONE);
                for (int i = 0; i <processList.size() ; i++) {
                    if (processList.get(i).getGrade().equals(EventTypeMap.processTypeMap.get(String.valueOf(position+1)))){
                        holder.tv_schedule.setText(processList.get(i).getPercent());
                        holder.tv_schedule.setVisibility(View.VISIBLE);
                    }
                }
            }else {
                holder.tv_schedule.setVisibility(View.GONE);
            }

            // Both arrays use the same 0-based position; for example, position 8 takes the ninth
            // drawable and the ninth label.
            holder.myLayout.setBackgroundResource(myData[position]);
            holder.tv_grade.setText(chellengeClass.get(position));
        }

        @Override
        public int getItemCount() {
            // Always 9, taken from myData.
            return myData.length;
        }

        @Override
        public void onItemClick(View v, int position) {
            showSelectedStudyorTestDialog(position);
        }
        @Override
        public void onCancelLongClick() {

        }

        class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

            RelativeLayout myLayout;
            TextView tv_grade;
            TextView tv_schedule;

            private MyItemClickListener listener;

            public MyViewHolder(View view, MyItemClickListener listener) {
                super(view);
                this.listener=listener;
                tv_schedule=view.findViewById(R.id.schedule);
                myLayout=view.findViewById(R.id.my_chellenge);
                tv_grade=view.findViewById(R.id.tv_grade);
                // Only the background layout gets this listener, so onClick sees just that id from
                // these holders.
                myLayout.setOnClickListener(this);
            }
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.my_chellenge:
                        if(this.listener != null){
                            // Passes the holder's 0-based position, which the dialog uses to index
                            // chellengeClass and adds 1 to for the level.
                            this.listener.onItemClick(v, getPosition());
                        }
                        break;
                    default:
                        break;
                }
            }
        }

    }

    @OnClick({R.id.iv_chellenge_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_chellenge_back:
                finish();
                break;
            default:
                break;
        }
    }
    public void showSelectedStudyorTestDialog(final int position){
        // Stored 1-based for showGameRound; for example, tapping the fourth cell (position 3)
        // stores 4.
        myPosition=position+1;
        final MyDialog dialog = new MyDialog(this);
        View v= LayoutInflater.from(this).inflate(R.layout.dialog_selecte_studyortest,null);
        TextView tv_chellenge_class=v.findViewById(R.id.tv_chellenge_class);
        tv_chellenge_class.setText(chellengeClass.get(position));
        // 学习
        RelativeLayout rl_dialog_study=v.findViewById(R.id.rl_dialog_study);
        // 测试
        RelativeLayout rl_dialog_test=v.findViewById(R.id.rl_dialog_test);
        // 关闭
        View iv_close=v.findViewById(R.id.iv_close);
        dialog.show();
        // 将自定义的布局文件设置给dialog
        dialog.setContentView(v);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        rl_dialog_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Test path: type_a is the 1-based level as text, for example "4" for position 3,
                // and type_b is cleared. The other arguments are fixed values passed through to
                // the presenter, and the new round arrives later through
                // showNewlyCreatedGameRound.
                type_a=String.valueOf(position+1);
                type_b=null;
                mPresenter.newGameRound(12,12,type_a,type_b,false,11,18);
                dialog.dismiss();
            }
        });
        rl_dialog_study.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChangeSelectedActivity.this, SelectedCustomPassActivity.class);
                // Pass is the 1-based level, the same value whose string form is looked up in
                // processTypeMap.
                intent.putExtra("Pass",position+1);
                boolean haveRecord=false;
                int recordIndex=0;
                // "percent" is 0 when the list is null or holds no matching record. Otherwise it
                // is the last matching record's current progress.
                if (processList!=null){
                    for (int i = 0; i <processList.size() ; i++) {
                        if (processList.get(i).getGrade().equals(EventTypeMap.processTypeMap.get(String.valueOf(position+1)))){
                            haveRecord=true;
                            recordIndex=i;
                        }
                    }
                    if (haveRecord){
                        intent.putExtra("percent",processList.get(recordIndex).getCurrent_procress());
                       }else {
                        intent.putExtra("percent",0);
                    }

                }else {
                    intent.putExtra("percent",0);
                }

                startActivity(intent);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void setNewGameLoading(boolean dialogVisibility) {

    }

    @Override
    public void clearInfoList() {

    }

    @Override
    public void showNewlyCreatedGameRound(GameRound round) {
        // The presenter calls this after the test choice creates a round; the round is opened by
        // its id.
        showGameRound(round.getInfo().getId());
    }

    @Override
    public void deleteInfo(GameRound.Info item) {

    }

    @Override
    public void showGameInfoList(List<GameRound.Info> infoList) {

    }

    @Override
    public void showGameRound(int gameRoundId) {
        Intent intent = new Intent(this, GamePlayActivity.class);
        intent.putExtra(GamePlayActivity.EXTRA_GAME_ROUND_ID, gameRoundId);
        // Pass comes from myPosition, so it reflects the last dialog opened rather than anything
        // read from the round.
        intent.putExtra("Pass",myPosition);
        startActivity(intent);
        // A custom slide animation replaces the default transition for this launch.
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }



}
