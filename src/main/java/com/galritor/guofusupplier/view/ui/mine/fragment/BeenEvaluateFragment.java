/*
 * Lists orders that already have an evaluation, reusing UnvaluedListFragment's paging, refresh and
 * empty-state handling. It overrides only the request URL, the entity class the list is parsed
 * into and the adapter. Its adapter gets no item click listener, so tapping an item does not open
 * SubmitCommentActivity.
 */
package com.galritor.guofusupplier.view.ui.mine.fragment;

import com.jalravex.common.utils.annotations.ContentView;
import com.jalravex.common.widgets.FastBaseAdapter;
import com.galritor.guofusupplier.R;
import com.galritor.guofusupplier.view.adapter.mine.BeenEvaluateAdapter;
import com.galritor.guofusupplier.view.entity.mine.BeenEvaluateEntity;

/**
 * 已评价
 */
@ContentView(R.layout.fast_layout_spring_recycler_view)
public class BeenEvaluateFragment extends UnvaluedListFragment {

    @Override
    protected String listUrl() {
        // The parent's loadData posts here with the same pageNo and pageSize.
        return "logistics/evaluate/evaluateList";
    }

    @Override
    protected Class<?> entityClass() {
        // The parent's onSuccess parses each reply into this class.
        return BeenEvaluateEntity.class;
    }

    @Override
    protected FastBaseAdapter createAdapter() {
        return new BeenEvaluateAdapter();
    }
}
