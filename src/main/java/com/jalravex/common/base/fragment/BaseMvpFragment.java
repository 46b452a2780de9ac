package com.jalravex.common.base.fragment;

import com.jalravex.common.base.BaseModel;
import com.jalravex.common.base.BasePresenter;
import com.jalravex.common.base.IBaseView;
import com.jalravex.common.base.activity.BaseActivity;
import com.jalravex.common.base.activity.BaseMvpActivity;

/** A page with a presenter and a model from its type arguments, joined by initPresenter. */
public abstract class BaseMvpFragment<P extends BasePresenter, M extends BaseModel> extends BaseFragment implements IBaseView {
    public P mPresenter;
    protected M mModel;

    @Override
    protected void initBase() {
        if (mPresenter == null) {
            mPresenter = BaseMvpActivity.newTypeArgument(this, 0);
            mModel = BaseMvpActivity.newTypeArgument(this, 1);
        }
        mPresenter.mContext = getActivity();
        initPresenter();
    }

    protected void initPresenter() {
    }

    @Override
    public void showDialog() {
        if (getActivity() instanceof BaseActivity) ((BaseActivity) getActivity()).showDialog();
    }

    @Override
    public void hideDialog() {
        if (getActivity() instanceof BaseActivity) ((BaseActivity) getActivity()).hideDialog();
    }

    @Override
    public void showNetworkError() {
        showToast("网络连接失败，请稍后重试");
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) mPresenter.onDestroy();
        super.onDestroy();
    }
}
