/*
 * Base fragment for a pull-to-refresh list. After the parent fragment builds the view,
 * onCreateView gives the list a layout manager and a divider, and registers this fragment as the
 * swipe layout's refresh and load-more listener, so subclasses supply onRefresh and onLoadMore. A
 * scroll listener starts loading more once the list comes to rest at its bottom. Resume and pause
 * reset the loading indicators.
 */
package com.cyvolio.mojingou.ui.pagebase;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cyvolio.mojingou.R;
import com.cyvolio.mojingou.widget.refreshview.ListDividerItemDecoration;
import com.cyvolio.tool.utils.DimenUtil;

public abstract class BaseSimpleRecyclerFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @Bind(R.id.swipe_target)
    public RecyclerView recyclerView;
    @Bind(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout swipeToLoadLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The bound fields are used right below, so they must already be set when the parent's
        // onCreateView returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        RecyclerView.LayoutManager layoutManager = createLayoutManager();

        recyclerView.setLayoutManager(layoutManager);

        // Vertical divider whose size is 10 dp converted to pixels for the screen density.
        recyclerView.addItemDecoration(new ListDividerItemDecoration(getContext(),
                LinearLayoutManager.VERTICAL,
                DimenUtil.dpToPx(getContext(), 10.0F),
                getResources().getColor(R.color.divider_color)));

        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//if RecyclerView is not currently scrolling.
                    // Direction 1 asks whether the list can still scroll down; false means the end
                    // is reached, which turns on load-more.
                    if (!ViewCompat.canScrollVertically(recyclerView, 1)) {//check for scroll down
                        swipeToLoadLayout.setLoadingMore(true);
                    }
                }

            }

        });


        return view;
    }

    /**
     * Override to use another layout manager; the default is a vertical linear list.
     */
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }


    @Override
    public void onResume() {
        super.onResume();
        // Any load-more state is cleared whenever the fragment resumes.
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }
}
