package com.jalravex.common.base.activity;

import android.os.Bundle;

import com.jalravex.common.base.BaseModel;
import com.jalravex.common.base.BasePresenter;
import com.jalravex.common.base.IBaseView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A screen with a presenter and a model, made from the class's type arguments; initPresenter joins
 * them before initView.
 */
public abstract class BaseMvpActivity<P extends BasePresenter, M extends BaseModel> extends BaseActivity implements IBaseView {
    public P mPresenter;
    protected M mModel;

    @Override
    protected void initBase(Bundle savedInstanceState) {
        mPresenter = newTypeArgument(this, 0);
        mModel = newTypeArgument(this, 1);
        mPresenter.mContext = this;
        initPresenter();
    }

    protected void initPresenter() {
    }

    @Override
    public void showNetworkError() {
        showToast("网络连接失败，请稍后重试");
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) mPresenter.onDestroy();
        super.onDestroy();
    }

    /** A new instance of the owner class's index-th type argument. */
    @SuppressWarnings("unchecked")
    public static <T> T newTypeArgument(Object owner, int index) {
        Type type = owner.getClass().getGenericSuperclass();
        while (!(type instanceof ParameterizedType)) type = ((Class<?>) type).getGenericSuperclass();
        try {
            return ((Class<T>) ((ParameterizedType) type).getActualTypeArguments()[index]).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
